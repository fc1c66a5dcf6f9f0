/*
 * Request parameters for checking a verification code, held as plain string fields with getters
 * and setters: email, phone, type, code, companyid and codetype. Every field starts null, and
 * nothing here checks that email or phone is set or that the code has any format.
 */
package cn.com.broadlink.unify.libs.data_logic.account.data;

public class ParamCheckVerifyCode {
    private String email;
    private String phone;
    private String type;
    private String code;
    private String companyid;
    private String codetype;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCodetype() {
        return codetype;
    }

    public void setCodetype(String codetype) {
        this.codetype = codetype;
    }
}
