/*
 * Error callback that disposes the RxJava subscription it holds when any error arrives; the
 * throwable itself is ignored.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import io.reactivex.disposables.Disposable

private class ModifyNameDisposeOnError(
    private val disposable: Disposable,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        disposable.dispose()
    }
}
