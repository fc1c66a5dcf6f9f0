package cn.com.broadlink.unify.libs.data_logic.device.data

/**
 * The OTA-progress records the cloud saved for a device: one table per device queried.
 */
data class OtaLog(
    val status: Int,
    val msg: String?,
    val table: List<Table>
)
