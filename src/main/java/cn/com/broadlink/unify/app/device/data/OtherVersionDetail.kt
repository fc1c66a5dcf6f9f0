/*
 * Holds current and hardware versions with an optional update version, URL, changelog and upgrade
 * method, and isUpgradable defaults to false.
 */
package cn.com.broadlink.unify.app.device.data

import cn.com.broadlink.unify.libs.data_logic.device.service.data.UpgradeMethod

data class OtherVersionDetail(
    val currentVersion: String,
    val updateVersion: String?,
    val hardVersion: String,
    val url: String?,
    val resourceType: String,
    val changelog: String? = null,
    val isUpgradable: Boolean = false,
    val upgradeMethod: UpgradeMethod?,
)
