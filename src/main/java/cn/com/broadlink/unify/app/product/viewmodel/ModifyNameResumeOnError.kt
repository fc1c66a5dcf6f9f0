/*
 * Error callback that passes an RxJava failure into a suspended coroutine by resuming its
 * continuation with the throwable.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

private class ModifyNameResumeOnError(
    private val cont: CancellableContinuation<BaseDataResult<*>>,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // A continuation that is already cancelled is left alone, because its coroutine is no
        // longer waiting for this result.
        if (cont.isCancelled) return
        cont.resumeWithException(e)
    }
}
