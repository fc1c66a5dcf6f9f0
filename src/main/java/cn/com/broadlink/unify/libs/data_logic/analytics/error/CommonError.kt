/*
 * Builds general errors with codes 1 to 3. They are handed out through @JvmStatic factories typed
 * as ConfigError, so Java code can call them directly on CommonError.
 */
package cn.com.broadlink.unify.libs.data_logic.analytics.error

sealed class CommonError(code: Int, desc: String, detailMessage: String? = null) :
    ConfigError(code, desc, detailMessage) {

    object ProductInfoNotRelease : CommonError(1, "产品没有发布")
    class GetProductError(detailMessage: String?) : CommonError(2, "获取产品信息失败", detailMessage)
    object AddFamilyFailure : CommonError(3, "添加到家庭失败")

    companion object{
        @JvmStatic
        fun addProductInfoNotRelease(): ConfigError = ProductInfoNotRelease
        @JvmStatic
        fun addGetProductError(detailMessage: String?): ConfigError = GetProductError(detailMessage)
        @JvmStatic
        fun addFamilyFailure(): ConfigError = AddFamilyFailure
    }


}
