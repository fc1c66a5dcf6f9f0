/*
 * Holds one firmware entry's versions, OTA type and optional upgrade method.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

data class FirmwareInfo(
    val hardWareVersion: String,
    val softWareVersion: String,
    val otaType: String,
    val upgradeMethod: UpgradeMethod?
) {
}
