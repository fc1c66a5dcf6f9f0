/*
 * Request body carrying one categoryid string, stored and returned as given, and null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

public class ParamGetProductList {
    private String categoryid;

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }
}
