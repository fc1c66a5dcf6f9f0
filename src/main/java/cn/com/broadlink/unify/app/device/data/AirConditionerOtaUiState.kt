/*
 * Current firmware version and available update info, either of which may be null.
 */
package cn.com.broadlink.unify.app.device.data

import cn.com.broadlink.unify.libs.data_logic.device.service.data.OtaVersion

data class AirConditionerOtaUiState(
    val currentVersion: String?,
    val updateVersionInfo: OtaVersion?,
)
