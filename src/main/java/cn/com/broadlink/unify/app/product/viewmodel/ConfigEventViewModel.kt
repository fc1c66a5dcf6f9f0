/*
 * Watches the SDK's device scan updates and keeps a short-lived table of local devices, pairing
 * devices of type 20010 first and querying their model before they are stored. The flow is: init
 * registers the scan listener; each update may record a new-config time, may be dropped by the
 * Bluetooth MAC filter, and then goes to handleDeviceTypeChange; that launches
 * auxDeviceTypeChange, which runs pairDevice and then modifyDeviceTypeAndPid. Results land in
 * did-keyed concurrent maps, which deviceList reads back through a 15 second freshness window.
 * Separately, a replaying shared flow carries configuration events to the UI, and onCleared
 * unregisters the listener.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import androidx.lifecycle.viewModelScope
import cn.com.broadlink.sdk.BLLet
import cn.com.broadlink.sdk.data.controller.BLDNADevice
import cn.com.broadlink.sdk.interfaces.controller.BLDeviceScanListener
import cn.com.broadlink.sdk.param.controller.BLStdControlParam
import cn.com.broadlink.sdk.result.controller.BLPairResult
import cn.com.broadlink.sdk.result.controller.BLStdControlResult
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.app.product.viewmodel.event.BaseConfigEvent
import cn.com.broadlink.unify.libs.data_logic.analytics.ConfigNetLogHelper
import cn.com.broadlink.unify.libs.data_logic.analytics.KeyPoint
import cn.com.broadlink.unify.libs.data_logic.analytics.StepRecode
import cn.com.broadlink.unify.libs.data_logic.analytics.error.ConfigSmartError
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlTimeUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import cn.com.broadlink.unify.util.BlCommonUtils
import com.alibaba.fastjson.JSON
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Des:配网公共的ViewModel 主要用于发送配网事件
 */
class ConfigEventViewModel : BaseViewModel() {
    val TAG = "opensdk"

    /**
     * 基础事件流的配网事件。可以发送很多事件。包括 SNACK 事件和 常用的事件对象。
     */
    private val _baseConfigEvent = MutableSharedFlow<BaseConfigEvent>(replay = 1)

    /**
     * Emits from a viewModelScope coroutine, so callers need not suspend. Because the flow replays
     * one value, a collector that subscribes later still gets the most recent event. Once the
     * ViewModel is cleared the scope is cancelled, and no further events are emitted.
     */
    fun sendBaseConfigEvent(event: BaseConfigEvent) {
        BLLogUtils.d("sendBaseConfigEvent", "sendBaseConfigEvent$event")
        viewModelScope.launch {
            _baseConfigEvent.emit(event)
        }
    }

    /**
     * Read-only view of the event flow, so collectors cannot emit into it.
     */
    val baseConfigEvent = _baseConfigEvent.asSharedFlow()

    //蓝牙具体的Base 投票选主mac
    var mBluetoothDeviceMac: String? = null

    //当前配置类型
    var mConfigType: ConfigType = ConfigType.SMART

    /**
     * 记录当前pair的类型
     */
    var pairConfigType: ConfigType = mConfigType

    //pid20010 配对id
    var pairIdDeviceId20010: Int? = null

    //pid20010 配对key
    var pairKeyDeviceType20010: String? = null

    /**
     * 本地二次配网设备列表
     */
    private val mLocalDeviceHashMap = ConcurrentHashMap<String, BLDNADevice>()

    //记录在线刷新时间
    private val mDevScanLastTime = ConcurrentHashMap<String, Long>()

    //设备超时时间
    private val DEVICE_LOCAL_TIMEOUT = 15 * 1000

    //私有适配ccm设备 识别新配网设备
    private val mDevNewConfigTime = ConcurrentHashMap<String, Long>()

    //pid20010 正在配对查询的任务
    private val mDevice20010Jobs = ConcurrentHashMap<String, Job>()


    /**
     * The listener is registered at construction, so scan updates reach this instance from
     * creation until onCleared removes it.
     */
    init {
        initSDKProbeListener()
    }

    //得到设备的本地 DeviceList
    fun deviceList(): List<BLDNADevice> {
        // Builds a new list on each call from the stored devices, filtered by their last scan
        // time.
        val deviceList: MutableList<BLDNADevice> = ArrayList()
        for (entry in mLocalDeviceHashMap.entries) {
            val blDNADevice = entry.value
            //判断超时
            val scan = mDevScanLastTime[blDNADevice.did]
            // A device is listed only if it has a scan time under 15000 ms old and is not locked.
            // For example, a device last scanned at t=0 is listed up to t=14999 and hidden from
            // t=15000 until a newer scan refreshes its time.
            if (scan != null && System.currentTimeMillis() - scan < DEVICE_LOCAL_TIMEOUT && !blDNADevice.isLock) {
                val newconfigTime = mDevNewConfigTime[blDNADevice.did]
                BLLogUtils.d(TAG, "LoaclWifiDevice_newConfigTime" + newconfigTime)
                // Rewrites isNewconfig on the stored object itself, so the map entry keeps the new
                // value. It is true only while the last new-config sighting is under 15 s old; a
                // device never seen with the flag, or last seen with it 15 s or more ago, reads
                // false.
                if (newconfigTime == null || System.currentTimeMillis() - newconfigTime >= DEVICE_LOCAL_TIMEOUT) {
                    blDNADevice.isNewconfig = false
                } else {
                    blDNADevice.isNewconfig = true
                }
                BLLogUtils.d(TAG, "LoaclWifiDevice_TEMP_DEVICE---" + JSON.toJSONString(blDNADevice))
                deviceList.add(blDNADevice)
            }
        }
        return deviceList
    }


    /**
     * 初始化ap和smart搜索监听
     */
    private var myBlDeviceScanListener: BLDeviceScanListener? = null


    /**
     * 处理扫描到的设备：20010设备先配对并查询类型，
     * 结果设备记录刷新时间并存入本地设备列表
     */
    private fun handleDeviceTypeChange(bldnaDevice: BLDNADevice) {
        // Prevents a second concurrent pair-and-query for the same 20010 did. A finished job no
        // longer blocks, and other device types are never skipped.
        if (bldnaDevice.type == 20010 && mDevice20010Jobs[bldnaDevice.did]?.isActive == true) {
            return
        }
        // Runs in viewModelScope, so clearing the ViewModel cancels any pairing still in progress.
        val job = viewModelScope.launch {
            val resultDevice = auxDeviceTypeChange(bldnaDevice)
            // A null result means pairing or the model query failed. Nothing is recorded, so the
            // device stays out of deviceList until a later scan update succeeds.
            if (resultDevice == null) {
                return@launch
            }
            resultDevice.setpDid(null)
            //存储设备最后一次刷新时间 查找本地设备使用
            mDevScanLastTime[resultDevice.did] = System.currentTimeMillis()
            // Both the scan time and the device entry are keyed by did, and deviceList needs both
            // to list a device.
            BLLogUtils.e(
                TAG,
                "----SaveLocalDevice:---did--" + resultDevice.did + "--Newconfig:" + resultDevice.isNewconfig
            )
            //存储返回的设备。使用deviceList
            mLocalDeviceHashMap[resultDevice.did] = resultDevice
            val saveDev = JSON.toJSONString(resultDevice)
            BLLogUtils.d(TAG, "auxDeviceTypeChange result save: $saveDev")
        }
        // Only 20010 jobs are tracked. A later job for the same did replaces the entry, and
        // entries are never removed here.
        if (bldnaDevice.type == 20010) {
            mDevice20010Jobs[bldnaDevice.did] = job
        }
    }

    private suspend fun auxDeviceTypeChange(bldnaDevice: BLDNADevice): BLDNADevice? {
        // Devices of any other type are stored exactly as scanned, without pairing.
        if (bldnaDevice.type != 20010) {
            return bldnaDevice
        }
        val configNetLog = ConfigNetLogHelper.getConfigNetLog()
        return withContext(Dispatchers.IO) {
            // 执行配对操作
            val pairResult = pairDevice(bldnaDevice)
            BLLogUtils.d(
                TAG,
                "pairResult" + GsonProvider.gson.toJson(pairResult)
            )
            // On failure, an error and a step naming the did and type are added to the config log
            // when one exists, and null is returned.
            if (pairResult == null || !pairResult.succeed()) {
                // 配对失败处理
                BLLogUtils.d(
                    TAG,
                    "pairResult_failure" + pairResult?.msg
                )
                configNetLog?.apply {
                    val keyPoints = LinkedHashSet<KeyPoint>()
                    val stepRecode = StepRecode(
                        "pid20010扫描配对设备",
                        BlTimeUtils.getFormatTime()
                    )
                    addConfigError(ConfigSmartError.addSmartPairDevice20010Error(null))
                    keyPoints.add(KeyPoint("设备did——${bldnaDevice.did}type——${bldnaDevice.type}"))
                    stepRecode.keyPoint = keyPoints
                    addStep(stepRecode)
                    endTime = BlTimeUtils.getFormatTime()
                }
                return@withContext null
            }
            // 设备配对成功，更新设备信息
            pairIdDeviceId20010 = pairResult.id
            pairKeyDeviceType20010 = pairResult.key
            bldnaDevice.apply {
                id = pairResult.id
                BLLogUtils.d(
                    TAG,
                    "pairKey__auxDeviceTypeChange——+$pairConfigType +————————pairKey+${pairResult}.key"
                )
                key = pairResult.key
            }
            // Registers the device with the SDK controller, now carrying the pair id and key,
            // before the model query below talks to it.
            BLLet.Controller.addDevice(bldnaDevice)
            // 查询关联子设备类型
            val modeMap = hashMapOf<String, Any>("mode" to 0)
            val control = EndpointControlDataUtils.getDevStatus(modeMap)
            try {
                // If getDevStatus yields null, the !! throws. That exception, and the failure
                // thrown after four unsuccessful queries, are caught below and turned into a null
                // result plus a logged error.
                val parentDevice = modifyDeviceTypeAndPid(bldnaDevice, control!!)
                // The success step is logged only when the query returns a device.
                parentDevice?.let {
                    configNetLog?.apply {
                        val keyPoints = HashSet<KeyPoint>()
                        val stepRecode = StepRecode(
                            "pid20010扫描配对设备",
                            BlTimeUtils.getFormatTime()
                        )
                        keyPoints.add(KeyPoint("设备did——${bldnaDevice.did}type——${bldnaDevice.type}"))
                        stepRecode.keyPoint = keyPoints
                        addStep(stepRecode)
                        endTime = BlTimeUtils.getFormatTime()
                    }
                }
                parentDevice
            } catch (e: Exception) {
                BLLogUtils.e(TAG, "Error occurred: " + e.message)
                configNetLog?.addConfigError(ConfigSmartError.addSmartSelectType20010Error(e.message))
                null
            }
        }
    }

    /**
     * 设置设备扫描回调
     */
    private fun initSDKProbeListener() {
        // 创建设备扫描监听器对象
        if (myBlDeviceScanListener == null) {
            // Created only once; later calls reuse the same listener object.
            myBlDeviceScanListener = object : BLDeviceScanListener() {
                override fun onDeviceUpdate(dnaDevice: BLDNADevice, isUpStatus: Boolean) {
                    BLLogUtils.e(
                        "opensdk",
                        "findNewDevice:---did--" + dnaDevice.did + " name:" + dnaDevice.name
                    )
                    BLLogUtils.e(
                        TAG,
                        "findNewDevice:---did--" + dnaDevice.did + "name" + dnaDevice.name + "Newconfig:" + dnaDevice.isNewconfig + "deviceType" + dnaDevice.type
                    )

                    // Records when a device was last reported as new-config; deviceList uses this
                    // time for the 15 s isNewconfig window.
                    if (dnaDevice.isNewconfig) {
                        BLLogUtils.d(
                            TAG,
                            "mDevNewConfigTime:" + dnaDevice.did + "Newconfig:" + dnaDevice.isNewconfig
                        )
                        mDevNewConfigTime[dnaDevice.did] = System.currentTimeMillis()
                    }
                    //判断当前是否扫描到蓝牙的设备
                    if (mBluetoothDeviceMac != null) {
                        // While a Bluetooth MAC is set, only matching devices pass. A did of 32 or
                        // more characters passes only if its last 12 characters equal the
                        // normalized MAC, ignoring case; a shorter did passes without any
                        // comparison.
                        val id = dnaDevice.did!!
                        // did 的后12位为设备mac
                        val macHexFromDid = id.takeLast(12)
                        if (id.length >= 32) {
                            if (!macHexFromDid.equals(
                                    BlCommonUtils.normalizeMac(mBluetoothDeviceMac!!),
                                    ignoreCase = true
                                )
                            ) {
                                BLLogUtils.d(
                                    TAG,
                                    "不是蓝牙扫描的设备。 设备类型" + dnaDevice.type
                                        .toString() + "----dnaDevice.did--:" + dnaDevice.did + "--Newconfig:" + dnaDevice.isNewconfig + "mBluetoothDeviceMac" + mBluetoothDeviceMac
                                )
                                return
                            }
                        }
                    }
                    // Each scan update starts its own job, except that a 20010 device whose
                    // pairing job is still running is not paired again.
                    handleDeviceTypeChange(dnaDevice)
                }
            }
        }
        // Hands the listener to the SDK controller; onCleared sets it back to null.
        BLLet.Controller.setOnDeviceScanListener(myBlDeviceScanListener)
    }

    /**
     * 查询pid20010设备的model，据此修改设备的类型和pid，最多重试4次
     */
    private suspend fun modifyDeviceTypeAndPid(
        device: BLDNADevice, blStdControlParam: BLStdControlParam,
    ): BLDNADevice? = suspendCancellableCoroutine { continuation ->
        val job = viewModelScope.launch {
            // The work runs as a separate viewModelScope job and reports back through the
            // continuation. That job is not a child of the caller, so the invokeOnCancellation
            // below is what links its cancellation to the caller's.
            try {
                // Makes at most four queries in a row, with no delay between them, and stops early
                // once the caller is gone.
                for (i in 0 until 4) {
                    if (!continuation.isActive) {
                        BLLogUtils.d(TAG, "外部协程已取消，停止重试")
                        return@launch
                    }
                    // 重置设备会话
                    device.setDevSession(null)
                    // 单次dnaCtrl结果
                    val blStdControlResult: BLStdControlResult? =
                        // 使用 withContext 处理阻塞调用，此操作在IO线程池中执行
                        withContext(Dispatchers.IO) {
                            // Each attempt runs the blocking control call on the IO pool, after
                            // the device session has been reset.
                            BLEndpointSDKHelper.dnaCtrl(
                                device.deviceId,
                                null,
                                blStdControlParam
                            )
                        }
                    BLLogUtils.d(TAG, "BLStdControlResult: ${JSON.toJSONString(blStdControlResult)}")
                    // A failed result, or one with no data, simply moves on to the next attempt.
                    if (blStdControlResult != null && blStdControlResult.succeed() && blStdControlResult.data != null) {
                        // 检查查询到的设备类型并处理
                        val modeVal = EndpointControlDataUtils.checkOutItfValue(
                            blStdControlResult.data,
                            "model"
                        ) as? Int
                        BLLogUtils.d(TAG, "modeVal:$modeVal")
                        val keyPointList: MutableSet<KeyPoint> = LinkedHashSet()
                        val stepRecode =
                            StepRecode("pid20010扫描本地设备", BlTimeUtils.getFormatTime())
                        // For a did of at least 32 characters, characters 20 to 31 are the last
                        // 12, which is the MAC portion the scan filter compares.
                        if (device.did.length >= 32) {
                            keyPointList.add(
                                KeyPoint(
                                    "pid20010设备的mac",
                                    device.did.substring(20, 32)
                                )
                            )
                        }
                        keyPointList.add(KeyPoint("pid20010设备的model", modeVal))
                        keyPointList.add(KeyPoint("pid20010设备的type", device.type))
                        stepRecode.keyPoint = keyPointList
                        ConfigNetLogHelper.getConfigNetLog()?.addStep(stepRecode)
                        ConfigNetLogHelper.getConfigNetLog()?.endTime =
                            BlTimeUtils.getFormatTime()
                        // Model 0 changes the device to type 20933, sets its pid from that type,
                        // registers it with the controller again and returns it.
                        if (modeVal == 0) {
                            device.pid = EndpointUtils.type2pid(20933)
                            device.type = 20933
                            BLLet.Controller.addDevice(device)
                            continuation.resume(device)
                            return@launch
                        }
                        // Model 1 keeps the device's type unchanged. Any other value, or a model
                        // that is not an Int, leads to another attempt.
                        if (modeVal == 1) {
                            continuation.resume(device)
                            return@launch
                        }
                    }
                }
                // 循环完成后，没有获取到有效的modeVal值，触发异常
                throw Exception("did=" + device.did + " pid20010 查询失败，已重试 4 次仍失败")
            } catch (e: Exception) {
                // Also reached by the exception thrown after the last attempt. The continuation is
                // resumed only if it is still active, so a caller that has already been cancelled
                // is not resumed a second time.
                val configNetLog = ConfigNetLogHelper.getConfigNetLog()
                configNetLog?.addConfigError(ConfigSmartError.addSmartSelectType20010Error(e.message))
                if (continuation.isActive) {
                    continuation.resumeWithException(e)
                }
            }
        }

        // 当外部协程被取消时，确保内部任务也被取消
        continuation.invokeOnCancellation {
            // Stops the query loop when the awaiting coroutine is cancelled.
            job.cancel()
        }
    }

    /**
     * Unregisters the scan listener and drops the reference, so the SDK no longer calls into a
     * cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        //防止其他地方使用回调
        BLLet.Controller.setOnDeviceScanListener(null)
        myBlDeviceScanListener = null
    }

    /**
     * Retries the pair request once a second with no limit, returning the first successful result
     * or, if cancellation is noticed at the loop check, the last result.
     */
    suspend fun pairDevice(device: BLDNADevice): BLPairResult? = withContext(Dispatchers.IO) {
        val keyPointList: MutableSet<KeyPoint> = LinkedHashSet()
        val stepRecode = StepRecode("配对设备", BlTimeUtils.getFormatTime())

        // Kept outside the loop so the finally block can log the last outcome however the loop
        // ends.
        var lastResult: BLPairResult? = null

        try {
            // 使用 while(true) 来实现无限重试
            while (true) {
                if (!isActive) {
                    // 协程被取消，退出循环
                    return@withContext lastResult
                }

                // 执行配对请求
                val currentResult = BLLet.Controller.pair(device)
                BLLogUtils.d(TAG, "pair attempt: ${GsonProvider.gson.toJson(currentResult)}")

                lastResult = currentResult
                // 检查配对是否成功
                if (currentResult != null && currentResult.succeed()) {
                    // On success, only the device MAC is recorded as the key point.
                    keyPointList.add(KeyPoint("配对成功的设备mac: ${device.mac}"))
                    return@withContext currentResult
                }

                // Waits one second between attempts; this delay is also where cancellation takes
                // effect.
                delay(1000L)
            }
        } finally {
            // 无论循环如何结束（正常返回、取消或异常），这里的代码都会执行
            BLLogUtils.d(
                TAG,
                "Pairing job finished or was cancelled. Last result: " + GsonProvider.gson.toJson(lastResult)
            )
            // The failure key point is added only when no attempt succeeded. Its label is the
            // SMART name when pairConfigType is SMART and the AP name for any other type.
            if (lastResult == null || !lastResult.succeed()) {
                val configTypeName =
                    if (pairConfigType == ConfigType.SMART) "一键配网" else "AP配网"
                val finalErrorMsg =
                    "${configTypeName}配对被取消或最终失败，最后一次结果: ${lastResult?.error ?: "null"}"
                keyPointList.add(KeyPoint(finalErrorMsg))
            }
            // The step is added to the config log in every case: success, cancellation or
            // exception.
            stepRecode.keyPoint = keyPointList
            ConfigNetLogHelper.getConfigNetLog()?.addStep(stepRecode)
            ConfigNetLogHelper.getConfigNetLog()?.endTime = BlTimeUtils.getFormatTime()
        }
        // Not reached: the loop only leaves through its returns.
        lastResult
    }
}
