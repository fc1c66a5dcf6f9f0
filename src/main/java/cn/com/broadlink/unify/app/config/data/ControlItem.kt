/*
 * Holds a key and value string pair plus an optional string map.
 */
package cn.com.broadlink.unify.app.config.data

data class ControlItem(
    val key: String,
    val value: String,
    val map: Map<String, String>?
)
