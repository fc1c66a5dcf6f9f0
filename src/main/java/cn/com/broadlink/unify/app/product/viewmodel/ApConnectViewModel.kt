/*
 * Drives the phone's connection to a device's access-point Wi-Fi and publishes each step through
 * state flows. requestPermissions resolves the nearby-devices or location permission, depending on
 * the Android version. startScanWifi then repeatedly scans for an SSID starting with "AC",
 * connects to it and records Success, Failure or ScanTimeout in connectApWifiResult.
 * checkWifiState separately polls the current Wi-Fi to tell whether the phone is already on an AP
 * network, and registerNetworkReceiver tracks default-network availability in networkStatus. The
 * two jobs and the network listener are held in fields so the stop methods and onCleared can
 * cancel or unregister them.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.product.model.ApWifiConnectionState
import cn.com.broadlink.unify.app.product.model.UiLoading
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils
import cn.com.broadlink.unify.util.BlConnectWifiUtils
import cn.com.broadlink.unify.util.CommonUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Holds the scan and poll jobs, their result flows and the network listener for one AP connection
 * screen; onCleared tears all of them down.
 */
class ApConnectViewModel() : BaseViewModel() {
    private var TAG = ApConnectViewModel::class.java.simpleName

    /**
     * 系统 checkWifi 间隔
     */
    private val CHECK_WIFI_INTERVAL = 1000L
    /**
     * Reference to the running scan loop; startScanWifi replaces it and stopScanWifi cancels and
     * clears it.
     */
    var scanWifiJob : Job?= null
    private var checkWifiJob: Job? = null
    /**
     * Total scan budget of 1 * 10 * 1000 = 10000 ms, measured from the start of startScanWifi; it
     * is also the base for the remaining time reported on success.
     */
    private val SCAN_TIMEOUT = 1 * 10 * 1000L
    /**
     * Pause of 3000 ms between scan rounds that found no matching network.
     */
    private val SCAN_INTERVAL = 3 * 1000L
    private val apIpPrefix = "192.168.10."
    /**
     * Default poll timeout for checkWifiState when the caller passes null: 5000 ms, which gives
     * about five checks at the 1-second interval.
     */
    companion object {
        /**
         * 系统 checkWifi 超时时间
         */
        const val CHECK_WIFI_TIMEOUT = 5L * 1000
    }
    /**
     * 判断当前是否已经连接wifi
     */
    private var networkCallback : ConnectivityManager.NetworkCallback? = null
    /**
     * Only used below API 24, where connectivity changes arrive as broadcasts instead of through
     * networkCallback.
     */
    private var networkReceiver : BroadcastReceiver? = null
    /**
     * Counts scan rounds that found no match; it is only written to the log.
     */
    var count = 0
    private val _uiLoadingState: MutableStateFlow<UiLoading?> = MutableStateFlow(null)
    val uiLoadingState : StateFlow<UiLoading?> = _uiLoadingState
    /**
     * Moves from InitialState to Connecting when a scan starts, then to Pairing when a match is
     * found, and ends at Success/Failure or ScanTimeout; the scan loop keeps running only while
     * this reads Connecting.
     */
    private val _connectApWifiResult : MutableStateFlow<ApWifiConnectionState> = MutableStateFlow(ApWifiConnectionState.InitialState)
    val connectApWifiResult :StateFlow<ApWifiConnectionState> = _connectApWifiResult
    var isOnStoped = false
    private val connectivityManager = BLAppUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * True after the default network becomes available, false after it is lost; stays false until
     * the first event arrives.
     */
    private val _networkStatus = MutableStateFlow(false)
    val networkStatus: StateFlow<Boolean> get() = _networkStatus
    /**
     * Null until requestPermissions resolves, then true when granted (or not needed) and false
     * when denied.
     */
    internal val _isLocationPermissionEnable: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * Reset to false in onCleared.
     */
    var isAutoConnectSuccess = false

    val isLocationPermissionEnable: StateFlow<Boolean?> = _isLocationPermissionEnable

    /**
     * Created on first use from the application context, so it never holds a reference to an
     * activity.
     */
    private val wifiManager: WifiManager by lazy {
        BLAppUtils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    /**
     * Joins the found network with an empty password on the Default dispatcher and stores the
     * outcome in connectApWifiResult. Below Android 10 a successful result carries the time left
     * from the 10 s scan budget: with startTime at 0 and the connect returning at 7000 ms,
     * residueTime is 10000 - 7000 + 0 = 3000 ms, and it goes negative if the connect took longer
     * than the budget. On Android 10 and above residueTime stays null.
     */
    private suspend fun connectApWifiWithTimeOut(connectApWifi: ScanResult?,startTime:Long) {
        withContext(Dispatchers.Default) {
            val isConnected = BlConnectWifiUtils.connectToApWifi(
                connectApWifi?.SSID, ""
            )
            BLLogUtils.d(TAG, "返回了AP配网结果$isConnected")
            if (isConnected) {
                // 计算剩余时间
                var residueTime: Long? = null
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    residueTime = SCAN_TIMEOUT - System.currentTimeMillis() + startTime
                }
                _connectApWifiResult.value = ApWifiConnectionState.Success(residueTime)
            } else {
                _connectApWifiResult.value = ApWifiConnectionState.Failure()
            }
        }
    }


    /**
     * Undoes registerNetworkReceiver using the same version split. On API 24+ it unregisters the
     * callback only if one was created; below that it unregisters the broadcast receiver.
     */
    private fun unRegisterNetworkReceiver(context:Context) {
        BLLogUtils.d(TAG, "onDestroy_unRegisterNetworkReceiver")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 对于 Android 7.0 (API level 24) 及以上版本
            networkCallback?.let {
                connectivityManager.unregisterNetworkCallback(it)
            }
        } else {
            // 对于 Android 7.0 以下版本
            context.unregisterReceiver(networkReceiver)
        }
    }

    /**
     * 检查wifi连接状态
     * @param context activity Context
     * @param customTimeOut 传入的自定义wifi检测时间
     * @param toAddDevicePageCallBack 检测后的回调
     */
    fun checkWifiState(context: Context,customTimeOut:Long?,toAddDevicePageCallBack : (Boolean) -> Unit){
        // The job is kept so stopCheckWifi and onCleared can cancel the polling.
        checkWifiJob = viewModelScope.launch(Dispatchers.Default) {
            try {
                // Loading is shown before the first check and hidden either when an AP network is
                // seen or when the timeout fires.
                _uiLoadingState.value = UiLoading(true)
                // 使用传入的自定义超时时间
                val timeoutMillis = customTimeOut ?: CHECK_WIFI_TIMEOUT
                // 使用 withTimeout 设置超时时间
                withTimeout(timeoutMillis) {
                    // Reads the current IP and SSID once per CHECK_WIFI_INTERVAL until both match
                    // an AP network or withTimeout expires.
                    while (isActive) {
                        val localIp = BLNetworkUtils.localIp(context)
                        val wifiSSid = BLNetworkUtils.wifiSSID(context)
                        BLLogUtils.d(TAG, "ip" + localIp + "wifiSSid" + wifiSSid)

                        // 判断是否是AP wifi
                        if (isApWifi(wifiSSid, localIp)) {
                            // Success path: hide loading, report true and leave the loop, which
                            // ends the job.
                            _uiLoadingState.value = UiLoading(false)
                            BLLogUtils.d(TAG, "$wifiSSid" + "--wifi连接成功")
                            // The callback runs on a Default-dispatcher thread, not the main
                            // thread.
                            toAddDevicePageCallBack(true)
                            break
                        } else {
                            BLLogUtils.d(TAG, "循环1秒检查一次")
                            delay(CHECK_WIFI_INTERVAL) // 检测时间间隔
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // Only the timeout is caught here. A cancel through stopCheckWifi throws a plain
                // CancellationException, which passes through, so neither the callback nor the
                // loading reset runs.
                _uiLoadingState.value = UiLoading(false)
                toAddDevicePageCallBack(false)
                BLLogUtils.d(TAG, "checkWifiState检查wifi超时")
            }
        }
    }
    /**
     * Both tests must pass. A null SSID is checked as an empty string by CommonUtils.isApWifi, and
     * a null IP makes the result false.
     */
    fun isApWifi(wifiSSid: String?, localIp : String? ): Boolean {
        return CommonUtils.isApWifi(wifiSSid?: "") && (localIp?.startsWith(apIpPrefix) ?: false)
    }

    /**
     * Cancels both loops and releases the network listener so none of them outlives the ViewModel.
     */
    public override fun onCleared() {
        super.onCleared()
        stopScanWifi()
        stopCheckWifi()
        val applicationContext = BLAppUtils.getApp().applicationContext
        // The listener is unregistered through the application context, so it must match the
        // context used when the listener was registered.
        if (applicationContext !=null){
            unRegisterNetworkReceiver(applicationContext)
        }
        isAutoConnectSuccess = false
    }

    /**
     * Starts feeding networkStatus. On API 24+ the null check means repeated calls register only
     * one callback. Below API 24 each call creates and registers a new receiver and overwrites the
     * stored reference.
     */
    fun registerNetworkReceiver(context:Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 对于 Android 7.0 (API level 24) 及以上版本
            if (networkCallback == null){
                networkCallback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        // 网络变化后的逻辑处理
                        BLLogUtils.d(TAG,"_networkStatus.value onAvailable")
                        _networkStatus.value = true
                    }

                    override fun onLost(network: Network) {
                        BLLogUtils.d(TAG,"_networkStatus.value onLost")
                        _networkStatus.value = false
                    }
                }
                // A default-network callback reports on whichever network the system uses as
                // default, which is not necessarily the AP Wi-Fi.
                connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
            }
        } else {
            // 对于 Android 7.0 以下版本
            networkReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                    BLLogUtils.d(TAG,"activeNetwork.isConnected")
                    // Status is true only when an active network exists and reports itself
                    // connected.
                    _networkStatus.value = activeNetwork != null && activeNetwork.isConnected
                }
            }

            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(networkReceiver, filter)
        }
    }
    /**
     * Sets isLocationPermissionEnable according to the Android version. On 13+ it asks for the
     * nearby-devices group, on 10–12 for the location group, and below 10 it sets true without
     * asking. When permission is denied, it shows a dialog that links to the app's settings page
     * and sets the flag to false.
     */
    fun requestPermissions(context: Context) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                if (BLAppPermissionUtils.isGranted("android.permission-group.NEARBY_DEVICES")){
                    _isLocationPermissionEnable.value = true
                }else{
                    BLAppPermissionUtils.permission("android.permission-group.NEARBY_DEVICES")
                        .callback(object : BLAppPermissionUtils.FullCallback{
                            override fun onDenied(permissionsGranted: List<String>, permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                                val permissionDialog = BLAlertDialog.Builder(context)
                                    .setTitle(BLMultiResourceFactory.text(R.string.common_notice_cannot_use,
                                                                          BLMultiResourceFactory.text(R.string.common_device_nearby_device)))
                                    .setMessage(BLMultiResourceFactory.text(R.string.common_notice_open_permis,
                                                                            BLMultiResourceFactory.text(R.string.common_access_nearby_device)))
                                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set)) {
                                        // 打开应用设置页
                                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        // NEW_TASK lets the settings screen start even when the
                                        // context passed in is not an activity.
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        // The "package:" URI tells the app-details screen which
                                        // app to open, in this case this one.
                                        intent.data = Uri.parse("package:"+ context.packageName)
                                        context.startActivity(intent)
                                    }
                                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)) { }
                                permissionDialog.show()
                                _isLocationPermissionEnable.value = false
                            }

                            override fun onGranted(permissionsGranted: List<String>) {
                                _isLocationPermissionEnable.value = true
                            }

                        }).request()
                }
            }
            // Reached only on Android 10–12, because 13+ is caught by the branch above.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                if (BLAppPermissionUtils.isGranted("android.permission-group.LOCATION")){
                    _isLocationPermissionEnable.value = true
                }else{
                    BLAppPermissionUtils.permission("android.permission-group.LOCATION")
                        .callback(object : BLAppPermissionUtils.FullCallback{
                            override fun onDenied(permissionsGranted: List<String>, permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                                val permissionDialog = BLAlertDialog.Builder(context)
                                    .setTitle(BLMultiResourceFactory.text(R.string.common_notice_cannot_use,
                                                                          BLMultiResourceFactory.text(R.string.common_system_location)))
                                    .setMessage(BLMultiResourceFactory.text(R.string.common_notice_open_permis,
                                                                            BLMultiResourceFactory.text(R.string.common_system_location)
                                    ))
                                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set)) {
                                        // 打开应用设置页
                                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        // Same settings-page intent as in the nearby-devices
                                        // branch.
                                        intent.data = Uri.parse("package:"+ context.packageName)
                                        context.startActivity(intent)
                                    }
                                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)) { }
                                permissionDialog.show()
                                _isLocationPermissionEnable.value = false
                            }

                            override fun onGranted(permissionsGranted: List<String>) {
                                _isLocationPermissionEnable.value = true
                            }

                        }).request()
                }
            }
            else -> {
                // Below Android 10 no runtime request is made here, so the flag is set to true
                // directly.
                _isLocationPermissionEnable.value = true
            }
        }
    }



    /**
     * 开启wifi扫描
     */
    @SuppressLint("MissingPermission")
    fun startScanWifi() {
            // Scanning needs Wi-Fi switched on. Otherwise a toast is shown and connectApWifiResult
            // keeps its previous value.
            val isWifiEnabled = wifiManager.isWifiEnabled
            if (isWifiEnabled){
                // Cancels any earlier scan first so only one loop writes to connectApWifiResult at
                // a time.
                stopScanWifi()
                // Adding a SupervisorJob to the context makes it the coroutine's parent instead of
                // the viewModelScope job, so stopping depends on scanWifiJob being cancelled,
                // which stopScanWifi does and onCleared calls.
                scanWifiJob = viewModelScope.launch(Dispatchers.Default + SupervisorJob()) {
                    // Shared start time for the timeout check and for the remaining time reported
                    // by connectApWifiWithTimeOut.
                    val startTime = System.currentTimeMillis()
                    // 更新UI状态为扫描中
                    _connectApWifiResult.value = ApWifiConnectionState.Connecting
                    try {
                        // 循环扫描直到找到目标Wi-Fi或手动取消或超时
                        while (isActive && _connectApWifiResult.value == ApWifiConnectionState.Connecting) {
                            val currentTime = System.currentTimeMillis()
                            BLLogUtils.d(TAG, "循环扫描")
                            // Checked at the top of each round. With a 3 s pause, rounds start at
                            // about 0, 3, 6 and 9 s plus scan time, and the next round, past 10 s,
                            // ends with ScanTimeout.
                            if ((currentTime - startTime > SCAN_TIMEOUT)) {
                                // 超时且当前还在扫描中
                                _connectApWifiResult.value = ApWifiConnectionState.ScanTimeout
                                BLLogUtils.d(TAG, "扫描超时，停止扫描---")
                                break
                            }

                            // The return value is only logged. The results read below are whatever
                            // scanResults the system currently holds, which may come from an
                            // earlier scan.
                            val scanSuccess = wifiManager.startScan()
                            BLLogUtils.d(TAG, "wifi扫描监听---" + wifiManager.scanResults.size + "设备 scanResult,$scanSuccess")
                            // Picks the first result whose SSID begins with "AC", or null when the
                            // list is empty or nothing matches.
                            val connectApWifi =
                                if (wifiManager.scanResults.isEmpty())
                                    null
                                else
                                    wifiManager.scanResults.firstOrNull { it.SSID.startsWith("AC") }
                            if (connectApWifi != null || wifiManager.scanResults.isNotEmpty()) {
                                BLLogUtils.d(TAG, "connectApWifi----$connectApWifi")
                            }
                            if (connectApWifi != null) {
                                //更新当前的连接状态为正在连接中
                                _connectApWifiResult.value = ApWifiConnectionState.Pairing
                                // 开始连接目标Wi-Fi
                                BLLogUtils.d(
                                    TAG,
                                    "开始连接 SELECT_SSID__: ${connectApWifi.SSID}, Signal Strength: ${connectApWifi.level}"
                                )

                                // Suspends until the connect attempt returns, so the loop never
                                // starts another scan while a connect is in progress.
                                connectApWifiWithTimeOut(connectApWifi,startTime)

                                // After a connect attempt the loop stops whatever the outcome;
                                // Success or Failure remains in connectApWifiResult.
                                break
                            }
                            count++
                            BLLogUtils.d(TAG, "隔4秒扫描wifi一次"+ count)
                            // The pause is a suspension point, so stopScanWifi takes effect here
                            // at the latest.
                            delay(SCAN_INTERVAL)
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown so a stop request ends the coroutine; any other
                        // error is reported as ScanTimeout.
                        if (e is CancellationException) throw e
                        // 发生异常，停止扫描
                        _connectApWifiResult.value = ApWifiConnectionState.ScanTimeout
                        BLLogUtils.d(TAG, "发生异常，停止扫描---${e.message}")
                    }
                }
            }else{
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_wifi_not_enable))
            }

    }
    /**
     * Cancels the poll started by checkWifiState. When no job is running it only logs.
     */
    fun stopCheckWifi(){
        BLLogUtils.d(TAG, "stopCheckWifi")
        checkWifiJob?.cancel()
        checkWifiJob = null
    }
    /**
     * Cancels the scan loop and drops the reference; startScanWifi calls this before launching a
     * new loop.
     */
    fun stopScanWifi(){
        BLLogUtils.d(TAG, "stopScanWifi")
        scanWifiJob?.cancel()
        scanWifiJob = null
    }
}
