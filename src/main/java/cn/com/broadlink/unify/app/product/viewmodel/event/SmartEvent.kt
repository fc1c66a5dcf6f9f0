/*
 * Adds a smart-configuration error, with its message, to the shared events.
 */
package cn.com.broadlink.unify.app.product.viewmodel.event

sealed class SmartEvent : BaseConfigEvent() {
    data class SmartConfigError(val errorMsg: String) : SmartEvent()
}
