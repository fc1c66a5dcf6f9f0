/*
 * Events for AP-mode setup: a failure message, or whether the SSID check passed.
 */
package cn.com.broadlink.unify.app.product.viewmodel.event

sealed class ApEvent : BaseConfigEvent() {
    data class ApConfigError(val errorMsg: String) : ApEvent()

    data class CheckSsidResult(val isApConfigSsidRight: Boolean) : ApEvent()
}
