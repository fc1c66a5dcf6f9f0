/*
 * Holds a device's did, pid, token and list of mtag strings as one immutable value.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

data class ParamDeleteDevicePrivateDataItem(
        val did: String,
        val mtagList: List<String>,
        val pid: String,
        val token: String
)
