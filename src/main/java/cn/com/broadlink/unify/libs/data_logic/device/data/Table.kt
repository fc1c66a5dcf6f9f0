/*
 * Holds a list of Value records for one did and two counts; values may be null.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data

data class Table(
    val cnt: Int,
    val did: String,
    val total: Int,
    val values: List<Value>?
)
