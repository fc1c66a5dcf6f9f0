/*
 * No-op handler passed as onCancellation when resuming the create-room continuation.
 */
package cn.com.broadlink.unify.app.product.viewmodel

internal val CreateRoomIgnoreError: (Throwable) -> Unit = {
}
