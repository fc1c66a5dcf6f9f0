/*
 * No-op onCancellation handler used when a continuation is resumed, so cancellation does no
 * cleanup.
 */
package cn.com.broadlink.unify.app.product.viewmodel

internal object ModifyNameIgnoreCancellation : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
