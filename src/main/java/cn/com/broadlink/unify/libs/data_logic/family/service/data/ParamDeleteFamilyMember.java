/*
 * Request body listing the family members to remove, as strings; the list starts empty.
 */
package cn.com.broadlink.unify.libs.data_logic.family.service.data;

import java.util.ArrayList;
import java.util.List;

public class ParamDeleteFamilyMember {
    private List<String> familymember = new ArrayList<>();

    public List<String> getFamilymember() {
        return familymember;
    }

    public void setFamilymember(List<String> familymember) {
        this.familymember = familymember;
    }
}
