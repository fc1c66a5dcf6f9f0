/*
 * No-op handler passed as onCancellation when resuming the add-device continuation.
 */
package cn.com.broadlink.unify.app.product.viewmodel

internal val AddDeviceFinalIgnoreError: (Throwable) -> Unit = {
}
