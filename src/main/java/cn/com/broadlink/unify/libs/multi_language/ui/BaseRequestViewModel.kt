/*
 * request is the core: an exception or a failed BaseResult goes to onError, and every other answer
 * goes to onSuccess. The other three methods wrap it. requestSync captures the success value and
 * returns it, requestWithLoading drives the shared loading flow, and requestWithCustomLoading
 * reports loading to the caller's callback instead.
 */
package cn.com.broadlink.unify.libs.multi_language.ui

import androidx.lifecycle.ViewModel
import cn.com.broadlink.tool.libs.common.http.data.BaseResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * The cloud request helpers of [BaseViewModel]: the request runs on the IO dispatcher, its answer
 * comes back on the caller's context. An exception, or a [BaseResult] whose status is not success,
 * goes to the error callback.
 */
abstract class BaseRequestViewModel : ViewModel() {

    /**
     * A single flag shared by every requestWithLoading call. When two such requests overlap, the
     * first one to finish sets it back to false while the other is still running.
     */
    protected val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    suspend fun <T> request(
        requestBlock: suspend () -> T,
        onSuccess: suspend (T) -> Unit = {},
        onError: suspend (Throwable) -> Unit = {}
    ) {
        val result = try {
            withContext(Dispatchers.IO) { requestBlock() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
            return
        }
        // An answer that is not a BaseResult, including null, always counts as success.
        if (result is BaseResult && !result.isSuccess) {
            onError(RequestFailedException(result))
        } else {
            onSuccess(result)
        }
    }

    /** Returns the answer, or null after the error callback. */
    suspend fun <T> requestSync(
        requester: suspend () -> T,
        onError: suspend (Throwable) -> Unit = {}
    ): T? {
        // Stays null after an error, but also when the request itself answered null, so a null
        // return alone does not mean failure.
        var answer: T? = null
        request(requester, { answer = it }, onError)
        return answer
    }

    /** Shows [loading] while the request runs, when [isShowLoading]. */
    suspend fun <T> requestWithLoading(
        isShowLoading: Boolean = true,
        request: suspend () -> T,
        success: suspend (T) -> Unit = {},
        error: suspend (Throwable) -> Unit = {}
    ) {
        if (isShowLoading) _loading.value = true
        try {
            this.request(request, success, error)
        } finally {
            // Placed in finally so the flag drops even when a callback throws or the coroutine is
            // cancelled; when isShowLoading is false the flag is never touched.
            if (isShowLoading) _loading.value = false
        }
    }

    /** Tells [onLoading] true before the request and false once it has answered. */
    suspend fun <T> requestWithCustomLoading(
        onLoading: suspend (Boolean) -> Unit,
        requestBlock: suspend () -> T,
        onSuccess: suspend (T) -> Unit = {},
        onError: suspend (Throwable) -> Unit = {}
    ) {
        onLoading(true)
        try {
            request(requestBlock, onSuccess, onError)
        } finally {
            onLoading(false)
        }
    }

    /** A cloud answer whose status is not success. */
    class RequestFailedException(val result: BaseResult) :
        Exception("status " + result.status + ": " + result.msg)
}
