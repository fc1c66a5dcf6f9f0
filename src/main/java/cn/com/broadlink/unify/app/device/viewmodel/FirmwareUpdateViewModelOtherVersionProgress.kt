/*
 * Suspending extension that waits for a device on the non-Wi-Fi path to report the target version,
 * then sets the update state. It looks up the endpoint and shows loading at the current WebSocket
 * progress. It then polls through queryOtherVersionUntilSuccess. A match calls updateSuccess at
 * 100; anything else launches updateFailed with the timeout text. It shares
 * currentWebSocketProgress, _updateUiState and updateWiredProgressJob with the view model.
 */
package cn.com.broadlink.unify.app.device.viewmodel

import androidx.lifecycle.viewModelScope
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.device.data.UpdateUiState
import cn.com.broadlink.unify.libs.data_logic.common.BLServiceManager
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * 轮询通过其他方案查询设备是否升级成功
 */
internal suspend fun FirmwareUpdateViewModel.startOtherVersionProgressTask(
    endpointId: String,
    targetVersion: String,
    otaType: String
) {
    try {
        // An endpoint missing from the local database ends the task at once with the unknown-error
        // text, and no polling happens.
        val endpointInfo = BLServiceManager.getEndpointDBHelper().endpointInfo(endpointId)
        if (endpointInfo != null) {
            // Loading starts from whatever WebSocket progress was already reached rather than from
            // zero.
            _updateUiState.value = UpdateUiState.UpdateLoading(currentWebSocketProgress)
            // 轮询查询设备当前版本号是否已更新
            val currentVersion = queryOtherVersionUntilSuccess(
                endpointInfo,
                targetVersion.toIntOrNull() ?: -1,
                otaType
            )
            // A null version or a mismatch counts as a timeout; a non-numeric target parses to -1
            // on both sides.
            if (currentVersion != null
                && currentVersion == targetVersion.toIntOrNull() ?: -1
            ) {
                // Stored before the call so that the shared progress field also reads 100 after
                // success.
                currentWebSocketProgress = 100
                updateSuccess(targetVersion, currentWebSocketProgress)
            } else {
                // updateFailed runs in its own coroutine on viewModelScope, so cancelling the job
                // that ran this task does not stop it.
                viewModelScope.launch {
                    updateFailed(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_timeout))
                }
            }
        } else {
            _updateUiState.value =
                UpdateUiState.Failed(BLMultiResourceFactory.text(R.string.common_error_unknown))
        }
    } catch (e: Exception) {
        // Cancellation is caught but leaves the UI state untouched; only other errors show as a
        // failure.
        if (e !is CancellationException) {
            _updateUiState.value = UpdateUiState.Failed(e.message)
        }
    } finally {
        // Runs on every exit, including cancellation, so the job reference is always cleared.
        updateWiredProgressJob = null
    }
}
