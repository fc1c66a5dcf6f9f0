/*
 * A plain bean of a familyid string and a list of DataPrivateDataInfo items.
 */
package cn.com.broadlink.unify.libs.private_data.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Private data items to write to (or delete from) a family.
 */
public class ParamUpdatePrivateData {

    private String familyid;
    /**
     * The list starts as an empty ArrayList, so items can be added through getDatalist() right
     * away. setDatalist replaces it, and passing null leaves the list null.
     */
    private List<DataPrivateDataInfo> datalist = new ArrayList<>();

    public String getFamilyid() {
        return familyid;
    }

    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }

    public List<DataPrivateDataInfo> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DataPrivateDataInfo> datalist) {
        this.datalist = datalist;
    }
}
