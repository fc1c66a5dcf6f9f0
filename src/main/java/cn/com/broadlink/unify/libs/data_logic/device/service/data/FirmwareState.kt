/*
 * Models a firmware lookup as exactly two cases, so a when over FirmwareState can be exhaustive.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

sealed class FirmwareState {
    data class Success(
        val modulefwver:String?,
        val firmwareList: List<FirmwareInfo>
    ) : FirmwareState()
    data class Error(val message: String) : FirmwareState()
}
