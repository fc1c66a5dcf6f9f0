/*
 * Callback that hands a create-room response to the suspended caller's continuation, unless that
 * caller was cancelled.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom

import kotlinx.coroutines.CancellableContinuation

internal class CreateRoomResultHandler(
    private val cont: CancellableContinuation<BaseDataResult<DataEditRoom>>,
) : (BaseDataResult<DataEditRoom>) -> Unit {

    override fun invoke(result: BaseDataResult<DataEditRoom>) {
        if (!cont.isCancelled) {
            // If a cancellation races this resume, the result is discarded through the no-op
            // handler.
            cont.resume(result, onCancellation = CreateRoomIgnoreError)
        }
    }
}
