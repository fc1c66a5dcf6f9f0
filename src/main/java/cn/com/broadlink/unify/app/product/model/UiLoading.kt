/*
 * Carries a nullable loading flag for the UI, null by default.
 */
package cn.com.broadlink.unify.app.product.model

data class UiLoading(
    val isLoading: Boolean? = null
)
