/*
 * Success callback that resumes the waiting coroutine with the result; it is the success
 * counterpart of ModifyNameResumeOnError.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult
import kotlinx.coroutines.CancellableContinuation

private class ModifyNameResumeOnSuccess(
    private val cont: CancellableContinuation<BaseDataResult<*>>,
) : (BaseDataResult<*>) -> Unit {
    override fun invoke(result: BaseDataResult<*>) {
        if (cont.isCancelled) return
        // If cancellation happens at the moment of resuming, the no-op handler lets the result be
        // dropped quietly.
        cont.resume(result, ModifyNameIgnoreCancellation)
    }
}
