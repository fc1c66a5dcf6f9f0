/*
 * Login parameters held as four plain strings with getters and setters. All start null, and values
 * are kept exactly as given, with no checks here.
 */
package cn.com.broadlink.unify.libs.data_logic.account.data;

public class ParamLogin {
    private String companyid;
    private String password;
    private String email;
    private String phone;

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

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
}
