/*
 * Wraps one product's details in a response that also carries the common result fields; the
 * product stays null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

public class ProductInfoResult extends BaseResult {

    private ProductInfo productinfo;

    public ProductInfo getProductinfo() {
        return productinfo;
    }

    public void setProductinfo(ProductInfo productinfo) {
        this.productinfo = productinfo;
    }
}
