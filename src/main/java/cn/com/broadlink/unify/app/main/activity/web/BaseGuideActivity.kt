/*
 * Runs a device-setup guide screen: it shows a guide web page in a WebView created at runtime, and
 * at the same time gets location services, the Bluetooth permission and the Bluetooth radio ready
 * so it can scan for devices over BLE. initView restores the category and guide mode, builds the
 * WebView, asks the subclass to load its page and starts the chain checkRequiredPermissions →
 * initBlueToothPermission → openBluetooth or startBleScan. A newly seen BLE device, or a subclass
 * call, leads to toDeviceConfigWifiInfoActivity, and an atomic flag lets that run only once before
 * the screen finishes. The Next button checks Wi-Fi, then location, then hands off to the subclass
 * through onLocationPermissionGranted, and it is disabled while isScanningFlow is true during a
 * 20-second countdown.
 */
package cn.com.broadlink.unify.app.main.activity.web

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.tools.laguage.LanguageCacheManager
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.add_device.viewmodel.BlueScanViewModel
import cn.com.broadlink.unify.app.databinding.ActivityAddDeviceGuideUpdateBinding
import cn.com.broadlink.unify.app.main.observer.BluetoothLifecycleObserver
import cn.com.broadlink.unify.app.product.model.BluetoothScanModel
import cn.com.broadlink.unify.app.product.view.activity.DeviceConfigWifiInfoActivity
import cn.com.broadlink.unify.app.product.viewmodel.ConfigType
import cn.com.broadlink.unify.app.router.Router
import cn.com.broadlink.unify.app.scene2.utils.BluetoothStateReceiver
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils
import cn.com.broadlink.unify.libs.permission.BlCheckPermissionUtil
import cn.com.broadlink.unify.util.BlCommonUtils
import cn.com.broadlink.unify.util.WifiUtil
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Subclasses supply loadGuideUrl, which would normally call loadUrl, and
 * onLocationPermissionGranted, which is the step after the Next button passes its Wi-Fi and
 * location checks.
 */
abstract class BaseGuideActivity : BaseKtActivity<ActivityAddDeviceGuideUpdateBinding>() {

    val TAG = "BaseGuideActivity"
    /**
     * Guards navigation to the Wi-Fi config screen. compareAndSet lets only the first of possibly
     * several triggers through, and onDestroy clears the flag again.
     */
    private val isNavigatingToConfig = AtomicBoolean(false)

    val blueScanViewModel: BlueScanViewModel by viewModels()
    lateinit var mWebView: WebView
    private var bluetoothStateReceiver: BluetoothStateReceiver? = null
    /**
     * Holds the BLE devices seen during this scan. They are matched by address, so a repeat
     * advertisement only refreshes its timestamp and does not trigger another navigation.
     */
    private val bluetoothScanModelList = ArrayList<BluetoothScanModel>()

    var mDeviceCategoryType: DeviceCategoryType = DeviceCategoryType.Default
    /**
     * Marks the AP-mode flow. It is restored from saved state or the launch intent, written back
     * in onSaveInstanceState, and it picks the guide path label passed to the config screen.
     */
    private var isApGuide = false
    /**
     * startBleScan sets this once so that the countdown layout appears only on the first scan.
     * Nothing in this class sets it back to false.
     */
    var isTimerStarted = false
    /**
     * Built on the first startBleScan call and passed to every later startBleConfig call.
     */
    private var mScanListener: BlueScanViewModel.ScanListener? = null
    /**
     * Holds the most recently shown Wi-Fi or location dialog so that onDestroy can dismiss it.
     * Each new dialog replaces the reference.
     */
    private var mDialog: BLAlertDialog? = null
    /**
     * Checkbox state. The check row click listener flips it and keeps imgCheck in step with it.
     */
    val isCheckedFlow = MutableStateFlow(false)
    /**
     * True while the 20-second countdown runs. collectData turns it into btnNext being disabled.
     */
    val isScanningFlow = MutableStateFlow(false)
    /**
     * The countdown coroutine. showBlueScanLayout returns early while it is active, so two
     * countdowns never overlap.
     */
    var countdownJob: Job? = null

    /**
     * Set when the system Bluetooth-enable request is declined or cannot be launched.
     * initBlueToothPermission then stops instead of asking again, and only RESULT_OK from that
     * request clears the flag.
     */
    var isPermissionDeniedOpenBlueTooth = false //是否拒绝开启蓝牙

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated, so the values come from
        // onSaveInstanceState. Otherwise they come from the launch intent, which must carry the
        // category extra.
        savedInstanceState?.let {
            mDeviceCategoryType =
                it.getParcelable<DeviceCategoryType>("DEVICE_CATEGORY_TYPE") ?: DeviceCategoryType.Default
            isApGuide = it.getBoolean("IS_AP_GUIDE", false)
        } ?: run {
            mDeviceCategoryType = intent.getParcelableExtra<DeviceCategoryType>("DEVICE_CATEGORY_TYPE")!!
            isApGuide = intent.getBooleanExtra("IS_AP_GUIDE", false)
        }

        // WebView construction throws when the system has no WebView provider. In that case the
        // screen shows a toast and finishes, and returning here keeps the steps below from
        // touching the uninitialised lateinit mWebView.
        try {
            mWebView = WebView(this)
        } catch (e: Exception) {
            if (e.message?.contains("No WebView installed") == true) {
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_failed_load_webview))
            } else {
                BLToastUtils.show(e.message)
            }
            BLLogUtils.e("WebViewError", e.message.toString())
            finish()
            return
        }

        // The settings and the client must be in place before loadGuideUrl loads anything, so that
        // onPageFinished can hide the loading gif.
        setupWebView()
        mBinding.contentWebLayout.addView(mWebView)
        removeLeftAllViews()
        setTitleBackgroundColor(resources.getColor(R.color.title_bg_white))
        loadGuideUrl()
        setCommonListener()
        lifecycle.addObserver(BluetoothLifecycleObserver(this, blueScanViewModel))
        // Starts the permission chain: if location services are off, the location dialog appears;
        // if they are on, the Bluetooth permission, the radio and then the scan follow.
        checkRequiredPermissions()
    }

    abstract fun loadGuideUrl()
    abstract fun onLocationPermissionGranted()

    override fun getLayoutId(): Int = R.layout.activity_add_device_guide_update

    override fun initMultiLanguage() {
        mBinding.apply {
            btnNext.text = BLMultiResourceFactory.text(R.string.common_device_congfig_get_started)
            txtCheck.text =
                BLMultiResourceFactory.text(R.string.common_device_congfig_not_in_ap_mode_confirm)
            tvSearchBlue.text =
                BLMultiResourceFactory.text(R.string.common_device_searching_bluetooth)
        }
    }

    override fun collectData() {
        super.collectData()
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return. btnNext is
        // therefore updated only while the screen is visible, and the current value is applied
        // again when it comes back.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                isScanningFlow.collect { isScanning ->
                    mBinding.btnNext.isEnabled = !isScanning
                }
            }
        }
    }

    private fun setupWebView() {
        mWebView.apply {
            settings.apply {
                javaScriptEnabled = true
                // A page loaded over HTTPS will not load any HTTP subresources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                allowFileAccess = true
            }
            webViewClient = object : WebViewClient() {
                // Each finished page load hides the loading gif that loadUrl turned on.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    showLoading(false)
                }
            }
        }
    }

    fun loadUrl(url: String) {
        showLoading(true)
        // Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES, so an
        // unspecified mode counts as day.
        val isNightMode = resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        var language: String = LanguageCacheManager.getCurrentLanguage()
        // Only for the help-center page, any language code not starting with zh is replaced by en.
        // For example, de-DE becomes en, while zh-TW stays zh-TW.
        if (OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.HELP_CENTER") == url) {
            if (!language.lowercase(Locale.getDefault()).startsWith("zh")) {
                language = "en"
            }
        }
        val uri = Uri.parse(url)
        val fullUrl = if (uri.queryParameterNames.isEmpty()) {
            "$url?language=$language&nightMode=$isNightMode"
        } else {
            "$url&language=$language&nightMode=$isNightMode"
        }
        // Appended with & in every case, which works because the step above always leaves the
        // language and nightMode parameters in place.
        val finalUrl = fullUrl + "&app=com.norvidor.acfreedom"

        BLLogUtils.i(TAG, "url: $finalUrl")
        // A failure to load is shown as a long toast and logged. The loading gif turned on above
        // is not hidden on this path.
        try {
            mWebView.loadUrl(finalUrl)
        } catch (e: Exception) {
            BLToastUtils.showLong(e.message)
            BLLogUtils.e("WebViewError", e.message.toString())
        }
    }

    open fun checkRequiredPermissions() {
        if (!BlCommonUtils.isLocationEnabled()) {
            showLocationSetDialog()
        } else {
            initBlueToothPermission()
        }
    }

    fun initBlueToothPermission() {
        // Without the BLE permission group, the code requests it. On grant it goes to
        // openBluetooth or startBleScan, the same as the branch below; on denial it only shows a
        // toast.
        if (!BlCheckPermissionUtil.isGrantBluetoothPermission()) {
            BLAppPermissionUtils.permission("custom.permission-group.BLE")
                .callback(object : BLAppPermissionUtils.FullCallback {
                    override fun onGranted(granted: List<String>?) {
                        if (!blueScanViewModel.isBluetoothEnabled()) {
                            openBluetooth()
                        } else {
                            startBleScan()
                        }
                    }

                    override fun onDenied(
                        granted: List<String>?,
                        denied: List<String>?,
                        deniedForever: List<String>?
                    ) {
                        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_bt_no_permission))
                    }
                }).request()
        } else {
            val enabled = blueScanViewModel.isBluetoothEnabled();
            if (!enabled) {
                // Stops any running BLE config in the view model before asking for the radio to be
                // turned on.
                blueScanViewModel.stopBleConfig()
                // Keeps a declined enable request from being asked again each time this method
                // runs.
                if (isPermissionDeniedOpenBlueTooth) {
                    BLLogUtils.d(TAG, "权限已被拒绝且已提示过，拦截死循环")
                    return
                }
                //如果蓝牙没有打开，则打开蓝牙
                openBluetooth()
            } else {
                //如果蓝牙已经打开，开始扫描设备
                startBleScan()
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        showCancelDialog()
    }

    open fun setCommonListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
            resources.getColor(R.color.text_hint),
            object : OnSingleClickListener() {
                override fun doOnClick(v: View?) {
                    showCancelDialog()
                }
            })

        mBinding.checkLayout.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                // Flips the flow value and sets the matching selected or normal icon, so the icon
                // always mirrors isCheckedFlow.
                val newValue = !isCheckedFlow.value
                isCheckedFlow.value = newValue
                mBinding.imgCheck.setImageResource(if (newValue) R.mipmap.icon_select_pre else R.mipmap.icon_select_nor)
            }
        })

        mBinding.btnNext.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                // The Wi-Fi dialog appears only when Wi-Fi is not connected and its state is also
                // not ENABLED. If Wi-Fi is enabled but not connected, the code falls through to
                // the location checks.
                if (!WifiUtil.isWifiConnect() && WifiUtil.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                    showEnableWifiDialog()
                } else if (BlCommonUtils.isLocationEnabled()) {
                    checkLocationPermission()
                } else {
                    showLocationSetDialog()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the dialog held in mDialog is dismissed here.
        mDialog?.dismiss()
        unregisterBluetoothReceiver()
        isNavigatingToConfig.set(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same keys that initView reads back from the bundle.
        outState.putParcelable("DEVICE_CATEGORY_TYPE", mDeviceCategoryType)
        outState.putBoolean("IS_AP_GUIDE", isApGuide)
    }

    fun showCancelDialog() {
        // The confirm button has no handler, so it only closes the dialog and the guide continues.
        BLAlertDialog.Builder(this)
            .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
            .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup), null)
            .setCacelButton(
                BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup)
            ) { _ ->
                toHomeActivity()
            }.show()
    }

    private fun toHomeActivity() {
        Router.navigateTo(this, "HomePageUpdateActivity")
    }

    fun showEnableWifiDialog() {
        // Allow tries to turn Wi-Fi on directly and falls back to the Wi-Fi settings dialog when
        // that returns false. Not allow goes straight to that dialog.
        mDialog = BLAlertDialog.Builder(this)
            .setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_allowed_wlane_notice))
            .setCacelButton(
                BLMultiResourceFactory.text(R.string.common_device_congfig_not_allow)
            ) { _ ->
                showWifiSetDialog()
            }.setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_allow)) { _ ->
                if (!enableWifi()) {
                    showWifiSetDialog()
                }
            }
        mDialog?.show()
    }

    /**
     * Returns the result of setWifiEnabled(true). It returns false when the service is missing or
     * the call throws, which makes the caller fall back to the settings dialog.
     */
    private fun enableWifi(): Boolean {
        try {
            val wifiManager = applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager?
            if (wifiManager != null) {
                return wifiManager.setWifiEnabled(true)
            }
        } catch (e: Exception) {
            BLLogUtils.e(TAG, "enableWifiError$e")
        }
        return false
    }

    fun showWifiSetDialog() {
        mDialog = BLAlertDialog.Builder(this)
            .setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_sure_homewifi_notice))
            .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
            .setConfimButton(
                BLMultiResourceFactory.text(R.string.common_device_congfig_connect)
            ) { _ ->
                toWifiSettingPage()
            }
        mDialog!!.show()
    }

    @SuppressLint("SetTextI18n")
    open fun showBlueScanLayout() {
        // Returns while a countdown is running, so repeated calls never restart the countdown or
        // stack a second one.
        if (countdownJob != null && countdownJob?.isActive == true) {
            return
        }
        mBinding.llSearchBlue.visibility = View.VISIBLE
        isScanningFlow.value = true

        // Runs in lifecycleScope, so the countdown is cancelled when the activity is destroyed.
        countdownJob = lifecycleScope.launch {
            val originalText = BLMultiResourceFactory.text(R.string.common_device_congfig_get_started)
            // Count down from 20, one step per second
            for (i in 0 until 20) {
                // With i from 0 to 19 this shows (20) down to (1), each for one second, which is
                // about 20 s before the reset below.
                val remaining = 20 - i
                mBinding.btnNext.text = "$originalText($remaining)"
                delay(1000)
            }
            // Reset after 20 seconds
            mBinding.btnNext.text = originalText
            isScanningFlow.value = false // Scan ends, switch back to normal state
        }
    }

    open fun showLoading(isLoading: Boolean) {
        // Showing the gif also loads it into the view again. Hiding it only sets the view to GONE.
        mBinding.ivH5Loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            val builder =
                BLImageLoader.loadLocalGif(this@BaseGuideActivity, R.mipmap.h5_loading)
            builder.fitCenter().into(mBinding.ivH5Loading)
        }
    }

    fun showLocationSetDialog() {
        // Cancel finishes the whole screen. Go-to-settings opens the location settings page and
        // leaves this screen open underneath.
        mDialog = BLAlertDialog.Builder(this)
            .setTitle(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service))
            .setMessage(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service_gps))
            .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)) { _ ->
                finish()
            }.setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set)) { _ ->
                toLocationSettingPage()
            }
        mDialog!!.show()
    }

    @SuppressLint("MissingPermission")
    open fun openBluetooth() {
        try {
            val enableBtIntent = Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE
            )
            openBluetoothLauncher.launch(enableBtIntent)
        } catch (e: Throwable) {
            isPermissionDeniedOpenBlueTooth = true
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_config_open_bluetooth))
        }
    }

    fun registerBluetoothReceiver() {
        // Each call creates and registers a new receiver and replaces the stored reference. The
        // callback checks permission before scanning when the radio turns on, and shows a toast
        // when it turns off.
        bluetoothStateReceiver = BluetoothStateReceiver().apply {
            registerBluetoothReceiver(this@BaseGuideActivity) { isBluetoothOn ->
                if (isBluetoothOn) {
                    if (BlCheckPermissionUtil.isGrantBluetoothPermission()) {
                        // The permission is held but the view model still reports Bluetooth off,
                        // so any BLE config is stopped instead of starting a scan.
                        if (!blueScanViewModel.isBluetoothEnabled()) {
                            blueScanViewModel.stopBleConfig()
                        } else {
                            startBleScan()
                        }
                    } else {
                        // The permission is missing, so the code requests it and scans only once
                        // it is granted.
                        BLAppPermissionUtils.permission("custom.permission-group.BLE")
                            .callback(object : BLAppPermissionUtils.FullCallback {
                                override fun onGranted(granted: List<String>?) {
                                    startBleScan()
                                }

                                override fun onDenied(
                                    granted: List<String>?,
                                    denied: List<String>?,
                                    deniedForever: List<String>?
                                ) {
                                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_bt_no_permission))
                                }
                            })
                            .request()
                    }
                } else {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_config_open_bluetooth))
                }
            }
        }
    }

    private fun toLocationSettingPage() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun toWifiSettingPage() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    fun unregisterBluetoothReceiver() {
        try {
            // Runs only when a receiver is registered, and clears the reference so that a second
            // call does nothing. Errors while unregistering are logged, not thrown.
            bluetoothStateReceiver?.run {
                unregisterBluetoothReceiver(this@BaseGuideActivity)
                bluetoothStateReceiver = null
            }
        } catch (e: Exception) {
            BLLogUtils.e(TAG, "unregisterBluetoothReceiver error: " + e.message)
        }
    }

    fun startBleScan() {
        // The countdown UI starts on the first call only. Later calls go straight to starting the
        // scan again.
        if (!isTimerStarted) {
            isTimerStarted = true
            showBlueScanLayout()
        }
        if (mScanListener == null) {
            mScanListener = object : BlueScanViewModel.ScanListener {
                override fun scanResult(
                    bluetoothDevice: BluetoothDevice,
                    deviceType: Int,
                    subDeviceType: Int,
                    broadcast: String
                ) {
                    // 检查设备是否已存在
                    for (bluetoothScanModel in bluetoothScanModelList) {
                        // A device already in the list, compared by address, only gets its
                        // last-seen time refreshed, so repeated advertisements never trigger
                        // navigation again.
                        if (bluetoothScanModel.bluetoothDevice?.address == bluetoothDevice?.address) {
                            bluetoothScanModel.currentScanTime = System.currentTimeMillis()
                            return
                        }
                    }

                    // 创建新设备并添加到列表
                    val scanModel = BluetoothScanModel(
                        bluetoothDevice,
                        deviceType,
                        subDeviceType,
                        broadcast,
                        System.currentTimeMillis()
                    )
                    bluetoothScanModelList.add(scanModel)

                    // 跳转到配置页面
                    val guidePath = if (isApGuide) "AP配网" else "一键配网"
                    // Every new device reaches this call, but the atomic flag lets only the first
                    // through. Later devices are only added to the list.
                    toDeviceConfigWifiInfoActivity(
                        scanModel.bluetoothDevice,
                        scanModel.isSupport5g(),
                        ConfigType.BLUE,
                        guidePath
                    )
                }

                override fun removeScanResult(bluetoothDevice: BluetoothDevice) {

                }
            }
        }

        // Runs on every startBleScan call and always passes the same listener.
        blueScanViewModel.startBleConfig(mScanListener)
    }

    fun toDeviceConfigWifiInfoActivity(
        device: BluetoothDevice?,
        is5g: Boolean,
        configType: ConfigType,
        path: String?,
    ) {
        // 【最终防御】 CAS (Compare-And-Set) 原子操作，防止Race Condition
        // 只有当 isNavigatingToConfig 从 false 变为 true 时，返回 true，代表抢锁成功
        if (!isNavigatingToConfig.compareAndSet(false, true)) {
            BLLogUtils.d(TAG, "已经有通道触发了跳转，拦截本次重复跳转. 类型: $configType")
            return
        }
        // The extras are the device, 5G support, the path label, the config type and the category.
        // The last two are cast to Parcelable to select that putExtra overload.
        val activityIntent = Intent()
        activityIntent.setClass(this, DeviceConfigWifiInfoActivity::class.java)
        activityIntent.putExtra("scan_blue_device", device)
        activityIntent.putExtra("IS_SUPPORT_5G", is5g)
        activityIntent.putExtra("DEVICE_GUIDE_PATH", path)
        activityIntent.putExtra("INTENT_CONFIG_TYPE", configType as Parcelable)
        activityIntent.putExtra(
            "DEVICE_CATEGORY_TYPE",
            mDeviceCategoryType as Parcelable
        )

        startActivity(activityIntent)
        // This screen finishes right after starting the config page, so pressing back there does
        // not return here.
        finish()
    }

    /**
     * Registered in a property initializer, so it exists before the activity reaches STARTED, as
     * registerForActivityResult requires.
     */
    private val openBluetoothLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // RESULT_OK clears the declined flag and starts scanning. Any other code,
                // including the user backing out, sets the flag so that initBlueToothPermission
                // does not ask again.
                isPermissionDeniedOpenBlueTooth = false
                startBleScan()
            } else {
                isPermissionDeniedOpenBlueTooth = true
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_config_open_bluetooth))
            }
        }

    open fun checkLocationPermission() {
        // Whether the permission was already granted or is granted after the request, the subclass
        // hook runs. A denial shows a dialog pointing to location settings, and the guide stays
        // open.
        if (!BLAppPermissionUtils.isGranted("android.permission-group.LOCATION")) {
            BLAppPermissionUtils.permission("android.permission-group.LOCATION").callback(object : BLAppPermissionUtils.FullCallback{
                override fun onGranted(permissions: List<String?>?) {
                    onLocationPermissionGranted()
                }
                override fun onDenied(granted: List<String?>?, denied: List<String?>?, deniedForever: List<String?>?) {
                    BLAlertDialog.Builder(this@BaseGuideActivity)
                        .setTitle(
                            BLMultiResourceFactory.text(
                                R.string.common_general_permission_turn_on_location
                            )
                        )
                        .setMessage(
                            BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service_obtain_wifi)
                        )
                        .setConfimButton(
                            BLMultiResourceFactory.text(R.string.common_general_button_goto_set)
                        ) { _ ->
                            toLocationSettingPage()
                        }
                        .setCacelButton(
                            BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                            null
                        )
                        .show()
                }
            }).request()
        } else {
            onLocationPermissionGranted()
        }

    }

    /**
     * UI state holder whose defaults are single-button mode, not enabled and not scanning.
     */
    data class GuideUiState(
        val mode: Mode = Mode.SINGLE_BUTTON,
        val enable: Boolean = false,
        val isScanningState: Boolean = false
    ){
        enum class Mode{
            DOUBLE_BUTTON,
            SINGLE_BUTTON,
            CHECKLOCATION_SAVE
        }
    }
}
