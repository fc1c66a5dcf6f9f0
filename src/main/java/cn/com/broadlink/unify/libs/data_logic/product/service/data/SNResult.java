/*
 * Response body for a serial-number lookup: status fields come from BaseResult, and productinfo
 * stays null until set, so a reader must handle null.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

/** The product a serial number belongs to. */
public class SNResult extends BaseResult {
    private ProductInfo productinfo;

    public ProductInfo getProductinfo() {
        return productinfo;
    }

    public void setProductinfo(ProductInfo productinfo) {
        this.productinfo = productinfo;
    }
}
