/*
 * Sealed states of an AP Wi-Fi connection. Success can carry an optional retention time and
 * Failure an optional error message.
 */
package cn.com.broadlink.unify.app.product.model

sealed class ApWifiConnectionState {

    object InitialState : ApWifiConnectionState()

    object Connecting : ApWifiConnectionState()

    object Pairing : ApWifiConnectionState()

    object ScanTimeout : ApWifiConnectionState()

    data class Success(
        val retentionTime: Long? = null
    ) : ApWifiConnectionState()

    data class Failure(
        val errorMessage: String? = null
    ) : ApWifiConnectionState()

}
