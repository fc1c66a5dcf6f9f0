/*
 * Holds the state for a device Wi-Fi setup screen: it reads and saves Wi-Fi credentials, checks
 * whether the phone is on the chosen Wi-Fi, and picks a TCP port for the device to use.
 * requestPortList fills listTcpPortList from the repository, and checkPort then probes every port
 * in it in parallel against a server. checkPort writes the first port that connects, or 443 if
 * none does, into ConstantsKey.deviceTcpPort and logs each attempt as a config-net step. If
 * checkPort runs before the port list has arrived, it probes the old or empty list and falls back
 * to 443. Results reach the UI through connectionEvent, blWifiEvent and networkState.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo
import cn.com.broadlink.unify.libs.data_logic.analytics.ConfigNetLogHelper
import cn.com.broadlink.unify.libs.data_logic.analytics.KeyPoint
import cn.com.broadlink.unify.libs.data_logic.analytics.StepRecode
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsKey
import cn.com.broadlink.unify.libs.data_logic.device.service.respository.DeviceSmartConfigRepository
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlTimeUtils
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import cn.com.broadlink.unify.util.WifiUtil
import cn.com.broadlink.unify.util.network.NetworkMonitor
import cn.com.broadlink.unify.util.network.NetworkState

import java.net.InetSocketAddress
import java.net.Socket
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

class DeviceSmartConfigViewModel : BaseViewModel() {

    private val TAG = "DeviceSmartConfigViewModel"
    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and an
     * emit suspends until any active collector takes it.
     */
    private val _connectionEvent = MutableSharedFlow<WifiConnectionEvent>()
    val connectionEvent = _connectionEvent.asSharedFlow()

    private val mWifiManager: WifiManager =
        BLAppUtils.getApp()
            .getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Stays null until initSsidName emits the SSID the phone is currently on.
     */
    private val _blWifiEvent = MutableStateFlow<BLWifiInfo?>(null)
    val blWifiEvent = _blWifiEvent.asStateFlow()

    /**
     * Written by requestPortList's success callback and read by checkPort; an empty list makes
     * checkPort skip probing and return 443.
     */
    var listTcpPortList: List<Int> = emptyList()

    // 网络监听
    private val networkMonitor = NetworkMonitor(BLAppUtils.getApp())
    /**
     * WhileSubscribed(5000) keeps the monitor running for 5 s after the last collector leaves, so
     * a quick screen rotation does not restart it; readers see a default NetworkState() until the
     * first real value arrives.
     */
    val networkState: StateFlow<NetworkState> = networkMonitor.networkStatus
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = NetworkState(),
        )



    // 私有方法，用于处理单个端口的连接测试
    private fun canConnect(
        tcpPort: Int,
        tcpServer: String,
        keyPointSet: MutableSet<KeyPoint>,
    ): Boolean {
        // This is a blocking call, which is why checkPort runs it on Dispatchers.IO; it returns
        // true only if the connection completes within 2000 ms.
        return try {
            // 在协程中执行阻塞的Socket操作
            BLLogUtils.d("开始连接tcpPort", "tcpPort$tcpPort")
            // The socket is closed as soon as it connects, because the connection only tests
            // whether the port can be reached.
            Socket().use { it.connect(InetSocketAddress(tcpServer, tcpPort), 2000) }
            true
        } catch (e: Exception) {
            // 连接失败，记录错误并返回 false
            BLLogUtils.d(TAG, "error$e")

            // Several coroutines call this at once, so keyPointSet must be a thread-safe set; each
            // failed port adds one entry that holds the exception message.
            keyPointSet.add(KeyPoint("连接失败的tcpPort$tcpPort", e.message))
            false
        }
    }

    //将ssid两边的双引号去掉
    private fun dealSSid(ssid: String?): String? {
        var dealSsid = ssid
        // Quotes are stripped only when both ends are quoted, so "\"Home\"" becomes "Home", while
        // a lone quote character, an unquoted name or null comes back unchanged.
        if (!dealSsid.isNullOrEmpty() && dealSsid.length > 1 && dealSsid.startsWith("\"") && dealSsid.endsWith("\"")) {
            dealSsid = dealSsid.substring(1, dealSsid.length - 1)
        }
        return dealSsid

    }


    /**
     * 判断是否可以连接到指定的tcp端口的逻辑。
     * 端口检测方法，使用协程和并发控制。
     * 一旦找到第一个可用端口，立即取消所有其他任务。
     */

    // 将方法标记为 suspend，以便可以在协程中调用
    suspend fun checkPort(tcpServer:String){
        _loading.value = true
        // A concurrent set backs the key points, because probe coroutines on different IO threads
        // add to it at the same time.
        val keyPointSet = Collections.newSetFromMap(ConcurrentHashMap<KeyPoint, Boolean>())

        val stepRecode = StepRecode(
            "检测tcp端口列表" + listTcpPortList.joinToString(","),
            BlTimeUtils.getFormatTime()
        )
        // 切换到IO线程池执行网络操作，防止阻塞主线程
        val resultPort = withContext(Dispatchers.IO) {
            // -1 means that no port has connected yet; compareAndSet(-1, port) lets only the first
            // successful probe claim the slot, even if two ports connect at nearly the same
            // moment.
            val connectedPort = AtomicInteger(-1)
            try {
                keyPointSet.add(KeyPoint("tcpServer", tcpServer))
                // coroutineScope returns only after every child ends; after the cancel below, it
                // throws CancellationException, which the catch that follows absorbs.
                coroutineScope { // 创建一个协程作用域，用于管理所有子协程的生命周期
                    listTcpPortList.forEach { port ->
                        launch { // 为每个端口启动一个子协程
                            // 检查端口是否可连接，以及是否是第一个成功的端口
                            if (canConnect(port, tcpServer, keyPointSet) && connectedPort.compareAndSet(-1,port)) {
                                    // Cancellation does not interrupt a probe already blocked in
                                    // connect, so the scope can still wait up to 2 s for those
                                    // probes to finish.
                                    this@coroutineScope.cancel() // 找到了，取消此作用域内的所有其他协程
                            }
                        }
                    }
                }
            }catch (e:CancellationException) {
                // 捕获由 cancel() 抛出的异常，这是预期的正常流程
                BLLogUtils.d(TAG, "Scope cancelled as a port was found.$e")
            }
            // 协程结束后，检查是否成功找到了一个端口
            if (connectedPort.get() != -1) {
                // For example, with ports [80, 8080, 9000], if 8080 connects first then foundPort
                // is 8080, whatever happens to the other two.
                val foundPort = connectedPort.get()
                BLLogUtils.d(TAG, "连接成功并且配网的的tcpPort$foundPort")
                keyPointSet.add(KeyPoint("连接成功并且配网的的tcpPort", foundPort))
                foundPort
            } else {
                // 如果所有端口都测试失败，返回默认端口
                keyPointSet.add(KeyPoint("所有端口都连接失败", "将使用默认端口 443"))
                443 // 如果都没连上，返回默认端口
            }

        }
        // 在函数末尾，统一设置全局变量
        ConstantsKey.deviceTcpPort = resultPort
        stepRecode.keyPoint = keyPointSet
        // If there is no current config-net log, the step and its key points are dropped without
        // error.
        ConfigNetLogHelper.getConfigNetLog()?.addStep(stepRecode)
        BLLogUtils.d(TAG, "端口检测日志" + GsonProvider.getGson().toJson(ConfigNetLogHelper.getConfigNetLog()))
        _loading.value = false
    }



    /**
     * configuredNetworks needs location and Wi-Fi permissions, and the lint warning about them is
     * suppressed here.
     */
    @SuppressLint("MissingPermission")
    fun chooseCurrentWifi(ssid: String?, password: String?, save: Boolean): BLWifiInfo {
        // 例如：ssid = "abcdef"

        val wifiInfo = BLWifiInfo(ssid, password) // 这个构造函数本身不设置capabilities

        val wifiConfigList = mWifiManager.configuredNetworks
        // Only the first saved network whose unquoted SSID equals ssid sets capabilities; if none
        // matches, capabilities stays as the constructor left it.
        for (configuration in wifiConfigList.orEmpty()) {
            // 在集系统中，configuration.SSID 会被引号包围 (e.g., "\"MyHomeWifi\"")
            // 我们需要比较的是原始的 ssid
            if (!TextUtils.isEmpty(ssid) && ssid == dealSSid(configuration.SSID)) {
                // WPA_PSK is checked first. A network that allows NONE key management and has
                // an empty password gets the "no" label. Every other case falls to WEP.
                if (configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                    wifiInfo.capabilities =
                        BLMultiResourceFactory.text(R.string.common_device_congfig_ap_connect_hidden_wifi_ssid_security_way_wpa)
                } else if (configuration.allowedKeyManagement.get(
                        WifiConfiguration.KeyMgmt.NONE
                    ) && TextUtils.isEmpty(password)
                ) {
                    wifiInfo.capabilities =
                        BLMultiResourceFactory.text(R.string.common_device_congfig_ap_connect_hidden_wifi_ssid_security_way_no)
                } else {
                    wifiInfo.capabilities =
                        BLMultiResourceFactory.text(R.string.common_device_congfig_ap_connect_hidden_wifi_ssid_security_way_wep)
                }

                break
            }
        }

        // 仅在 save 为 true 时才保存
        if (save) {
            // The capabilities label worked out above is saved with the credentials.
            WifiUtil.createOrUpdateWifiInfo(wifiInfo)
        }

        // 始终返回完整的WifiInfo对象，因为它有可能在本次会话中使用
        return wifiInfo
    }


    /**
     * 使用 ViewModel 的作用域来执行异步任务。
     * 这是一个最佳实践，确保了任务的生命周期与 ViewModel（及其持有的资源）的生命周期保持一致，
     * 从而避免了资源泄漏。
     */
    fun connectWifi(wifiInfo: BLWifiInfo) {
        // No connection is started here: the current SSID is compared once, so the 20 s timeout
        // only bounds that single check, and a mismatch emits Failure at once.
        viewModelScope.launch {
            try {
                // 发出正在连接的事件
                _connectionEvent.emit(WifiConnectionEvent.InProgress)

                // 使用 withTimeout 设置连接超时时间（例如 20 秒）
                withTimeout(20000L) { // 20 秒
                    // 检查当前连接的 WiFi 是否为目标 WiFi
                    val isConnected = BLNetworkUtils.wifiSSID(BLAppUtils.getApp()) == wifiInfo.ssid
                    if (isConnected) {
                        _connectionEvent.emit(WifiConnectionEvent.Success(wifiInfo))
                    } else {
                        _connectionEvent.emit(
                            WifiConnectionEvent.Failure(
                                wifiInfo.ssid,
                                "Connection failed",
                            )
                        )
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // 处理连接超时
                _connectionEvent.emit(
                    WifiConnectionEvent.Failure(
                        wifiInfo.ssid,
                        "Connection timed out",
                    )
                )
            } catch (e: Exception) {
                // 处理其他异常
                _connectionEvent.emit(
                    WifiConnectionEvent.Failure(
                        wifiInfo.ssid,
                        e.message,
                    )
                )
            }
        }
    }

    fun initData(): List<BLWifiInfo> {
        // Returns the Wi-Fi records WifiUtil holds, in the order WifiUtil gives.
        return WifiUtil.allWifiInfo()
    }

    fun initSsidName() {
        viewModelScope.launch {
            // The password comes from the saved record for the current SSID, or is null if no
            // record exists.
            val ssidNow = BLNetworkUtils.wifiSSID(BLAppUtils.getApp())
            val wifiInfo = WifiUtil.getWifiInfoBySSID(ssidNow)

            _blWifiEvent.emit(
                value = BLWifiInfo(
                    ssidNow,
                    wifiInfo?.password,
                )
            )
        }
    }

    fun requestPortList(){
        // The list is replaced only on success; if the request fails, listTcpPortList keeps its
        // previous value.
        viewModelScope.launch {
            requestWithLoading(
                request = {
                    DeviceSmartConfigRepository.getConfigTcpPortList()
                },
                success = {
                    BLLogUtils.d(TAG,"tcpPortList__" + it.tcpPortList)
                    listTcpPortList = it.tcpPortList
                }
            )
        }
    }
}
