/*
 * Has the same fields as AuxLocate but is a separate type, so a value of one is not a value of the
 * other.
 */
package cn.com.broadlink.unify.app.account.data

data class AuxLocateTest(
    val language: String? = null,
    val url: String? = null,
    val version: String? = null
)
