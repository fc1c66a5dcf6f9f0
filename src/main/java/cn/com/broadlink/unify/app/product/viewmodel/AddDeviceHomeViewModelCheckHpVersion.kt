/*
 * Polls a newly bound device for its heat pump version, then finishes adding it. The device is
 * re-registered with the SDK controller with no session, then queried on the IO dispatcher every 3
 * seconds for up to two minutes. The polling is logged as a config-network step. A found version
 * goes into the endpoint's extern field as JSON before addDeviceFinal runs. A timeout logs a heat
 * pump error and tells the UI to close loading and show the timeout.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import cn.com.broadlink.sdk.BLLet
import cn.com.broadlink.sdk.data.controller.BLDNADevice
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.unify.app.product.model.AddDeviceUiEvent
import cn.com.broadlink.unify.libs.data_logic.analytics.ConfigNetLogHelper
import cn.com.broadlink.unify.libs.data_logic.analytics.KeyPoint
import cn.com.broadlink.unify.libs.data_logic.analytics.StepRecode
import cn.com.broadlink.unify.libs.data_logic.analytics.error.ConfigHeatPumpError
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlTimeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import org.json.JSONObject

/**
 * 设备绑定后查询热泵版本号，查询成功后完成添加设备
 */
@Suppress(
    names = arrayOf(
        "NAME_SHADOWING",
    ),
)
internal suspend fun AddDeviceHomeViewModel.checkHpVersionJob(
    addDevice: BLDNADevice,
    endpointInfo: BLEndpointInfo,
    familyId: String,
) {

    // The session is cleared between removing and re-adding, so the controller gets the device
    // without its old session.
    BLLet.Controller.removeDevice(addDevice.deviceId)
    addDevice.devSession = null
    BLLet.Controller.addDevice(addDevice)
    val stepRecode = StepRecode(
        "查询热泵版本号",
        BlTimeUtils.getFormatTime()
    )
    val keyPoints = mutableSetOf<KeyPoint>()
    keyPoints.add(KeyPoint("查询热泵版本号超时时间", 120))
    // 1000 * 60 * 2 = 120000 ms, the same 120 seconds recorded in the key point above.
    val version = withTimeoutOrNull(timeMillis = 1000L * 60 * 2) {
        while (isActive) {
            val version = withContext(
                context = Dispatchers.IO,
            ) {
                getHeatPumpVersion(
                    dev = addDevice,
                )
            }
            // -1 means no answer yet; any other value ends polling and becomes the result.
            if (version != -1) {
                return@withTimeoutOrNull version
            }
            delay(timeMillis = 3000L)
        }
        return@withTimeoutOrNull null
    }
    stepRecode.endTime = BlTimeUtils.getFormatTime()
    stepRecode.keyPoint = keyPoints
    ConfigNetLogHelper.getConfigNetLog()?.addStep(stepRecode)

    if (version != null) {
        keyPoints.add(KeyPoint("热泵版本号", version))
        endpointInfo.extern = JSONObject().put("ver", version).toString()
        addDeviceFinal(
            familyId = familyId,
            endpointInfo = endpointInfo
        )
    } else {
        BLLogUtils.e("checkHpVersion: timeout or failed")

        //上报配网失败日志，查询热泵版本号失败
        ConfigNetLogHelper.getConfigNetLog()?.addConfigError(ConfigHeatPumpError.addGetHeatPumpVersionFailure())

        _uiEvent.emit(AddDeviceUiEvent.DismissLoading)
        _uiEvent.emit(AddDeviceUiEvent.QueryHeatPumpTimeout)
    }
}
