/*
 * Gson-mapped hardware code with its OTA versions; versions is null when the JSON omits it.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

import com.google.gson.annotations.SerializedName

data class OtaListItem(
    val hwcode: String,
    @SerializedName("versions") val versions: List<OtaVersion>?
)
