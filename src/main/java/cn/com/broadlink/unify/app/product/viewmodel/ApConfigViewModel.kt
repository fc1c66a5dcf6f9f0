/*
 * Drives the phone-to-device access-point pairing flow and reports progress to the UI through
 * configEventViewModel. startApConfig calls the SDK AP config on an IO thread once a second until
 * it succeeds or 30 seconds pass, and stores the resulting did in mApConfigDid. startAPDeviceScan
 * then pairs the device with that did, so it has an effect only after a successful startApConfig.
 * startCheckWifiSsid polls whether the phone has joined the expected network, and
 * showWifiErrorDialog lets the user open Wi-Fi settings or retry the scan. stopApConfig and
 * onCleared cancel the background jobs, and analytics steps are recorded only while
 * ConfigNetLogHelper holds a log.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import cn.com.broadlink.base.BLConfigParam
import cn.com.broadlink.sdk.BLLet
import cn.com.broadlink.sdk.result.controller.BLAPConfigResult
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.main.common.AppServiceManager
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo
import cn.com.broadlink.unify.app.product.viewmodel.base.BaseConfigViewModel
import cn.com.broadlink.unify.app.product.viewmodel.event.ApEvent
import cn.com.broadlink.unify.app.product.viewmodel.event.BaseConfigEvent
import cn.com.broadlink.unify.libs.data_logic.analytics.ConfigNetLogHelper
import cn.com.broadlink.unify.libs.data_logic.analytics.KeyPoint
import cn.com.broadlink.unify.libs.data_logic.analytics.StepRecode
import cn.com.broadlink.unify.libs.data_logic.analytics.error.ConfigApError
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlTimeUtils
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.util.BlConnectWifiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class ApConfigViewModel(configEventViewModel: ConfigEventViewModel) :
    BaseConfigViewModel(configEventViewModel) {

    /**
     * Set only inside startApConfig after a successful SDK result, and stopApConfig does not reset
     * it; while it is null, startAPDeviceScan returns without doing anything.
     */
    var mApConfigDid: String? = null

    /**
     * Kept so that stopApConfig can cancel the polling loop; a later startApConfig call replaces
     * the reference without cancelling the earlier job.
     */
    private var getApConfigIdJob: Job? = null
    private var checkPasswordJob: Job? = null


    /**
     * Built on the first call and reused afterwards, so the message keeps the SSID passed on that
     * first call.
     */
    private var mWifiConnectDialog: BLAlertDialog? = null

    companion object {
        const val FIRST_AP_CONFIG_TIME_OUT = 30
    }

    fun showWifiErrorDialog(activity: Activity, mWifiInfo: BLWifiInfo) {
        if (mWifiConnectDialog == null) {
            mWifiConnectDialog = BLAlertDialog.Builder(activity)
                .setMessage(
                    BLMultiResourceFactory.text(
                        R.string.common_device_congfig_sure_phone_conncet_wifi,
                        mWifiInfo.ssid
                    )
                )
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)) {
                    // Cancel does more than close the dialog: it retries the pairing scan with the
                    // stored did.
                    startAPDeviceScan()
                }
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_connect)) {
                    activity.startActivity(
                        Intent(
                            Settings.ACTION_WIFI_SETTINGS
                        )
                    )
                }
        }
        // Prevents a second show() when the dialog is already on screen, for example when the
        // check reports a wrong network repeatedly.
        if (mWifiConnectDialog?.isShowing != true) {
            mWifiConnectDialog?.show()
        }
    }

    /**
     * 开启 AP扫描(获得设备 mac)
     */
    fun startAPDeviceScan() {
        // This step needs the did from startApConfig, so it stops here until that step has
        // succeeded.
        val apConfigDid = mApConfigDid ?: return
        val setpRecode = StepRecode(
            "第二步AP配网扫描配对设备，获取设备的mac地址",
            BlTimeUtils.getFormatTime()
        )
        val keypoints = mutableSetOf<KeyPoint>()
        keypoints.add(KeyPoint("第二步AP配网超时时间", 120))
        // The step record and the AP config type go to the shared pairing routine in the base view
        // model.
        pairApOrSmartDevice(apConfigDid, setpRecode, ConfigType.AP)
    }

    /**
     * Android reports a connected SSID wrapped in double quotes. Example: "\"Home\"" becomes
     * "Home", while Home stays Home. Null and empty input are returned unchanged.
     */
    private fun dealSsid(ssid: String?): String? {
        var newSsid = ssid
        if (!TextUtils.isEmpty(newSsid)) {
            if (newSsid!!.startsWith("\"") && newSsid.endsWith("\"")) {
                newSsid = newSsid.substring(1, newSsid.length - 1)
            }
        }
        return newSsid
    }

    /**
     * Returns null when no config log is active, and logApConfigSuccess then skips recording the
     * step.
     */
    private fun initLogStep(wifiInfo: BLWifiInfo): StepRecode? {
        if (ConfigNetLogHelper.getConfigNetLog() != null) {
            //1. 获取ap配网的did
            val setpRecode = StepRecode(
                "第一步:获取ap配网的did",
                BlTimeUtils.getFormatTime()
            )

            val keypoints = hashSetOf<KeyPoint>()
            keypoints.add(KeyPoint("第一步ap配网超时时间", FIRST_AP_CONFIG_TIME_OUT))
            // The password is masked so that only the SSID reaches the analytics log.
            keypoints.add(KeyPoint("配网名称和密码", "${wifiInfo.ssid}/******"))
            keypoints.add(
                KeyPoint(
                    "配网Host",
                    AppServiceManager.getInstance().serverInfo(BLAppUtils.getApp()).host
                )
            )
            keypoints.add(
                KeyPoint(
                    "配网gateway",
                    AppServiceManager.getInstance().serverInfo(BLAppUtils.getApp()).deviceHttpServer
                )
            )
            keypoints.add(
                KeyPoint(
                    "配网长连接",
                    AppServiceManager.getInstance().serverInfo(BLAppUtils.getApp()).deviceTcpServer
                )
            )
            setpRecode.keyPoint = keypoints

            return setpRecode
        }
        return null
    }

    /**
     * Blocking SDK call, so callers must run it off the main thread, as startApConfig does on
     * Dispatchers.IO.
     */
    fun apConfig(ssid: String?, password: String?, security: Int): BLAPConfigResult? {
        val param = BLConfigParam()
        param.put("CONTROLLER_LOCAL_TIMEOUT", "4000")
        return BLLet.Controller.deviceAPConfig(
            ssid,
            password,
            security,
            2,
            null,
            param
        )
    }

    /**
     * 开启 AP配网
     */
    fun startApConfig(blWifiInfo: BLWifiInfo) {
        BLLogUtils.d(TAG, "startApConfig————————wifiInfo:" + blWifiInfo.ssid)
        val setpRecode = initLogStep(blWifiInfo)
        getApConfigIdJob = viewModelScope.launch {
            try {
                // 30 * 1000 = 30000 ms bound the whole retry loop, including any SDK call still
                // running.
                withTimeout(FIRST_AP_CONFIG_TIME_OUT * 1000L) {
                    while (isActive) {
                        val baseResult = withContext(Dispatchers.IO) {
                            apConfig(
                                blWifiInfo.ssid,
                                blWifiInfo.password,
                                blWifiInfo.type
                            )
                        }
                        BLLogUtils.d(TAG, "baseResult:" + baseResult?.error)
                        // A null or failed result falls through to the one-second delay and
                        // another attempt.
                        if (baseResult?.succeed() == true) {
                            // Without a did, build one from the zero-padded MAC
                            mApConfigDid = if (TextUtils.isEmpty(baseResult.did) &&
                                !TextUtils.isEmpty(baseResult.mac)
                            ) {
                                "00000000000000000000${baseResult.mac.replace(":", "")}"
                            } else {
                                baseResult.did
                            }

                            // mApConfigDid can be empty here only when both did and mac came back
                            // empty.
                            BLLogUtils.d(TAG, "获取到了 ApConfig did:$mApConfigDid")

                            // Progress step 1 tells the UI that the first stage finished, so it
                            // can move on to the device scan.
                            configEventViewModel.sendBaseConfigEvent(
                                BaseConfigEvent.ConfigProgress(
                                    ConfigType.AP, 1
                                )
                            )
                            // Leaving the loop lets withTimeout return normally, so the catch is
                            // skipped and only finally runs.
                            break
                        }
                        delay(1000)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                BLLogUtils.d(TAG, "BleConfigTimeOut$e")
                // Only the timeout is caught. A cancel from stopApConfig raises a plain
                // CancellationException, which goes straight to finally without an error event.
                logApConfigTimeout(e)
                configEventViewModel.sendBaseConfigEvent(ApEvent.ApConfigError("获取ApConfigDid失败"))
            } finally {
                // finally runs on success, timeout and cancellation, but records success only when
                // a did was obtained.
                if (mApConfigDid != null) {
                    logApConfigSuccess(setpRecode, mApConfigDid)
                    ConfigNetLogHelper.getConfigNetLog()?.apWifiInfoLog =
                        ConfigNetLogHelper.getApWifiConfigLog()
                }
                BLLogUtils.d(TAG, "AP config finished. Disconnecting from AP Wi-Fi.")
                // The phone is taken off the device's AP in every outcome, so it can return to its
                // normal network.
                BlConnectWifiUtils.disconnectApWifi()
            }
        }
    }

    fun startCheckWifiSsid(wifiInfo: BLWifiInfo) {
        // Polls every 2 seconds until the phone is on the expected SSID or the job is cancelled.
        checkPasswordJob = viewModelScope.launch {
            while (isActive) {
                delay(2000)
                val mWifiManager =
                    BLAppUtils.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager
                // With Wi-Fi off, a network-failure toast appears after one more second and the
                // loop keeps polling without sending an event.
                if (mWifiManager.wifiState != WifiManager.WIFI_STATE_ENABLED) {
                    delay(1000)
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure))
                } else {
                    val result = isSsidRight(wifiInfo)
                    // A false result is sent on every pass, so listeners can receive it many times
                    // before a true one ends the loop.
                    configEventViewModel.sendBaseConfigEvent(ApEvent.CheckSsidResult(result))
                    if (result) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Needs an exact, case-sensitive match after the quotes are stripped. A disabled radio or a
     * missing connection gives false.
     */
    private fun isSsidRight(wifiInfo: BLWifiInfo): Boolean {
        val mWifiManager =
            BLAppUtils.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (mWifiManager.wifiState != WifiManager.WIFI_STATE_ENABLED) {
            return false
        }
        val connectionInfo: WifiInfo? = mWifiManager.connectionInfo
        val ssid: String? = dealSsid(connectionInfo?.ssid)
        return wifiInfo.ssid == ssid
    }

    private fun logApConfigSuccess(
        setpRecode: StepRecode?,
        mApConfigDid: String?
    ) {
        val configNetLog = ConfigNetLogHelper.getConfigNetLog()
        // Both the active log and the step from initLogStep are required; otherwise nothing is
        // recorded.
        if (configNetLog != null && setpRecode != null) {
            configNetLog.endTime = BlTimeUtils.getFormatTime()
            // keyPoint holds the set that initLogStep assigned, so the did is added to the same
            // step.
            setpRecode.keyPoint?.add(
                KeyPoint(
                    "apConfigDid",
                    mApConfigDid
                )
            )
            configNetLog.addStep(
                setpRecode
            )
        }
    }

    /**
     * Records the failure and closes the log, with costTime computed from the log's own start time
     * to the new end time.
     */
    private fun logApConfigTimeout(e: Exception) {
        val configNetLog = ConfigNetLogHelper.getConfigNetLog()
        if (configNetLog != null) {
            configNetLog.addConfigError(ConfigApError.addGetApConfigIdFailure(e.message))
            configNetLog.endTime = BlTimeUtils.getFormatTime()
            configNetLog.costTime = BlTimeUtils.getTimeDiff(
                configNetLog.startTime,
                configNetLog.endTime
            )
        }
    }

    /**
     * 停止 AP配网
     */
    fun stopApConfig() {
        mWifiConnectDialog?.dismiss()
        // Cancelling this job triggers its finally block, which records a did if one was already
        // obtained and disconnects the AP Wi-Fi.
        getApConfigIdJob?.cancel()
        getApConfigIdJob = null
        checkPasswordJob?.cancel()
        checkPasswordJob = null
    }

    override fun onCleared() {
        super.onCleared()
        // Disconnects first, and the cancelled job's finally may disconnect a second time as it
        // unwinds.
        BlConnectWifiUtils.disconnectApWifi()
        stopApConfig()
    }
}
