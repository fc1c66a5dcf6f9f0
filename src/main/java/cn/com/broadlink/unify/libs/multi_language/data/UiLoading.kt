/*
 * Holds a loading flag and message. The timestamp defaults to creation time, so two otherwise
 * equal states still compare unequal.
 */
package cn.com.broadlink.unify.libs.multi_language.data

data class UiLoading(
    val isLoading: Boolean? = null, val loadingMessage: String? = null,
    val timestamp: Long = System.currentTimeMillis()
)
