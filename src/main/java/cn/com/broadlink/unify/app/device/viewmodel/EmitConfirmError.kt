/*
 * Emits false on the confirm-result flow and logs the throwable's message when an upgrade
 * confirmation fails.
 */
package cn.com.broadlink.unify.app.device.viewmodel

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils

internal suspend fun FirmwareUpdateViewModel.emitConfirmError(e: Throwable) {
    _confirmOtaResult.emit(false)
    BLLogUtils.e(TAG, "confirmUpdateError" + e.message)
}
