/*
 * Pairs two changelog strings, cn and en, in a Serializable value.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

data class Changelog(
    val cn: String,
    val en: String
) : java.io.Serializable
