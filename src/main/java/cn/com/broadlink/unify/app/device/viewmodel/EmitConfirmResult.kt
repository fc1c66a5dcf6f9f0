/*
 * Logs the confirmation response and emits its isSuccess flag on the same flow that
 * emitConfirmError feeds false into.
 */
package cn.com.broadlink.unify.app.device.viewmodel

import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils

internal suspend fun FirmwareUpdateViewModel.emitConfirmResult(result: BaseData<Boolean>) {
    BLLogUtils.d(TAG, "confirmUpdate_result$result")
    _confirmOtaResult.emit(result.isSuccess)
}
