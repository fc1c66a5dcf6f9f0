/*
 * Response body for a product list request: status fields come from BaseResult, and productlist
 * carries the products and stays null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import java.util.List;

public class GetProductListResult extends BaseResult {
    private List<ProductInfo> productlist;

    public List<ProductInfo> getProductlist() {
        return productlist;
    }

    public void setProductlist(List<ProductInfo> productlist) {
        this.productlist = productlist;
    }
}
