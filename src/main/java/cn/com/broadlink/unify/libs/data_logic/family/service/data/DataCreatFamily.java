/*
 * Response body for a new family: its id and creation time, the time kept as text.
 */
package cn.com.broadlink.unify.libs.data_logic.family.service.data;

public class DataCreatFamily {
    private String familyId;
    private String createTime;

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
