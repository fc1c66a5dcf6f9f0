/*
 * Immutable value holding a module firmware version string and a set of numbered firmware strings,
 * compared by content because it is a data class.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

/**
 * Every property is a non-null String, and the numbered fields skip 1, 4 and 5, so the suffixes do
 * not form a contiguous range.
 */
data class StateDna(
    val modulefwver: String,
    val firmware_2: String,
    val firmware_3: String,
    val firmware_6: String,
    val firmware_7: String,
    val firmware_8: String,
    val firmware_9: String,
    val firmware_10: String,
    val firmware_11: String,
    val firmware_12: String,
    val firmware_13: String,
    val firmware_14: String,
    val firmware_15: String,
    val firmware_16: String,
    val firmware_17: String,
    val firmware_18: String,
    val firmware_19: String,
    val firmware_20: String,
    val firmware_21: String,
    val firmware_22: String,
)
