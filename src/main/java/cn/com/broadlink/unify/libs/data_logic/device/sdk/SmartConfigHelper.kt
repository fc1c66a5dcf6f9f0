/*
 * Provisions a device onto Wi-Fi: one shared helper sends the SSID and password either as JSON
 * requests through BLNetwork's requestDispatch or through BLLet's deviceConfig call.
 * smartConfigDeivce starts a coroutine on the IO dispatcher that repeats the config request until
 * it succeeds, the timeout expires or the stop flag is set. Alongside it, a once-per-second timer
 * task is given the same coroutine object so it can read the found device's address and did.
 * smartConfigCancel, which is called by callers and by the coroutine's scanDeviceCancel, sets the
 * flag, cancels the scope, sends the cancel for the chosen path and stops the timer; mIsOpenSdk
 * chooses the path at both ends.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk

import cn.com.broadlink.blnetwork.BLNetwork
import cn.com.broadlink.sdk.BLLet
import cn.com.broadlink.sdk.param.controller.BLDeviceConfigParam
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils
import cn.com.broadlink.unify.libs.data_logic.device.intfs.callback.IDevConfigListener
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.util.Timer

class SmartConfigHelper private constructor() {
    private var coroutineScope: CoroutineScope? = null

    companion object {
        /**
         * The lazy holder means the init block, and so the network_init request, runs once, on the
         * first getInstance call.
         */
        private val mSmartConfigHelper: SmartConfigHelper by lazy {
            SmartConfigHelper()
        }
        /**
         * Built from the app's files directory and shared by every JSON request this class
         * dispatches.
         */
        var mBlNetwork : BLNetwork = BLNetwork.getInstanceBLNetwork(BLAppUtils.getApp().filesDir.absolutePath, null)
        /**
         * api_id and command hold the key names used in every JSON request sent to
         * requestDispatch.
         */
        var api_id = "api_id"
        var command = "command"
        var licenseValue = "YOUR_LICENSE_VALUE"
        var typeLicenseValue = "YOUR_TYPE_LICENSE_VALUE"

        fun getInstance(): SmartConfigHelper {
            return mSmartConfigHelper
        }
    }

    /**
     * The network_init request carries the license fields; its reply is only logged, so a failed
     * init goes unnoticed here.
     */
    init {
        val s= JsonObject().apply {
            addProperty(api_id,1)
            addProperty(command,"network_init")
            addProperty("license",licenseValue)
            addProperty("type_license",typeLicenseValue)
        }.toString()
        BLLogUtils.d("opensdk", "init: " + mBlNetwork.requestDispatch(s))

    }

    /**
     * Checked by the config loop on each pass; smartConfigCancel sets it to true and each new
     * start resets it to false.
     */
    private var isStopSmartConfigHelper:Boolean = false
    private var mScanNewDeivceTimer: ScanNewDeivceTimer? = null

    /**
     * Non-null only while a scan timer exists; cancelTimer uses it as the guard, so stopProbe runs
     * only when a timer was present.
     */
    private var mScanDeviceTimer: Timer? = null

    private fun cancelTimer() {
        mScanDeviceTimer?.let {
            BLLogUtils.d("opensdk", "SmartConfigHelper_cancelTimer_stopConfig")
            it.cancel()
            mScanDeviceTimer = null
            BLLet.Controller.stopProbe()
        }
    }
    /**
     * Cancel request for the BLNetwork path; the reply is only logged.
     */
    private fun openSdkConfigCancel() {
        val jsonCancel= JsonObject().apply {
            addProperty(api_id, 10001)
            addProperty(command, "cancel_easyconfig")

        }
        JsonObject()
        val jsonCancelString = jsonCancel.toString()
        BLLogUtils.d("opensdk","easyConfig cancel param: $jsonCancelString")
        BLLogUtils.d("opensdk", "easyConfig cancel return: " + mBlNetwork.requestDispatch(jsonCancelString))

    }
    /**
     * The flag is set before the scope is cancelled, so the loop condition fails on its next check
     * even if a blocking request call returns first.
     */
    fun smartConfigCancel(mIsOpenSdk:Boolean) {
        isStopSmartConfigHelper = true

            coroutineScope?.cancel()
        if (mIsOpenSdk){
            openSdkConfigCancel()
        }else {
            BLLet.Controller.deviceConfigCancel()
        }
        cancelTimer()

    }

    // 发包
    fun smartConfigDeivce(
        ssid: String,
        wifiPwd: String,
        wifiKey: Int,
        regionList: List<String>?,
        confirmTimeOut: Int,
        iBLDevConfigListener: IDevConfigListener,
        needScanNewDevice: Boolean ,
        mIsOpenSdk: Boolean
    ) {
        // Reset so that a cancel left over from a previous run does not end this loop at once.
        isStopSmartConfigHelper = false
        val mBLDeviceConfigParam = BLDeviceConfigParam().also {
            it.ssid = ssid
            it.password = wifiPwd
            // The phone's Wi-Fi gateway; the BLNetwork path sends it as "dst".
            it.gatewayaddr = BLNetworkUtils.wifiGateWay(BLAppUtils.getApp())
            it.version = if (!mIsOpenSdk) 3 else wifiKey
        }


        // One instance is shared: the coroutine writes mDevAddr and mConfigDid, and the timer task
        // reads them through ConfigParamProvider.
        val mSmartConfigCoroutine = SmartConfigCoroutine(confirmTimeOut, mBLDeviceConfigParam,mIsOpenSdk)

        coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        coroutineScope?.launch {
            mSmartConfigCoroutine.startConfig()
        }

        // Clears any timer left from a previous run, so the null check below creates a fresh one.
        cancelTimer()

        mScanDeviceTimer ?: run {
            mScanNewDeivceTimer = ScanNewDeivceTimer(
                regionList,
                confirmTimeOut,
                mSmartConfigCoroutine,
                iBLDevConfigListener,
                needScanNewDevice,
                mIsOpenSdk,
                false
            )
            mScanDeviceTimer = Timer()
            // Runs first at once and then every 1000 ms on the Timer's own thread, in parallel
            // with the coroutine.
            mScanDeviceTimer?.schedule(mScanNewDeivceTimer, 0, 1000)
        }

    }


    inner class SmartConfigCoroutine (private val timeOut: Int, private val mBLDeviceConfigParam: BLDeviceConfigParam,private val mIsOpenSdk: Boolean) :
        ScanNewDeivceTimer.ConfigParamProvider {



        /**
         * Null until an attempt succeeds; the timer task reads both values while the run is in
         * progress.
         */
        override fun deviceAddress(): String? {
            return mDevAddr
        }

        override fun deviceDid(): String? {
            return mConfigDid
        }

        private var mDevAddr: String? = null
        private var mConfigDid: String? = null

        /**
         * Lets the timer task end the whole run, using the same path flag this coroutine was built
         * with.
         */
        override fun scanDeviceCancel() {
            smartConfigCancel(mIsOpenSdk)
        }

        suspend fun startConfig() {

            BLLogUtils.i("opensdk", "startConfig")
            BLLet.Controller.deviceConfigCacheClear()
            try {

                // confirmTimeOut is in seconds, so 75 gives withTimeout(75000L); failed attempts
                // are retried immediately with no delay in between.
                withTimeout(timeOut * 1000L) {
                    while (isActive && !isStopSmartConfigHelper) {
                        if (mIsOpenSdk){

                                val easyConfigParam = JsonObject().apply {
                                    addProperty(api_id, 10000)//open easyconfig's apiID
                                    addProperty(command, "easyconfig")
                                    addProperty("ssid", mBLDeviceConfigParam.ssid)
                                    addProperty("password", mBLDeviceConfigParam.password)
                                    addProperty("broadlinkv2", 1)
                                    addProperty("dst", mBLDeviceConfigParam.gatewayaddr)
                                    //配网的超时时间
                                    addProperty("timeout", 30)
                                }
                                val easyConfigString = easyConfigParam.toString()
                                // the Wi-Fi password is left out of the log
                                BLLogUtils.d("opensdk", "___easyConfig param: " + easyConfigParam.deepCopy().apply { remove("password") })
                                val easyConfigReturn = mBlNetwork.requestDispatch(easyConfigString)
                                // The reply must be a JSON object with an integer "code"; code 0
                                // must also carry "devaddr" and "did" strings, otherwise the loop
                                // tries again.
                                val params = JsonParser.parseString(easyConfigReturn).asJsonObject
                                BLLogUtils.d("opensdk", "___easyConfig return: " + easyConfigReturn)
                                val mCode = params.get("code").asInt
                                if (mCode == 0) {
                                    mDevAddr = params.get("devaddr").asString
                                    mConfigDid = params.get("did").asString
                                    BLLogUtils.i("opensdk", "progress111 mConfigDid:$mConfigDid")
                                    BLLogUtils.i("opensdk", "progress111 deviceAddress:$mDevAddr")
                                    break

                                }


                        }else {
                            var progress222StartConfig = BLLet.Controller.deviceConfig(mBLDeviceConfigParam)
                            // On failure the loop simply sends the same parameters again.
                            if (progress222StartConfig.succeed()) {
                                mDevAddr = progress222StartConfig.devaddr
                                mConfigDid = progress222StartConfig.did
                                BLLogUtils.i("opensdk", "progress222 mConfigDid:$mConfigDid")
                                BLLogUtils.i("opensdk", "progress222 deviceAddress:$mDevAddr")
                                break
                            }

                        }
                    }
                }

                // Reached after success or after a stop through the flag; on timeout only the
                // catch below logs and both values stay null, while a plain cancellation of the
                // scope is not caught here.
                BLLogUtils.d("opensdk", "SmartConfigCoroutine_Finish")
            } catch (e: TimeoutCancellationException) {
                BLLogUtils.e("opensdk", "TimeoutCancellationException")
            }

        }
    }

}
