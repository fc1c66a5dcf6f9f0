package cn.com.broadlink.unify.libs.data_logic.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *   @desc : 配网过程中 手机当前链接热点 wifi 信息
 */
@Parcelize
data class ApWifiInfoLog(
    val bssid: String? = null,
    val frequency: String? = null,
    val is5G: Boolean? = null,
    val rssi: Int? = null,
    val linkSpeed: String? = null,
    val ssid: String? = null
) : Parcelable
