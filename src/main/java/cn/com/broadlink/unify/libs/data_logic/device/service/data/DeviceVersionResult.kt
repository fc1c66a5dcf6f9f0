/*
 * Holds one version record: a numeric devtype plus hardware, software and type strings.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

data class DeviceVersionResult(
    val devtype: Int,
    val hardversion: String,
    val softversion: String,
    val type: String,
)
