/*
 * Joins a device's access-point Wi-Fi from a suspending call and leaves it again, by one of two
 * paths chosen by Android version. Below Android 10 it adds or reuses an open WifiManager
 * configuration, records its id in apNetworkId and resumes true once the join request is sent.
 * From Android 10 it registers a WifiNetworkSpecifier request and resumes from the network
 * callback. disconnectApWifi clears the shared connectivityManager, callback and apNetworkId
 * state, and it runs on cancellation and before each new Android 10+ request.
 */
package cn.com.broadlink.unify.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object BlConnectWifiUtils {


    /**
     * Null when no Android 10+ request is registered, which disconnectApWifi checks before
     * unregistering.
     */
    private var connectivityManager: ConnectivityManager? = null


    /**
     * Kept so disconnectApWifi can unregister it later.
     */
    private var androidQNetWorkCallBack: AndroidQNetWorkCallBack? = null

    /**
     * Below Android 10, the network id that the last connect request joined, so that
     * disconnectApWifi removes only that network; -1 when there is none.
     */
    private var apNetworkId = -1


    private const val TAG = "BlConnectWifiUtils"

    /**
     * Resumes false when no configuration can be added or when the network is lost or unavailable.
     * Below Android 10 the password is ignored and the network is always open, while on Android
     * 10+ ssid must be non-null.
     */
    @SuppressLint("MissingPermission")
    suspend fun connectToApWifi(ssid: String?, password: String?): Boolean = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation {
            // Cancellation tears down whatever this call set up, so no callback stays registered.
            BLLogUtils.d(TAG, "${it?.message}connectToApWifi协程被取消")
            disconnectApWifi()
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val wifiManager = BLAppUtils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

            if (!wifiManager.isWifiEnabled) {
                wifiManager.isWifiEnabled = true
            }

            val wifiConfig = WifiConfiguration().apply {
                // The SSID is wrapped in quotes as WifiConfiguration expects, and saved
                // configurations are matched against that same quoted form.
                SSID = "\"$ssid\""
                //不使用密码
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }

        //  检查是否已经存在相同 SSID 的配置
            val existingConfig = wifiManager.configuredNetworks.find { it.SSID == wifiConfig.SSID }
            // addNetwork returns -1 on failure, which leads to the false branch.
            val networkId = existingConfig?.networkId ?: wifiManager.addNetwork(wifiConfig)

            if (networkId != -1) {
                if (existingConfig == null) {
                    //新网络被添加
                    BLLogUtils.d(TAG, "添加新的 Wi-Fi 配置成功: SSID = $ssid, networkId = $networkId")
                } else {
                    //  使用已有的配置
                    BLLogUtils.d(TAG, "使用已有的 Wi-Fi 配置: SSID = $ssid, networkId = $networkId")
                }

                apNetworkId = networkId
                // 如果已连接到其他网络，先断开
                wifiManager.disconnect()

                // Passing true disables the other saved networks so the phone joins this one.
                wifiManager.enableNetwork(networkId, true)
                wifiManager.reconnect()
                BLLogUtils.d(TAG, "Wi-Fi 连接请求已发送: SSID = $ssid")
                // True here only means the request was issued, not that the phone is on the
                // network yet.
                cont.resume(true)
            } else {
                BLLogUtils.d(TAG, "Wi-Fi 连接失败：无法添加或找到网络配置")
                cont.resume(false)
            }


        } else {
            // 使用 WifiNetworkSpecifier 创建连接请求
            val specifierBuilder = WifiNetworkSpecifier.Builder().setSsid(ssid!!)
            password?.let {
                specifierBuilder.setWpa2Passphrase(it)
            }
            val specifier = specifierBuilder.build()

            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifier)
                .build()

            // Removes any earlier callback and binding first, so only one request is registered at
            // a time.
            disconnectApWifi()
            connectivityManager =
                BLAppUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // 创建回调并注册
            androidQNetWorkCallBack = AndroidQNetWorkCallBack(cont, connectivityManager)
            BLLogUtils.d(TAG, "connectToApWifi")
            connectivityManager?.requestNetwork(networkRequest, androidQNetWorkCallBack!!)
        }
    }


    /**
     * Resumes the suspended call with the first outcome. When the network becomes available, it
     * binds the whole process to that network so the process's sockets use it.
     */
    class AndroidQNetWorkCallBack(
        private val continuation: CancellableContinuation<Boolean>,
        private val connectivityManager: ConnectivityManager?
    ) :
        ConnectivityManager.NetworkCallback() {
        /**
         * Set once onAvailable resumes, since a continuation may be resumed only once.
         */
        private var isResumed = false  // 避免多次调用 resume()

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            connectivityManager?.bindProcessToNetwork(network)
            BLLogUtils.d(TAG, "onAvailable")
            if (!isResumed) {
                continuation.resume(true)  // 手动解除阻塞,通常是连上了
                isResumed = true
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            BLLogUtils.d(TAG, "networkLost")
            if (!isResumed) {
                continuation.resume(false)  // 手动解除阻塞
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            BLLogUtils.d(TAG, "onUnavailable")
            if (!isResumed) {
                continuation.resume(false)  // 手动解除阻塞
            }
        }
    }

    /**
     * 断开通过 connectToApWifi 连接的 Wi-Fi 网络
     */
    fun disconnectApWifi() {
        // Clearing both fields after teardown turns a second call into a no-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上版本
            if (connectivityManager != null && androidQNetWorkCallBack != null) {
                // 解绑网络
                connectivityManager?.bindProcessToNetwork(null)
                // 注销网络回调
                connectivityManager?.unregisterNetworkCallback(androidQNetWorkCallBack!!)
                connectivityManager = null
                androidQNetWorkCallBack = null
            }
        } else {
            // 低于 Android 10 的版本
            val wifiManager =
                BLAppUtils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Only the network that connectToApWifi joined is disconnected and its configuration
            // removed, and only while the phone is still on it.
            val connectionInfo: WifiInfo = wifiManager.connectionInfo
            val networkId = connectionInfo.networkId
            // After one teardown apNetworkId is -1, so a repeated call only logs.
            if (networkId != -1 && networkId == apNetworkId) {
                wifiManager.disconnect() // 断开连接
                wifiManager.removeNetwork(networkId) // 移除配置
                wifiManager.saveConfiguration() // 保存更改
                apNetworkId = -1
                BLLogUtils.d(TAG, "Wi-Fi 已断开，网络 ID: $networkId")
            } else {
                BLLogUtils.d(TAG, "未连接到 AP Wi-Fi 网络")
            }
        }

    }


}
