/*
 * Holds a category-listing response on top of the common result fields: a list of hot products and
 * a list of categories.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class GetCategoryResult extends BaseResult {

    /**
     * Both lists start empty, so the getters return a non-null list until a setter stores another
     * reference, which may be null.
     */
    private List<ProductInfo> hotproducts = new ArrayList<>();
    private List<CategoryInfo> categorylist = new ArrayList<>();

    public List<CategoryInfo> getCategorylist() {
        return categorylist;
    }

    public List<ProductInfo> getHotproducts() {
        return hotproducts;
    }

    public void setCategorylist(List<CategoryInfo> categorylist) {
        this.categorylist = categorylist;
    }

    public void setHotproducts(List<ProductInfo> hotproducts) {
        this.hotproducts = hotproducts;
    }
}
