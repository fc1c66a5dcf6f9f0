/*
 * Models a product lookup outcome as either product information or an error code with an optional
 * message.
 */
package cn.com.broadlink.unify.app.product.model

import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo

sealed class ProductResult {
    data class Success(val data: ProductInfo) : ProductResult()
    data class BusinessError(val error : Int, val msg : String?) : ProductResult()
}
