/*
 * Builds a JSON body with the endpoint's type, the colon-stripped MAC and the target version,
 * posts it through a newly created version service's confirmUpgrade call, and returns its
 * BaseData<Boolean> unchanged.
 */
package cn.com.broadlink.unify.app.device.viewmodel

import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointDeviceVersionService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal suspend fun confirmUpgradeRequest(info: BLEndpointInfo, mac: String, version: String): BaseData<Boolean> {
    val json = JSONObject()
    json.put("device_type", info.type.toString())
    // Colons are removed, so "AA:BB:CC" is sent as "AABBCC".
    json.put("mac", mac.replace(":", ""))
    json.put("version", version)
    val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    val service = IEndpointDeviceVersionService.Creator.newService()
    return service.confirmUpgrade(body)
}
