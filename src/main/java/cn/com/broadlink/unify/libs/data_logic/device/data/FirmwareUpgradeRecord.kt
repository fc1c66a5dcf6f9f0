package cn.com.broadlink.unify.libs.data_logic.device.data

// 本地升级记录
internal data class FirmwareUpgradeRecord(
    val startTime: Long,
    val expectedDuration: Long,
    var progress: Int,
    val otaType: String,
    var timeProgressNow: Long,
    var targetVersion: String
)
