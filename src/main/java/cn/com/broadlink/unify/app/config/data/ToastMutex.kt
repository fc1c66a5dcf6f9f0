/*
 * Holds key, value and toast strings as one toast mutex entry.
 */
package cn.com.broadlink.unify.app.config.data

data class ToastMutex(
    val key: String,
    val value: String,
    val toast: String
)
