package cn.com.broadlink.tool.libs.common.data_manager.data;

/**
 * The current family as the common library sees it, filled from the app's family by name.
 */
public class CurtFamilyInfo {
    private String familyId;
    private String countryCode;

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
