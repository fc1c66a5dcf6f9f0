/*
 * Wraps one string that Gson reads from the JSON key "data".
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

import com.google.gson.annotations.SerializedName

data class SubDeviceData(
    @SerializedName("data")
    val value: String
)
