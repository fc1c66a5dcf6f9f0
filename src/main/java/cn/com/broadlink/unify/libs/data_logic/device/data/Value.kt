/*
 * One record deserialized by Gson, with the JSON key data mapped to otaData.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave non-null fields null when keys are missing from the JSON.
 */
data class Value(
    @SerializedName("data") val otaData: List<Int>,
    val datatype: String,
    val devtype: Int,
    val did: String,
    val mac: String,
    val mcu: Int,
    val occurtime: String,
    val pid: String,
    val savetime: Long,
    val type: String
)
