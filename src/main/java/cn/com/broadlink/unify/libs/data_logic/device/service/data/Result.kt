/*
 * Holds a fault description: company id, fault code and type, and language code.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

import com.google.gson.annotations.SerializedName

data class Result(
    val companyid: String,
    @SerializedName("fault-code")
    val faultCode: String,
    @SerializedName("fault-type")
    val faultType: String,
    val langcode: String
)
