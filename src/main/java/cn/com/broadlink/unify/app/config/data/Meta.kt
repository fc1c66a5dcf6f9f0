/*
 * Carries a description string and an integer version number as metadata.
 */
package cn.com.broadlink.unify.app.config.data

data class Meta(
    val description: String,
    val version: Int
)
