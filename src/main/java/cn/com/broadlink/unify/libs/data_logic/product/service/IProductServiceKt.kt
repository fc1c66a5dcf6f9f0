package cn.com.broadlink.unify.libs.data_logic.product.service

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfoResult

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Coroutine form of [IProductService]: one product's details.
 */
interface IProductServiceKt {

    object Creator {
        /**
         * Toasts show only when true is passed. Each call creates a new factory.
         */
        fun newService(showToastError: Boolean? = null): IProductServiceKt {
            return AppServiceRetrofitFactory().apply {
                showToastError(showToastError == true)
            }.get().create(IProductServiceKt::class.java)
        }
    }

    @POST("/appfront/v1/product/detail")
    suspend fun productDetail(@Body param: ParamGetProductDetail): ProductInfoResult
}
