/*
 * Response body with a list of families; it has no default, so it stays null when never set.
 */
package cn.com.broadlink.unify.libs.data_logic.family.service.data;

import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import java.util.List;

public class DataFamilyList {
    private List<BLFamilyInfo> familyList;

    public List<BLFamilyInfo> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<BLFamilyInfo> familyList) {
        this.familyList = familyList;
    }
}
