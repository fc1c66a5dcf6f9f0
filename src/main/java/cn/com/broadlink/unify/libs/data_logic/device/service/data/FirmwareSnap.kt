/*
 * Wraps an optional StateDna, null by default, so FirmwareSnap() builds empty.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

data class FirmwareSnap(
    val stateDna: StateDna? = null
)
