/*
 * Suspending extension that runs the wait of a Wi-Fi firmware update. In the given scope, a
 * collector of upgradeProgressFlow(startTime) keeps the loading bar moving while
 * queryWifiFirmWareVersionUntilSuccess polls the device's version within remainingTime. When
 * polling returns, the collector is cancelled and joined. A matching version then calls
 * updateSuccess at 100, and anything else launches updateFailed with the timeout text. It writes
 * currentTimeProgress and _updateUiState, which the view model shares.
 */
package cn.com.broadlink.unify.app.device.viewmodel

import androidx.lifecycle.viewModelScope
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.device.data.UpdateUiState
import cn.com.broadlink.unify.libs.data_logic.common.BLServiceManager
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * 轮询查询WiFi升级设备是否已升级
 */
internal suspend fun FirmwareUpdateViewModel.startWifiProgressTask(
    scope: CoroutineScope,
    endpointId: String,
    targetVersion: String,
    remainingTime: Long,
    startTime: Long
) {
    val deviceInfo = BLServiceManager.getEndpointDBHelper().endpointInfo(endpointId)
    // A missing endpoint fails before the progress collector starts, so nothing needs cancelling.
    if (deviceInfo == null) {
        _updateUiState.value = UpdateUiState.Failed(BLMultiResourceFactory.text(R.string.common_error_unknown))
        return
    }
    // 独立协程：监听进度
    val progressJob = upgradeProgressFlow(startTime).onEach { progress ->
        currentTimeProgress = progress
        val state = _updateUiState.value
        // Never replaces a final Success or Failed state with a loading state.
        if (state !is UpdateUiState.Success
            && state !is UpdateUiState.Failed) {
            BLLogUtils.d(TAG, "")
            // Capped at 99 so that only updateSuccess shows 100; e.g. 60 + 45 shows 99.
            _updateUiState.value = UpdateUiState.UpdateLoading(min(currentWebSocketProgress + currentTimeProgress, 99))
        }
    }.launchIn(scope)
    // 轮询查询设备当前版本号是否已更新
    val currentVersion = queryWifiFirmWareVersionUntilSuccess(deviceInfo, targetVersion.toIntOrNull() ?: -1, remainingTime)
    // 取消进度轮询
    progressJob.cancel()
    // Join waits for the collector to stop, so no late loading state can overwrite the result set
    // below.
    progressJob.join()
    if (currentVersion != null && currentVersion == targetVersion.toIntOrNull() ?: -1) {
        updateSuccess(targetVersion, 100)
    } else {
        // Launched on viewModelScope rather than the given scope, so the failure is still reported
        // if that scope is cancelled.
        viewModelScope.launch {
            updateFailed(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_timeout))
        }
    }
}
