/*
 * Key and value pair recorded within a step; the value may be any type.
 */
package cn.com.broadlink.unify.libs.data_logic.analytics

data class KeyPoint @JvmOverloads constructor(var key: String? = null, var value: Any? = null)
