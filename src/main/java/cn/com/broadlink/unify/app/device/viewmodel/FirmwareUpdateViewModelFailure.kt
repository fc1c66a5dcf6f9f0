/*
 * Ends a failed update in a fixed order: deleteFirmwareOtaExtern runs first and is awaited, then
 * Failed is published carrying the given message, which may be null.
 */
package cn.com.broadlink.unify.app.device.viewmodel

import cn.com.broadlink.unify.app.device.data.UpdateUiState

internal suspend fun FirmwareUpdateViewModel.deleteOtaAndReportFailure(errorMsg: String?) {
    deleteFirmwareOtaExtern()
    _updateUiState.value = UpdateUiState.Failed(errorMsg)
    // Reset last, after deletion finishes and the failure state is published.
    isFailureProcessing = false
}
