/*
 * Callback that disposes the wrapped RxJava subscription when invoked, ignoring the error, even
 * null.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import io.reactivex.disposables.Disposable

internal class AddDeviceFinalDisposeOnError(
    private val disposable: Disposable,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        disposable.dispose()
    }
}
