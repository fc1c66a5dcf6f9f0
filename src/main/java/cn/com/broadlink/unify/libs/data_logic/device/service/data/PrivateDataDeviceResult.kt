/*
 * Pairs a device id with its list of sub-device data entries.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

data class PrivateDataDeviceResult(
    val did: String,
    val dataList: List<SubDeviceData>
)
