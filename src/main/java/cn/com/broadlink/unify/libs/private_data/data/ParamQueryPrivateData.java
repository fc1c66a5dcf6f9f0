/*
 * A plain bean naming a family by familyid and one key by mkeyid; the setters store values
 * unchanged, with no checks.
 */
package cn.com.broadlink.unify.libs.private_data.data;

/**
 * Query of one private data key in a family.
 */
public class ParamQueryPrivateData {

    private String familyid;
    private String mkeyid;

    public String getFamilyid() {
        return familyid;
    }

    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }

    public String getMkeyid() {
        return mkeyid;
    }

    public void setMkeyid(String mkeyid) {
        this.mkeyid = mkeyid;
    }
}
