/*
 * Adds a BLE-only configuration error, with its message, to the shared events.
 */
package cn.com.broadlink.unify.app.product.viewmodel.event

sealed class BleEvent : BaseConfigEvent() {
    data class BleConfigError(val errorMsg: String) : BleEvent()
}
