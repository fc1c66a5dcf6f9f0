/*
 * Holds per-endpoint device function flags; nullable fields start null so an unset flag can differ
 * from false, and queryCount starts at zero.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data

data class DeviceFunctionState(
    val endpointId: String,
    var queryCount: Int = 0,
    var isSaveCloud: Boolean = false,
    var deviceFunction: String? = null,
    var isAutoAvailable: Boolean? = null,
    var isHumanSensation: Boolean? = null,
    var humanSensationType: String? = null,
    var isEightHeat: Boolean? = null,
    var isAstHeat: Boolean? = null,
)
