/*
 * Callback that hands a finished add-device response to the suspended caller's continuation,
 * unless that caller was cancelled.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult

import kotlinx.coroutines.CancellableContinuation

internal class AddDeviceFinalResultHandler(
    private val cont: CancellableContinuation<BaseDataResult<Any>>,
) : (BaseDataResult<Any>) -> Unit {

    override fun invoke(result: BaseDataResult<Any>) {
        if (!cont.isCancelled) {
            // If a cancellation races this resume, the result is discarded through the no-op
            // handler.
            cont.resume(result, onCancellation = AddDeviceFinalIgnoreError)
        }
    }
}
