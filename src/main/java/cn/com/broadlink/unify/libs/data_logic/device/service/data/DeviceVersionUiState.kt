/*
 * Immutable state; both fields have defaults, so DeviceVersionUiState() is an empty list with the
 * flag false.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

data class DeviceVersionUiState(
    val versions: List<DeviceVersionResult> = emptyList(),
    val isShouldQueryAllVersion:Boolean = false,
)
