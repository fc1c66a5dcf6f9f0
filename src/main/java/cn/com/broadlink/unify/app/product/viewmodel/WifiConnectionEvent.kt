/*
 * Closed set of Wi-Fi connection states: in progress, success with the connected network's info,
 * or failure.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo

sealed class WifiConnectionEvent {

    object InProgress : WifiConnectionEvent()

    data class Success(
        val wifiInfo: BLWifiInfo,
    ) : WifiConnectionEvent()

    /**
     * Both fields are nullable, so observers must handle a failure that has no SSID or no message.
     */
    data class Failure(
        val ssid: String?,
        val message: String?,
    ) : WifiConnectionEvent()
}
