package cn.com.broadlink.unify.libs.data_logic.websocket_server.data

/**
 * QueryDeviceFunction mutates these fields in place; queryCount counts only failed queries.
 */
data class AutoModeDeviceState(
    val endpointId: String,
    var queryCount: Int = 0,          // 查询次数
    var isAutoAvailable: Boolean? = null, // null = 未知, true = 可用, false = 不可用
)
