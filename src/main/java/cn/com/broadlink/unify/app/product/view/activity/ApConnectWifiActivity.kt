/*
 * Guides the user to join the phone to a device's access-point Wi-Fi, then moves on to the
 * add-device screen once that link is detected. initView reads the target Wi-Fi from the intent,
 * asks the view model for permissions, and starts collectors. Location permission starts or stops
 * a Wi-Fi scan, connection-state results drive the loading dialog and navigation, a loading flow
 * toggles a generic spinner, and on each resume the network status is checked against the current
 * SSID and IP. The activity reads and writes flags held in the view model (isAutoConnectSuccess,
 * isOnStoped, scanWifiJob), and onStop sets isOnStoped, which the resume check depends on.
 */
package cn.com.broadlink.unify.app.product.view.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils
import cn.com.broadlink.tool.libs.common.tools.orZero
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.uiwidget.dialog.LoadingDialogUtil
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.databinding.ActivityApConnectWifiBinding
import cn.com.broadlink.unify.app.main.activity.HomepageActivity
import cn.com.broadlink.unify.app.product.model.ApWifiConnectionState
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo
import cn.com.broadlink.unify.app.product.viewmodel.ApConnectViewModel
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import kotlinx.coroutines.launch

class ApConnectWifiActivity :
    BaseKtActivity<ActivityApConnectWifiBinding>() {
    var TAG = "ApConnectWifiActivity"
    private val mAppConnectViewModel: ApConnectViewModel by viewModels()
    /**
     * Taken from the "INTENT_WIFI" extra in initView; it stays null if the extra is absent and is
     * forwarded as-is to both follow-up screens.
     */
    private var wifiInfo: BLWifiInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_ap_connect_wifi
    }
    /**
     * Only the leave button has an action: it opens the home page without finishing this activity;
     * the continue button gets a null listener.
     */
    private fun showCancelDialog() {
        BLAlertDialog.Builder(this)
            .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
            .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup), null)
            .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup)) { toHomeActivity() }
            .show()
    }

    /**
     * Called from several collectors; each call starts a new add-device screen with config type 1
     * and then finishes this one, so back navigation skips this page.
     */
    private fun toAddDevicePageActivity() {
        val intent = Intent()
        intent.setClass(this, FindDeviceAddActivity::class.java)
        intent.putExtra("INTENT_CONFIG_TYPE", 1)
        intent.putExtra("INTENT_WIFI", wifiInfo)
        startActivity(intent)
        finish()
    }

    private fun toHomeActivity(){
        startActivity(Intent(this, HomepageActivity::class.java))
    }

    override fun initMultiLanguage() {
        mBinding.tvGoSetting.text = BLMultiResourceFactory.text(R.string.common_account_de_link)
        mBinding.tvWifiHelpLink.text = BLMultiResourceFactory.text(R.string.common_device_congfig_cannot_find_ssid)
        mBinding.tvHintTitle.text = BLMultiResourceFactory.text(R.string.common_device_congfig_connect_phone_to_device)
        mBinding.tvHint2.text = BLMultiResourceFactory.text(R.string.common_device_congfig_connect_to_homewif_tip3)
        val hint1Text = BLMultiResourceFactory.text(R.string.common_device_congfig_connect_phone_to_device_tips1)
        val ssidText = BLMultiResourceFactory.text(R.string.common_device_hot_spot)
        // Highlight the hotspot name inside the hint text
        if (hint1Text.contains(ssidText)) {
            // ssidText is used as a regex pattern, not literal text. For "Connect to X now" with
            // ssidText "X" the split gives ["Connect to ", " now"], and the three styled pieces
            // rebuild the sentence with X bold in the theme color.
            val accountTextSplitter = Regex(ssidText)
            val splitterAccounts = accountTextSplitter.split(hint1Text)
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // dropLastWhile removes a trailing empty piece, so a hint ending with the hotspot name
            // yields one piece and, like a name that occurs twice, keeps the unstyled layout text.
            if (splitterAccounts.size == 2) {
                val spanUtils = BLSpanUtils().apply {
                    append(splitterAccounts[0]).setForegroundColor(ResourcesCompat.getColor(resources, R.color.text_emphasis, null))
                    append(ssidText).setBold().setForegroundColor(ResourcesCompat.getColor(resources, R.color.theme_normal, null))
                    append(splitterAccounts[1]).setForegroundColor(ResourcesCompat.getColor(resources, R.color.text_emphasis, null))
                }
                mBinding.tvHint1.text = spanUtils.create()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleBackgroundColor(resources.getColor(R.color.title_bg_white))
        // Read before setListener so the click handlers and navigation see the passed Wi-Fi info.
        wifiInfo = intent.getParcelableExtra<BLWifiInfo>("INTENT_WIFI")
        setListener()
        mAppConnectViewModel.requestPermissions(this)
        // launchWhenStarted suspends these collectors while the activity is stopped and resumes
        // them when it starts again.
        lifecycleScope.launchWhenStarted {
            mAppConnectViewModel.registerNetworkReceiver(this@ApConnectWifiActivity)
        }
        lifecycleScope.launchWhenStarted {
            // A null value means permission is not yet known and is ignored; true starts the scan,
            // false stops it.
            mAppConnectViewModel.isLocationPermissionEnable.collect {
                it?.let {
                    if(it == true){
                        BLLogUtils.d(TAG,"startScanWifi-----")
                        mAppConnectViewModel.startScanWifi()
                    }else{
                        mAppConnectViewModel.stopScanWifi()
                    }
                }
                BLLogUtils.d(TAG,"isLocationPermissionEnable${it}")
            }
        }
        lifecycleScope.launchWhenStarted {
            mAppConnectViewModel.connectApWifiResult.collect{
                // Once the resume check has marked an auto-connect success, any emission from this
                // flow navigates, whatever state it carries; this is how navigation deferred
                // during an active scan completes.
                if(mAppConnectViewModel.isAutoConnectSuccess){
                    BLLogUtils.d(TAG, "跳转到添加设备页面")
                    LoadingDialogUtil.hideLoading()
                    toAddDevicePageActivity()
                }else{
                    BLLogUtils.d(TAG, "connectApWifiResult: $it")
                    when(it){
                        is ApWifiConnectionState.Connecting ->{
                            LoadingDialogUtil.showLoading(this@ApConnectWifiActivity, BLMultiResourceFactory.text(R.string.common_ap_scanning_wifi))
                        }
                        is ApWifiConnectionState.Success -> {
                            val retentionTime = it.retentionTime
                            retentionTime?.let { _retentionTime ->
                                BLLogUtils.d(TAG, "剩余扫描时间$_retentionTime")
                                // A non-positive remaining time falls back to five seconds: 0 or
                                // -200 becomes 5000 ms, while 3000 is passed through unchanged to
                                // checkWifiState.
                                val remainingTime = if (_retentionTime.orZero() <= 0) 5000L else _retentionTime  // 默认5秒
                                mAppConnectViewModel.checkWifiState(this@ApConnectWifiActivity, remainingTime) { result ->
                                    BLLogUtils.d(TAG, "checkWifiState————$result")
                                    if (result) {
                                        toAddDevicePageActivity()
                                    }
                                }
                            } ?: run {
                                BLLogUtils.d(TAG, "toAddDevicePageActivity--")
                                LoadingDialogUtil.hideLoading()
                                toAddDevicePageActivity()
                            }
                        }
                        is ApWifiConnectionState.ScanTimeout ->{
                            BLLogUtils.d(TAG, "扫描超时")
                            mAppConnectViewModel.stopScanWifi()
                            LoadingDialogUtil.hideLoading()
                        }
                        is ApWifiConnectionState.Failure -> {
                            val error = it.errorMessage
                            mAppConnectViewModel.stopScanWifi()
                            BLLogUtils.d(TAG, "连接失败，错误信息: $error")
                            LoadingDialogUtil.hideLoading()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            mAppConnectViewModel.uiLoadingState.collect{
                it?.let {
                    if (it.isLoading == true) {
                        LoadingDialogUtil.showLoading(this@ApConnectWifiActivity)
                    } else {
                        LoadingDialogUtil.hideLoading()
                    }
                }
            }
        }
        // repeatOnLifecycle restarts this block on every resume, so IP and SSID are re-read after
        // the user returns from the system Wi-Fi settings. They are captured once per resume, not
        // per networkStatus emission.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val ip = BLNetworkUtils.localIp(this@ApConnectWifiActivity)
                val wifiSSid = BLNetworkUtils.wifiSSID(this@ApConnectWifiActivity)
                BLLogUtils.d(TAG, "repeatOnLifecycle_ip${ip}wifiSSid---${wifiSSid}")
                mAppConnectViewModel.networkStatus.collect { networkStatus ->
                  if(networkStatus && mAppConnectViewModel.isApWifi(wifiSSid,ip)){
                      BLLogUtils.d(TAG, "isAutoConnectSuccess true")
                      mAppConnectViewModel.isAutoConnectSuccess = true
                      if(mAppConnectViewModel.scanWifiJob?.isActive == true){
                          BLLogUtils.d(TAG,"正在扫描wifi列表111")
                      }else{
                          BLLogUtils.d(TAG, "toAddDevicePageActivity")
                          toAddDevicePageActivity()
                      }
                  }else if(mAppConnectViewModel.isLocationPermissionEnable.value == true){
                      // The fallback check runs only when no scan is active and the activity has
                      // been stopped at least once (isOnStoped is only set to true in this class).
                      // The callback stops both scan and check before navigating on a true result.
                      if(mAppConnectViewModel.scanWifiJob?.isActive != true && mAppConnectViewModel.isOnStoped){
                          mAppConnectViewModel.checkWifiState(this@ApConnectWifiActivity, null) { result ->
                              mAppConnectViewModel.stopScanWifi()
                              mAppConnectViewModel.stopCheckWifi()
                              if (result) {
                                  toAddDevicePageActivity()
                              }
                          }
                      }else{
                          BLLogUtils.d(TAG, "还在扫描wifi列表222")
                      }
                  }else{
                      BLLogUtils.d(TAG, "还在扫描wifi列表222")
                  }
                }
            }
        }
    }

    /**
     * Marks the stop in the view model, which enables the resume-time fallback check, and stops
     * scanning while the screen is hidden.
     */
    override fun onStop() {
        super.onStop()
        mAppConnectViewModel.isOnStoped = true
        mAppConnectViewModel.stopScanWifi()
    }
    fun setListener(){
        // The left title button asks for confirmation instead of leaving directly.
        addLeftBtn(
            BLMultiResourceFactory.text(R.string.common_general_button_cancel),
            resources.getColor(R.color.text_hint),
            object : OnSingleClickListener() {
                override fun doOnClick(view: View) {
                    showCancelDialog()
                }
            })
        // Scanning is stopped before opening the system Wi-Fi settings; on return, the resume
        // block re-evaluates the connection.
        mBinding.tvGoSetting.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(view: View) {
                mAppConnectViewModel.stopScanWifi()
                val wifiSettingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(wifiSettingsIntent)
            }
        })
        // Opens the help screen with the same extras as the add-device screen but does not finish
        // this activity, so the user can come back.
        mBinding.tvWifiHelpLink.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(view: View) {
                val intent = Intent()
                intent.setClass(this@ApConnectWifiActivity, ApConfigNotFoundWifiActivity::class.java)
                intent.putExtra("INTENT_CONFIG_TYPE", 1)
                intent.putExtra("INTENT_WIFI", wifiInfo)
                startActivity(intent)
            }
        })
    }
}
