/*
 * Callback that fails a suspended add-device call by resuming its continuation with the given
 * error.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

internal class AddDeviceFinalErrorResumer(
    private val cont: CancellableContinuation<BaseDataResult<Any>>,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // An error that arrives after the caller was cancelled is dropped.
        if (!cont.isCancelled) {
            cont.resumeWithException(e)
        }
    }
}
