/*
 * Holds one OTA progress entry: required mcu int, optional raw JSON and type.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data

import com.google.gson.JsonElement

data class OtaTypeProgress(
    val data: JsonElement? = null,
    val mcu: Int,
    val type: String? = null,
)
