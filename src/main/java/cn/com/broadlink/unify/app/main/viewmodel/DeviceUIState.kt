/*
 * Immutable device display state holding status texts and current and historical fault codes and
 * names, each null by default.
 */
package cn.com.broadlink.unify.app.main.viewmodel

data class DeviceUIState(
    val status: String? = null,
    val runningStatus: String? = null,
    val currentFaultCode: String? = null,
    val historyFaultCode: String? = null,
    val currentFaultName: String? = null,
    val historyFaultName: String? = null
)
