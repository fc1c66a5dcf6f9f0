/*
 * Callback that fails a suspended create-room call by resuming its continuation with the given
 * error.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

internal class CreateRoomErrorResumer(
    private val cont: CancellableContinuation<BaseDataResult<DataEditRoom>>,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Errors arriving after the caller was cancelled are dropped instead of resuming it.
        if (!cont.isCancelled) {
            cont.resumeWithException(e)
        }
    }
}
