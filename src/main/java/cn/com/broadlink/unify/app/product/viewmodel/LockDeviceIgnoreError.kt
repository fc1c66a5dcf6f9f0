/*
 * No-op error callback; any error passed to it is discarded.
 */
package cn.com.broadlink.unify.app.product.viewmodel

internal val LockDeviceIgnoreError: (Throwable) -> Unit = {
}
