/*
 * Stores Wi-Fi info records as JSON strings in a private preferences file keyed by SSID, so saving
 * the same SSID again overwrites the earlier entry. allWifiInfo and getWifiInfoBySSID decode them
 * with the shared Gson instance, while getWifiState and isWifiConnect query the system Wi-Fi and
 * connectivity services directly.
 */
package cn.com.broadlink.unify.util

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.text.TextUtils
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo

object WifiUtil {

    private const val WIFI_INFO = "bl_wifi_info"

    private val mSPF: SharedPreferences by lazy {
        BLAppUtils.getApp().getSharedPreferences(WIFI_INFO, Context.MODE_PRIVATE)
    }

    fun allWifiInfo(): List<BLWifiInfo> {
        val wifiInfoList: MutableList<BLWifiInfo> = mutableListOf()
        mSPF.all.keys.forEach {
            // Every key in this file is expected to hold a string; empty values are skipped rather
            // than decoded.
            val infoStr = mSPF.getString(it, "")!!
            if (!TextUtils.isEmpty(infoStr)) {
                val wifiInfo =
                    GsonProvider.gson.fromJson(infoStr, BLWifiInfo::class.java)
                if (wifiInfo != null) {
                    wifiInfoList.add(wifiInfo)
                }
            }
        }
        return wifiInfoList
    }

    fun createOrUpdateWifiInfo(wifiInfo: BLWifiInfo) {
        val edit = mSPF.edit()
        val wifiInfoStr = GsonProvider.gson.toJson(wifiInfo)
        edit.putString(wifiInfo.ssid, wifiInfoStr)
        // apply writes in the background, unlike the commit used for the test server settings.
        edit.apply()
    }

    fun getWifiInfoBySSID(
        ssid: String?
    ): BLWifiInfo? {
        // An SSID with no entry falls back to the empty default and so returns null.
        val infoStr = mSPF.getString(ssid, "")!!
        if (!TextUtils.isEmpty(infoStr)) {
            return GsonProvider.gson.fromJson(
                infoStr,
                BLWifiInfo::class.java
            )
        }
        return null
    }

    /*0：正在关闭
1：关闭
2：正在打开
3：打开
4：未知*/
    fun getWifiState(): Int {
        val context = BLAppUtils.getApp()
        val wifiManager =
            context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        return wifiManager?.wifiState ?: WifiManager.WIFI_STATE_UNKNOWN
    }

    fun isWifiConnect(): Boolean {
        with((BLAppUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)) {
            // With no active network this returns false at once; otherwise only the Wi-Fi
            // transport of the active network decides the result.
            getNetworkCapabilities(activeNetwork ?: return false)?.run {
                return hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            }
            return false
        }
    }
}
