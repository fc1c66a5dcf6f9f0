/*
 * Runs the device-pairing stage of network configuration for smart, AP and Bluetooth flows.
 * pairApOrSmartDevice and pairBlueToothDevice each start a polling coroutine through
 * pairDeviceCommon. That coroutine reads configEventViewModel's device list once a second, filters
 * candidates and tries to pair them until one succeeds or 120 seconds pass. On success,
 * pairSuccess registers the device with BLLet.Controller, and onConfigSuccessResult reports
 * progress and calls getProductInfo, which loads product detail from cache or server and emits a
 * success or error event. Both jobs share stepRecode, hasHandledSuccessResult, the class-level
 * deviceSuccessList and configEventViewModel.pairConfigType, and resultMutex makes their result
 * handling run one at a time.
 */
package cn.com.broadlink.unify.app.product.viewmodel.base

import android.text.TextUtils
import ble.ConfigResult
import ble.ConfigResultCache
import androidx.lifecycle.viewModelScope
import cn.com.broadlink.sdk.BLLet
import cn.com.broadlink.sdk.data.controller.BLDNADevice
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.product.model.ProductResult
import cn.com.broadlink.unify.app.product.viewmodel.ConfigEventViewModel
import cn.com.broadlink.unify.app.product.viewmodel.ConfigType
import cn.com.broadlink.unify.app.product.viewmodel.event.ApEvent
import cn.com.broadlink.unify.app.product.viewmodel.event.BaseConfigEvent
import cn.com.broadlink.unify.app.product.viewmodel.event.BleEvent
import cn.com.broadlink.unify.app.product.viewmodel.event.SmartEvent
import cn.com.broadlink.unify.common.BLStringUtils
import cn.com.broadlink.unify.libs.data_logic.analytics.ConfigNetLogHelper
import cn.com.broadlink.unify.libs.data_logic.analytics.KeyPoint
import cn.com.broadlink.unify.libs.data_logic.analytics.StepRecode
import cn.com.broadlink.unify.libs.data_logic.analytics.error.CommonError
import cn.com.broadlink.unify.libs.data_logic.analytics.error.ConfigApError
import cn.com.broadlink.unify.libs.data_logic.analytics.error.ConfigBleError
import cn.com.broadlink.unify.libs.data_logic.analytics.error.ConfigError
import cn.com.broadlink.unify.libs.data_logic.analytics.error.ConfigSmartError
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlTimeUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductServiceKt
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.coroutineContext

/**
 * configEventViewModel supplies the device list, the pairing call, preset pairing values and the
 * shared pairConfigType, and it receives every event this class emits.
 */
open class BaseConfigViewModel(val configEventViewModel: ConfigEventViewModel) : BaseViewModel() {
    internal val TAG = "opensdk"
    /**
     * Read by isSmartConfigPairRunning; only stopApOrSmartPairConfig sets it back to null.
     */
    private var jobPairApOrSmart:Job? = null
    private var jobPairBlueDevice:Job? = null

    private var stepRecode: StepRecode? = null
    /**
     * Set true by the first success and never reset here, so later successes from either job are
     * only logged.
     */
    private var hasHandledSuccessResult: Boolean = false


    companion object{
         /**
          * Seconds; pairDeviceCommon multiplies by 1000, giving a 120000 ms limit.
          */
         const val PAIR_DEVICE_CONFIG_TIME_OUT = 120
    }

    /**
     * Shared by the Bluetooth and AP/smart jobs so a success or timeout in one never interleaves
     * with the other, including the temporary swap of pairConfigType.
     */
    private val resultMutex = Mutex()
    /**
     * Filled by pairSuccess and consulted by checkIsNewDevice; separate from the local lists of
     * the same name in pairDeviceCommon.
     */
    private val deviceSuccessList = arrayListOf<BLDNADevice>()

    /**
     * Replaces the current step's key points with three MAC lists (discovered, candidates,
     * paired), each labelled with the active config type, stamps its end time and appends it. Does
     * nothing when no config net log exists.
     */
    private fun addConfigLog(
        deviceList: List<BLDNADevice>,
        preDeviceSuccessList: List<BLDNADevice>,
        deviceSuccessList: List<BLDNADevice>
    ) {
        ConfigNetLogHelper.getConfigNetLog()?.let { configNetLog ->
            val methodType = when (configEventViewModel.pairConfigType) {
                ConfigType.SMART -> "一键配网"
                ConfigType.AP -> "AP配网"
                ConfigType.BLUE -> "蓝牙配网"
            }
            val keyPoints = mutableSetOf<KeyPoint>()
            keyPoints.add(KeyPoint(methodType + "发现的本地设备列表所有的mac", BLStringUtils.getAllMacs(deviceList)))
            keyPoints.add(KeyPoint(methodType + "准备配对的设备列表所有的mac", BLStringUtils.getAllMacs(preDeviceSuccessList)))
            keyPoints.add(KeyPoint(methodType + "配对成功的设备列表所有的mac", BLStringUtils.getAllMacs(deviceSuccessList)))

            stepRecode?.keyPoint = keyPoints
            stepRecode?.endTime = BlTimeUtils.getFormatTime()
            configNetLog.addStep(stepRecode)
        }
    }

    /**
     * 日志：失败
     */
    private fun addConfigNetLog(configError: ConfigError) {
        // Closes the whole config log as a failure: the error is added, the end time is stamped,
        // the cost is computed from startTime to endTime, and the current step is appended.
        ConfigNetLogHelper.getConfigNetLog()?.let { configNetLog ->
            configNetLog.addConfigError(configError)
            configNetLog.endTime = BlTimeUtils.getFormatTime()
            configNetLog.costTime =
                BlTimeUtils.getTimeDiff(configNetLog.startTime, configNetLog.endTime)
            configNetLog.addStep(stepRecode)
        }
    }

    /**
     * Any device whose did is already in deviceSuccessList is rejected first. Otherwise it matches
     * if isNewconfig is set or its did equals configDid. Example: configDid "abc", a device with
     * did "abc" and isNewconfig false, not yet paired, gives true; with a null configDid only
     * isNewconfig can match.
     */
    private fun checkIsNewDevice(device: BLDNADevice, configDid: String?): Boolean {
        for (saveDevice in deviceSuccessList) {
            if (saveDevice.did == device.did) {
                BLLogUtils.d(TAG, "deviceExist" + device.did)
                return false
            }
        }
        if (device.isNewconfig) {
            BLLogUtils.d(TAG, device.isNewconfig.toString() + "___" + "isNewconfig")
            return true
        } else if (configDid != null && configDid == device.did) {
            BLLogUtils.d(TAG, "configDid--" + configDid + "success")
            return true
        } else {
            return false
        }
    }

    /**
     * Cancels and clears the job that matches pairConfigType: BLUE selects the Bluetooth job,
     * while SMART and AP both select the AP/smart job. On the timeout path pairConfigType has been
     * set to the timed-out job's own type beforehand.
     */
    private fun handleFinalization() {
        BLLogUtils.d(TAG, "Handling finalization for config type: ${configEventViewModel.pairConfigType}")
        when (configEventViewModel.pairConfigType) {
            ConfigType.BLUE -> {
                stopBluePairConfig()
                BLLogUtils.d(TAG, "jobPairBlueDevice is now null.")
            }
            else -> {
                stopApOrSmartPairConfig()
                BLLogUtils.d(TAG, "jobPairApOrSmart is now null.")
            }
        }
    }

    /**
     * Handles all cleanup and UI updates for connection failure.
     */
    private fun onConfigResultTimeOut(deviceSuccessList: List<BLDNADevice>, deviceList: List<BLDNADevice>, preDeviceSuccessList: List<BLDNADevice>) {
        // Depends on pairConfigType holding the timed-out job's type, because both the error kind
        // and the job that handleFinalization cancels are chosen from it.
        BLLogUtils.e(TAG,  "configType" + configEventViewModel.pairConfigType + "onConfigResult__: " + GsonProvider.gson.toJson(deviceSuccessList))
        addConfigLog(deviceList, preDeviceSuccessList, deviceSuccessList)
        when (configEventViewModel.pairConfigType) {
            ConfigType.SMART -> {
                addConfigNetLog(ConfigSmartError.addSmartConfigTimeOut())
                configEventViewModel.sendBaseConfigEvent(SmartEvent.SmartConfigError("一键配网配对设备超时"))
            }
            ConfigType.AP -> {
                addConfigNetLog(ConfigApError.addApConfigTimeOut())
                configEventViewModel.sendBaseConfigEvent(ApEvent.ApConfigError("AP配网配对设备超时"))
            }

            ConfigType.BLUE -> {
                addConfigNetLog(ConfigBleError.addBleConfigTimeOut(null))
                configEventViewModel.sendBaseConfigEvent(BleEvent.BleConfigError("蓝牙配网配对设备超时"))
            }
        }
        handleFinalization()
    }



    /**
     * Runs at most once per instance. It logs the step, sends ConfigProgress with step 2, then
     * fetches product info for only the first entry of the list. pairDeviceCommon passes the list
     * holding the device that pairAction accepted.
     */
    private fun onConfigSuccessResult(deviceSuccessList: List<BLDNADevice>, deviceList: List<BLDNADevice>, preDeviceSuccessList: List<BLDNADevice>) {
        if(hasHandledSuccessResult){
            BLLogUtils.d(TAG,  "已经处理了,等待配网结果" + configEventViewModel.pairConfigType)

            return
        }
        hasHandledSuccessResult =true
        BLLogUtils.d(TAG,  "configType" + configEventViewModel.pairConfigType + "onConfigResult__: " + GsonProvider.gson.toJson(deviceSuccessList))

        addConfigLog(deviceList, preDeviceSuccessList, deviceSuccessList)
        configEventViewModel.sendBaseConfigEvent(
            BaseConfigEvent.ConfigProgress(
                configEventViewModel.pairConfigType, 2
            )
        )
        // 3.获取产品信息
        val recode = if (ConfigNetLogHelper.getConfigNetLog() != null) {
            StepRecode("第三步获取产品信息", BlTimeUtils.getFormatTime())
        } else {
            null
        }
        getProductInfo(deviceSuccessList[0], configEventViewModel.pairConfigType, recode)
    }

    /**
     * Takes the first stashed result whose mac equals the device's mac, overwrites the step's key
     * points with that mac, and registers the device through pairSuccess. Returns false when no
     * stashed mac matches.
     */
    private fun pairBlueStash(device: BLDNADevice, blueDevices: MutableList<ConfigResult>,stepRecode: StepRecode): Boolean {
        var result = false
        for (blueStashDevice in blueDevices) {
            if (device.mac == blueStashDevice.mac) {
                BLLogUtils.d(TAG, "蓝牙配对设备成功" + device.mac)
                result = true
                // 保存设备信息
                val keyPoints = mutableSetOf<KeyPoint>()
                keyPoints.add(KeyPoint("蓝牙配对设备成功", blueStashDevice.mac))
                stepRecode.keyPoint = keyPoints
                // 配对成功 走本地配对流程
                val aeskey = "0000000000000000000000" + blueStashDevice.passcode
                // Bluetooth pairing always uses id 1; the key is the stashed passcode appended to a fixed
                // prefix.
                pairSuccess(device, 1, aeskey)
                break
            }
        }
        BLLogUtils.d(TAG, "蓝牙配对设备结果$result")
        return result
    }

    /**
     * Launches in viewModelScope and captures pairConfigType at start, since the other flow may
     * change the shared field while this one runs. Each pass snapshots the device list, filters it
     * with matchPredicate, then tries pairAction on the candidates in order and stops at the first
     * true. A pass with no success waits 1 s, so the 120 s limit allows roughly 120 passes, fewer
     * when pairAction is slow.
     */
    private fun pairDeviceCommon(
        matchPredicate: (BLDNADevice) -> Boolean,
        pairAction: suspend (BLDNADevice) -> Boolean
    ): Job = viewModelScope.launch {
        val jobConfigType = configEventViewModel.pairConfigType
        // 创建局部变量来存储当前循环的状态
        val deviceList = arrayListOf<BLDNADevice>()
        val preDeviceSuccessList = arrayListOf<BLDNADevice>()
        val deviceSuccessList = arrayListOf<BLDNADevice>()
        try {
            // On expiry withTimeout throws TimeoutCancellationException, which the catch below
            // handles. The code after the block runs only when the block returns normally.
            withTimeout((PAIR_DEVICE_CONFIG_TIME_OUT * 1000).toLong()) {
                while (isActive) {
                    // 清空并更新局部列表
                    deviceList.clear()
                    BLLogUtils.d(TAG,  "deviceListSize" + configEventViewModel.deviceList().size)
                    deviceList.addAll(configEventViewModel.deviceList())
                    preDeviceSuccessList.clear()
                    for (device in deviceList) {
                        if (matchPredicate(device)) {
                            preDeviceSuccessList.add(device)
                        }
                    }
                    // 尝试配对设备
                    for (preDevice in preDeviceSuccessList) {
                        // pairAction may suspend on a network pairing call; that time counts
                        // against the same timeout.
                        if (pairAction(preDevice)) {
                            deviceSuccessList.add(preDevice)
                            return@withTimeout // 配对成功，退出 withTimeout
                        }
                    }
                    if (deviceSuccessList.isNotEmpty()) {
                        return@withTimeout // 找到新设备，退出 withTimeout
                    }
                    // 没有成功，等待后继续下一次循环
                    delay(1000)
                }
            }
            // The success path takes the same lock as the timeout path, so a success and a timeout
            // from the two jobs are handled in turn.
            resultMutex.withLock {
                // 使用 withLock 确保在执行协程前加锁
                onConfigSuccessResult(deviceSuccessList, deviceList, preDeviceSuccessList)
            }
        } catch (e: TimeoutCancellationException) {
            BLLogUtils.d(TAG, "BleConfigTimeOut" + e)
            resultMutex.withLock {
                // 使用 withLock 确保在执行协程前加锁
                val currentConfigType = configEventViewModel.pairConfigType
                configEventViewModel.pairConfigType = jobConfigType
                onConfigResultTimeOut(deviceSuccessList, deviceList, preDeviceSuccessList)
                configEventViewModel.pairConfigType = currentConfigType
            }
        }
    }


    /**
     * 配对成功 走本地配对流程，已经获取到设备key，设备id
     *
     * @param device 设备数据
     * @param pairId 配对的设备id
     * @param pairKey 配对的设备key
     */
    private fun pairSuccess(device: BLDNADevice, pairId: Int, pairKey: String?) {
        // The id is always overwritten.
        device.id = pairId
        BLLogUtils.d(TAG, "pairKey__+" + configEventViewModel.toString() + ".pairConfigType")

        // For devices that EndpointUtils reports as shared, the key on the device object is left
        // as it is.
        if (!EndpointUtils.isShareDevice(device.mac)) {
            device.key = pairKey
        }

        // Recording the device here makes checkIsNewDevice reject it in later passes, and
        // addDevice hands it to the SDK controller.
        deviceSuccessList.add(device)
        BLLet.Controller.addDevice(device)
    }

    /**
     * 停止ap连接或者一键配网配对
     */
    private fun stopApOrSmartPairConfig() {
        // Cancels the AP/smart job and drops its handle; called from timeout finalization and
        // onCleared.
        BLLogUtils.d(TAG, "stopAp或者smart")
        jobPairApOrSmart?.cancel()
        jobPairApOrSmart = null
    }

    /**
     * Same as above for the Bluetooth job.
     */
    private fun stopBluePairConfig() {
        jobPairBlueDevice?.cancel()
        jobPairBlueDevice = null
    }

    /**
     * Stops SDK probing and removes the scan listener; only onCleared calls it.
     */
    private fun stopPairConfig() {
        BLLogUtils.d(TAG, "stopPairConfig")
        BLLet.Controller.stopProbe()
        BLLet.Controller.setOnDeviceScanListener(null)
    }

     /**
      * Loops until a non-exception result arrives. Success records the product-id step and emits
      * the success event; a business error emits an error event and ends the coroutine. An
      * exception waits and retries with no attempt limit until the scope is cancelled.
      */
     fun getProductInfo(bldnaDevice: BLDNADevice, configType: ConfigType, recode: StepRecode?) {
        viewModelScope.launch {
            while (isActive) {
                try {
                    when (val productResult = loadProductInfo(bldnaDevice.pid)) {
                        is ProductResult.Success -> {
                            ConfigNetLogHelper.getConfigNetLog()?.let { configNetLog ->
                                recode?.endTime = BlTimeUtils.getFormatTime()
                                val keyPoints = hashSetOf<KeyPoint>()
                                keyPoints.add(KeyPoint("设备产品Id", productResult.data.pid))
                                recode?.keyPoint = keyPoints
                                configNetLog.addStep(recode)
                            }
                            // SMART emits single-element device and product lists; every other
                            // type emits Success tagged with configEventViewModel.mConfigType, not
                            // the configType argument.
                            if(configType == ConfigType.SMART){
                                configEventViewModel.sendBaseConfigEvent(
                                    BaseConfigEvent
                                        .ConfigSmartSuccessData(listOf(bldnaDevice), listOf(productResult.data))
                                )
                            }else{
                                configEventViewModel.sendBaseConfigEvent(
                                    BaseConfigEvent.Success(
                                        configEventViewModel.mConfigType,
                                        bldnaDevice, productResult.data
                                    )
                                )
                            }
                            break
                        }

                        is ProductResult.BusinessError -> {
                            // Error -14061 takes the not-released path: it closes the log, uploads
                            // it and sends ToProductNotRelease. Any other code closes the log
                            // without uploading and sends GetProductError, with the code and
                            // message joined.
                            when (productResult.error) {
                                -14061 -> {
                                    // 产品未发布，跳转
                                    ConfigNetLogHelper.getConfigNetLog()?.let { configNetLog ->
                                        configNetLog.addConfigError(CommonError.addProductInfoNotRelease())
                                        configNetLog.endTime = BlTimeUtils.getFormatTime()
                                        configNetLog.costTime = BlTimeUtils.getTimeDiff(
                                            configNetLog.startTime,
                                            configNetLog.endTime
                                        )
                                        // 产品未发布，上传埋点
                                        ConfigNetLogHelper.uploadConfigNetLog()
                                    }
                                    configEventViewModel.sendBaseConfigEvent(
                                        BaseConfigEvent.ToProductNotRelease
                                    )
                                    return@launch
                                }

                                else -> {
                                    ConfigNetLogHelper.getConfigNetLog()?.let { configNetLog ->
                                        configNetLog.addConfigError(
                                            CommonError.addGetProductError(
                                                productResult.msg
                                            )
                                        )
                                        configNetLog.endTime = BlTimeUtils.getFormatTime()
                                        configNetLog.costTime = BlTimeUtils.getTimeDiff(
                                            configNetLog.startTime,
                                            configNetLog.endTime
                                        )
                                    }
                                    configEventViewModel.sendBaseConfigEvent(
                                        BaseConfigEvent.GetProductError(
                                            configEventViewModel.pairConfigType,
                                            productResult.error.toString() + productResult.msg
                                        )
                                    )
                                    return@launch
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Only thrown exceptions from the lookup reach here; BusinessError results
                    // never retry.
                    BLLogUtils.d(TAG, "Network or parsing error: " + e.message)
                    waitForNetworkAvailable() // 等待网络恢复
                    BLLogUtils.d(TAG, "Retrying to load product info...")
                }
            }
        }
    }

     /**
      * Stays true from assignment until a stop call, including after the job finishes
      * successfully.
      */
     fun isBlueConfigPairRunning(): Boolean {
        return jobPairBlueDevice != null
    }

     /**
      * Same as above for the AP/smart job.
      */
     fun isSmartConfigPairRunning(): Boolean {
        return jobPairApOrSmart != null
    }
     /**
      * Runs on Dispatchers.IO and returns cached detail without a network call. A server answer
      * counts as success only when isSuccess is true and productinfo is non-null; otherwise it
      * returns BusinessError with the server's error and msg. Exceptions from the service
      * propagate to getProductInfo, which retries.
      */
     suspend fun loadProductInfo(pid: String): ProductResult = withContext(Dispatchers.IO) {
        // 1. 尝试从缓存获取
        val cachedDetail = ProductDataCacheProvider.getInstance().productInfo(pid)
        if (cachedDetail != null) {
            BLLogUtils.d(TAG, "productDetail from cache: " + GsonProvider.gson.toJson(cachedDetail))
            return@withContext ProductResult.Success(cachedDetail)
        }

        // 2. 缓存未命中，从服务器获取
        BLLogUtils.d(TAG, "getProductInfo: $pid")
        val paramGetProductDetail = ParamGetProductDetail().apply { this.pid = pid }
        val baseOut = IProductServiceKt.Creator.newService(false)
            .productDetail(paramGetProductDetail)

        if (baseOut.isSuccess && baseOut.productinfo != null) {
            return@withContext ProductResult.Success(baseOut.productinfo!!)
        } else {
            return@withContext ProductResult.BusinessError(baseOut.error, baseOut.msg)
        }
    }
    /**
     * Cancels both pairing jobs and stops SDK probing. A running product fetch ends with
     * viewModelScope, which the ViewModel cancels on clear.
     */
    override fun onCleared() {
        super.onCleared()
        stopBluePairConfig()
        stopApOrSmartPairConfig()
        stopPairConfig()
    }

    /**
     * 配对设备
     * 1. 轮询wifi设备列表，判断是否为新添加设备，判断是否可以连接，连接上，直接配对获取key，配对成功 走本地配对流程
     */
    fun pairApOrSmartDevice(configDid: String, stepRecode: StepRecode,configType:ConfigType) {
        // The step and type must be set before pairDeviceCommon launches, because the coroutine
        // captures pairConfigType immediately.
        this.stepRecode = stepRecode
        configEventViewModel.pairConfigType=configType

        BLLogUtils.d(TAG, "pairApOrSmartDevice-----")

        jobPairApOrSmart =pairDeviceCommon(
            { device -> checkIsNewDevice(device, configDid) }, // matchPredicate
            { device -> // pairAction
                // 20010 类型设备直接使用预设的 id 和 key 完成配对
                if (device.type == 20010 && configEventViewModel.pairIdDeviceId20010 != null && configEventViewModel.pairKeyDeviceType20010 != null) {
                    pairSuccess(device, configEventViewModel.pairIdDeviceId20010!!, configEventViewModel.pairKeyDeviceType20010)
                    return@pairDeviceCommon true
                }
                // Otherwise pairing succeeds only with a non-null result that reports success and
                // has a non-empty key; false lets the loop try the next candidate or pass.
                val pairResult = configEventViewModel.pairDevice(device)
                if (pairResult != null && pairResult.succeed() && !TextUtils.isEmpty(pairResult.key)) {
                    pairSuccess(device, pairResult.id, pairResult.key)
                    return@pairDeviceCommon true
                }
                return@pairDeviceCommon false
            }
        )
    }

    /**
     * 配对设备
     *
     * @param stepRecode 配网步骤 日志
     * 1. 若为蓝牙配网，自动配对，轮询蓝牙设备列表，获取key，配对，成功，走本地配对流程
     */
    fun pairBlueToothDevice(macGetBlueDevice: String?, stepRecode: StepRecode,configType:ConfigType) {
        // Only the device whose mac equals macGetBlueDevice is a candidate; the mac is also stored
        // on configEventViewModel.
        this.stepRecode = stepRecode
        configEventViewModel.pairConfigType=configType
        configEventViewModel.mBluetoothDeviceMac = macGetBlueDevice

        BLLogUtils.d(TAG, "pairBlueToothDevice-----")

        jobPairBlueDevice = pairDeviceCommon(
            { device -> macGetBlueDevice == device.mac },
            { device -> // pairAction
                val blueDevices = ConfigResultCache.results
                // Reads the shared ConfigResultCache.results on every pass; the list is cleared
                // after a match so a stashed result is not reused.
                if (blueDevices.isNotEmpty()) {
                    val pairSuccess = pairBlueStash(device, blueDevices, stepRecode)
                    if (pairSuccess) {
                        blueDevices.clear()
                        blueDevices.clear()
                        return@pairDeviceCommon true
                    }
                }
                return@pairDeviceCommon false
            }
        )
    }

    /**
     * Shows a network-failure toast on each call, then returns at once if the coroutine is
     * cancelled, otherwise waits 1 s. getProductInfo therefore retries about once a second, with a
     * toast for each failure.
     */
    suspend fun waitForNetworkAvailable() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure))
        // 如果协程被取消，则退出
        if (!coroutineContext.isActive) return
        delay(1000) // 延迟1秒后重试
        BLLogUtils.d(TAG, "Retry delay finished, attempting next request...")
    }
}
