/*
 * Wraps a list of family subscription entries; it starts empty, so getFamilyList returns a list
 * until setFamilyList replaces it.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import java.util.ArrayList;
import java.util.List;

public class DataSubscibeScene {
    private List<SubscribeFamilyInfo> familyList = new ArrayList<>();

    public List<SubscribeFamilyInfo> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<SubscribeFamilyInfo> familyList) {
        this.familyList = familyList;
    }
}
