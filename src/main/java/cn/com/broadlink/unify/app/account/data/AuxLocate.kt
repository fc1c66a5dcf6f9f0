/*
 * Holds a language, url and version, all nullable and defaulting to null, so each is optional.
 */
package cn.com.broadlink.unify.app.account.data

data class AuxLocate(
    val language: String? = null,
    val url: String? = null,
    val version: String? = null
)
