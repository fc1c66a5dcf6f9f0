/*
 * Wi-Fi connection snapshot for the log. The password field holds only a mask or an empty string.
 */
package cn.com.broadlink.unify.libs.data_logic.analytics

data class WifiInfoLog(
    val bssid: String,
    val frequency: String,
    val is5G: Boolean,
    val rssi:Int,
    val linkSpeed: String,
    val ssid: String? = null,
    val password: String? = null,
    var capabilities: String? = null,
    var encryptionType: String? = null,
)
