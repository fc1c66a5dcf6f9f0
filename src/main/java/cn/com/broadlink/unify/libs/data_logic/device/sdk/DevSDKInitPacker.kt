/*
 * Wraps the BroadLink SDK. init configures and starts the SDK, then installs a scan listener and a
 * private-data network callback. Each scanned device goes through auxDeviceTypeChange: a type
 * 20010 device is paired and queried for its model on a background coroutine, and may be retyped
 * to 20933, before the listener caches it in mLocalDeviceList and stamps mDevScanLastTime.
 * deviceList reads these shared concurrent maps and returns only unlocked devices seen within 15
 * seconds, and it flags devices configured within that same window. The private-data callback
 * sends SDK reads and writes to the cloud service for the current family and blocks until a reply
 * arrives.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk

import android.app.Application
import cn.com.broadlink.base.BLConfigParam
import cn.com.broadlink.networkapi.NetworkCallback
import cn.com.broadlink.sdk.BLLet
import cn.com.broadlink.sdk.data.controller.BLDNADevice
import cn.com.broadlink.sdk.interfaces.controller.BLDeviceScanListener
import cn.com.broadlink.sdk.param.controller.BLStdControlParam
import cn.com.broadlink.sdk.result.controller.BLPairResult
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsKey
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.private_data.IPrivateDataService
import cn.com.broadlink.unify.libs.private_data.data.DataPrivateDataInfo
import cn.com.broadlink.unify.libs.private_data.data.ParamQueryPrivateData
import cn.com.broadlink.unify.libs.private_data.data.ParamUpdatePrivateData
import cn.com.broadlink.unify.libs.private_data.data.ResultPrivateDataList
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 *    desc   :SDK 初始化封装
 */
object DevSDKInitPacker {
    /**
     * Holds only the scope created by the most recent 20010 conversion. Each new 20010 device
     * overwrites this reference.
     */
    private var coroutineScope: CoroutineScope? = null
    /**
     * Window in milliseconds (15 s) that deviceList uses both for scan freshness and for the
     * new-config flag.
     */
    private const val DEVICE_LOCAL_TIMEOUT = 15000

    /**
     * Keyed by did. The scan listener writes it only after auxDeviceTypeChange yields a non-null
     * device.
     */
    internal val mDevScanLastTime: ConcurrentHashMap<String, Long> = ConcurrentHashMap() //最近扫描时间记录
    /**
     * Stamped when the SDK reports a device with isNewconfig true, and read by deviceList.
     */
    internal val mDevNewConfigTime: ConcurrentHashMap<String, Long> = ConcurrentHashMap() //记录配网时间和did映射
    internal val mLocalDeviceList: ConcurrentHashMap<String, BLDNADevice> = ConcurrentHashMap() //本地设备缓存

    @JvmStatic
    fun addDev2localList(dnaDevice: BLDNADevice) {
        // Replaces any entry with the same did. No scan time is recorded here, so deviceList lists
        // the device only if an existing scan stamp is still within 15 seconds.
        mLocalDeviceList[dnaDevice.did] = dnaDevice
    }

    internal fun auxDeviceTypeChange(device: BLDNADevice, callback: (BLDNADevice?) -> Unit) {

        // Devices of any other type go straight to the callback on the calling thread. Only type
        // 20010 goes through pairing and the model query.
        if (device.type == 20010) {

            // A new scope is created for each 20010 device, so the callback runs later on an IO
            // thread, not on the caller's thread.
            CoroutineScope(Dispatchers.IO + SupervisorJob()).also { coroutineScope = it }.launch {
                //配对
                val pairResult = pairDevice(device)
                // A failed pairing falls through to callback(null) at the end of the block.
                if (pairResult == null || !pairResult.succeed()) {
                    BLLogUtils.d("opensdk", "pairResult_failure")
                } else {
                    // 保存pairIdDeviceId20010和pairKeyDeviceType20010
                    ConstantsKey.pairIdDeviceId20010 = pairResult.id
                    ConstantsKey.pairKeyDeviceType20010 = pairResult.key
                    BLLogUtils.d("opensdk", "pairResult_success")
                    //对该设备进行更新操作
                    device.id = pairResult.id
                    device.key = pairResult.key
                    // Registers the device with the SDK again now that it carries the paired id
                    // and key. The same id and key are also kept in the global ConstantsKey
                    // fields.
                    BLLet.Controller.addDevice(device)
                    // 模拟设置默认参数mode值为0
                    val params = HashMap<String, Any>()
                    // mode 0 builds the control parameter passed to modifyDeviceTypeAndPid. If
                    // getDevStatus returns null, the !! below throws and the catch leads to
                    // callback(null).
                    params["mode"] = 0
                    val deviceStatus = EndpointControlDataUtils.getDevStatus(params)
                    try {
                        // Passing this coroutine as the scope runs the query as a child job. This
                        // call suspends until a device, or null after the attempts run out, comes
                        // back.
                        val modifyDeviceTypeResult = modifyDeviceTypeAndPid(device, deviceStatus!!, this)
                        callback(modifyDeviceTypeResult)
                        // Returning here keeps the trailing callback(null) from running after a
                        // result has been delivered. An exception instead reaches it.
                        return@launch
                    } catch (e: Exception) {
                        BLLogUtils.e("opensdk", "Error occurred: ${e.message}")
                    }
                }
                callback(null)
            }
        } else {
            callback(device)
        }
    }

    @JvmStatic
    fun destory() {
        // The cache is cleared before the controller and then the SDK are finished. The scan and
        // config timestamp maps keep their contents.
        mLocalDeviceList.clear()
        BLLet.Controller.finish()
        BLLet.finish()
    }

    /**
     * desc:获取局域网设备列表
     */
    @JvmStatic
    @Synchronized
    fun deviceList(): List<BLDNADevice> {
        // get the map local device
        val tempDevices: MutableList<BLDNADevice> = ArrayList()
        // Iterating a ConcurrentHashMap is weakly consistent: devices added by the scan listener
        // during the loop may or may not appear.
        for ((_, value) in mLocalDeviceList) {

            val scanTime = mDevScanLastTime[value.did]
            BLLogUtils.d("opensdk", "LoaclWifiDevice---did:" + value.did + "Newconfig:" + value.isNewconfig + "isLock" + value.isLock + "scanLastTime" + scanTime)
            // 检测15秒内扫描到且未锁定就将它列为局域网设备
            if (scanTime != null && System.currentTimeMillis() - scanTime < DEVICE_LOCAL_TIMEOUT && !value.isLock) {

                // 设备是否在15s内配网成功标记
                val newConfigTime = mDevNewConfigTime[value.did]
                BLLogUtils.d("opensdk", "LoaclWifiDevice_newConfigTime$newConfigTime")
                // Writes the flag onto the cached device object itself. For example, configured 10
                // s ago gives true, while configured 16 s ago or never gives false.
                value.isNewconfig = newConfigTime != null && System.currentTimeMillis() - newConfigTime < DEVICE_LOCAL_TIMEOUT
                BLLogUtils.d("opensdk", "LoaclWifiDevice_TEMP_DEVICE---" + JSON.toJSONString(value))
                tempDevices.add(value)
            }
        }
        return tempDevices
    }

    /**
     * 初始化SDK
     * @param application 应用
     * @param licenseId 公司给的licenseId
     * @param companyId 公司ID
     * @param licenseKey 公司给的licenseKey
     * @param tcpHost 设备连接TCP服务地址
     * @param httpHost 设备连接HTTP服务地址
     * @param param SDK配置参数，为空时使用默认超时配置
     */
    @JvmStatic
    fun init(application: Application, licenseId: String?, companyId: String?, licenseKey: String?,
             tcpHost: String?, httpHost: String?, param: BLConfigParam?) {
        //获取存储的配置
        val sdkProperties = SDKProperties(application)
        // 配置SDK的参数
        val configParam = param ?: BLConfigParam().apply {
            // These defaults apply only when param is null. A param that is supplied is used as it
            // is, and the keys below are then written into it.
            put("CONTROLLER_LOCAL_TIMEOUT", "3000")
            put("CONTROLLER_REMOTE_TIMEOUT", "7000")
        }
        //覆盖服务端地址 和 公司ID
        JSONObject().apply {
            put("tcp", tcpHost)
            put("http", httpHost)
            put("companyid", companyId)
        }.let {
            // tcp, http and companyid are serialized into one JSON string under this key, which
            // overrides any value given in param.
            configParam["DEVICE_CONNECTION_SERVER_HOST"] = it.toJSONString()
        }
        // 打开AppService功能
        configParam["APP_SERVICE_ENABLE"] = "1"
        // 脚本下载版本
        configParam["CONTROLLER_SCRIPT_DOWNLOAD_VERSION"] = "1"
        // 设置SDK支持的网络策略
        configParam["CONTROLLER_NETMODE"] = sdkProperties.controlNetMode()
        // 配置支持的设备类型
        configParam["CONTROLLER_SUPPORT_PROTOCOL"] = sdkProperties.deviceProtocol()

        //初始化SDK
        BLLet.init(application, licenseId, licenseKey, configParam)
        // 打印版本
        BLLogUtils.i("BroadLink SDK Version", "Version:" + BLLet.getSDKVersion())
        // Both hooks are installed only after BLLet.init has run with the final configuration.
        this.initSDKProbeListener()
        this.initSDKPrivateDataIntfs()
    }

    /**
     * 获取设备信息调整-20010设备的服务+pid修正
     * @param device 第一次获取到的设备信息
     * @param param 请求参数，直接写DP用的就行
     * @param scope 执行查询的协程作用域，为空时不执行查询
     */
    internal suspend fun modifyDeviceTypeAndPid(device: BLDNADevice, param: BLStdControlParam, scope: CoroutineScope?): BLDNADevice? = suspendCancellableCoroutine { continuation ->

        val background = scope?.launch {
            try {
                var modifiedDevice: BLDNADevice? = null
                // Up to four attempts (i from 0 to 3). A failed control call, a missing model
                // value, or a model other than 0 or 1 moves on to the next attempt.
                for (i in 0..3) {
                    // Checked at the start of each attempt, so a cancelled caller gets an
                    // exception instead of a further SDK call.
                    if (continuation.isCancelled) {
                        continuation.resumeWithException(CancellationException("Task was cancelled"))
                        return@launch
                    }

                    // 置空 devSession
                    device.devSession = null
                    // 调用SDK的控制接口
                    val result = BLEndpointSDKHelper.dnaCtrl(device.deviceId, null, param)
                    BLLogUtils.d("opensdk", "BLStdControlResult: ${JSON.toJSONString(result)}")
                    // 如果控制成功，并且返回的数据不为空
                    if (result != null && result.succeed() && result.data != null) {
                        // 取model字段值
                        val value = EndpointControlDataUtils.checkOutItfValue(result.data, "model") ?: continue
                        // 0 时把类型和pid改为20933，1 时保持不变
                        when (value as Int) {
                            // Model 0 retypes the device: pid comes from type2pid(20933) and type
                            // becomes 20933, and then the device is saved to the SDK. A model
                            // value that is not an Int makes the cast above throw, and the catch
                            // passes that error to the caller.
                            0 -> {
                                device.pid = EndpointUtils.type2pid(20933)
                                device.type = 20933
                                // 保存到本地
                                BLLet.Controller.addDevice(device)
                                modifiedDevice = device
                                break
                            }

                            // Model 1 returns the device with its 20010 type and pid unchanged.
                            1 -> {
                                modifiedDevice = device
                                break
                            }

                            else -> continue
                        }
                    }
                }
                // 重试用尽时返回 null
                continuation.resume(modifiedDevice)
            } catch (e: Exception) {
                // Any exception resumes the caller with that error, unless the caller has already
                // been cancelled.
                if (!continuation.isCancelled) {
                    continuation.resumeWithException(e)
                }
            }
        }

        // Cancelling the suspended caller also cancels the background job, so no further attempts
        // start.
        continuation.invokeOnCancellation {
            background?.cancel()
        }
    }

    /** 设备配对*/
    internal fun pairDevice(device: BLDNADevice): BLPairResult? {
        //先重试3次，如果都失败就返回null
        for (i in 0..2) {
            // Three synchronous attempts (i from 0 to 2). The first successful result is returned
            // at once, and null means all three failed or returned null.
            val pairResult = BLLet.Controller.pair(device)
            if (pairResult != null && pairResult.succeed()) {
                return pairResult
            }
        }
        return null
    }

    @JvmStatic
    fun removeDev2localList(dnaDevice: BLDNADevice) {
        // Only the cache entry is removed. The timestamps stay, so a later addDev2localList can
        // list the device again if its last scan is still within 15 seconds.
        mLocalDeviceList.remove(dnaDevice.did)
    }

    @JvmStatic
    fun resetDeviceState(bldnaDevice: BLDNADevice) {
        mLocalDeviceList.remove(bldnaDevice.did)
        mDevNewConfigTime.remove(bldnaDevice.did)
        mDevScanLastTime.remove(bldnaDevice.did)

        // The 20010 pairing values are global, not per did, so resetting any device clears them.
        ConstantsKey.pairIdDeviceId20010 = null
        ConstantsKey.pairKeyDeviceType20010 = null

    }

    //region 私有数据接口实现
    // SDK 私有数据读写回调，经云端私有数据接口读写
    private fun initSDKPrivateDataIntfs() {
        // Both callbacks wait on blockingFirst for the cloud reply, so they block whichever thread
        // the SDK calls them on.
        BLLet.Controller.setOnNetworkCallback(object : NetworkCallback {
            override fun readPrivateData(deviceType: Int, dataKey: String): String? {
                BLLogUtils.i("BLLetOnNetworkCallback", "readPrivateData key:".plus(dataKey))
                // A query failure is logged and yields null. On success, the reply's data, msg and
                // status are repacked as a ResultPrivateDataList JSON string.
                try {
                    val resultDat = IPrivateDataService.Creater.newService()
                        .privateDataQuery(ParamQueryPrivateData().also {
                            it.familyid = BLFamilyCacheHelper.curtFamilyID()
                            it.mkeyid = dataKey
                        }).blockingFirst()
                    if (resultDat != null) {
                        val privateData = ResultPrivateDataList().also {
                            it.dataList = resultDat.data
                            it.msg = resultDat.msg
                            it.status = resultDat.status
                        }
                        return JSON.toJSONString(privateData)
                    }
                } catch (e: Exception) {
                    BLLogUtils.e("BLLetOnNetworkCallback", e.message)
                }
                return null
            }

            override fun writePrivateData(deviceType: Int, dataKey: String, data: String): String? {
                BLLogUtils.i("BLLetOnNetworkCallback", "writePrivateData key:$dataKey" + "data:$data")
                // Errors from the update are not caught here, so they leave this callback as
                // exceptions.
                val result = IPrivateDataService.Creater.newService()
                    .privateDataUpdate(ParamUpdatePrivateData().also {
                        it.familyid = BLFamilyCacheHelper.curtFamilyID()
                        // Sends a single item that pairs dataKey with data, scoped to the current
                        // family.
                        it.datalist.add(DataPrivateDataInfo().also { item ->
                            item.mkeyid = dataKey
                            item.content = data
                        })
                    }).blockingFirst()

                if (result != null) {
                    return JSON.toJSONString(result)
                }
                return null
            }
        })
    }
    //endregion

    //region 初始化设备刷新监听服务
    private fun initSDKProbeListener() {
        BLLet.Controller.setOnDeviceScanListener(object : BLDeviceScanListener() {
            override fun onDeviceUpdate(dnaDeviceUpdate: BLDNADevice, isNewDevice: Boolean) {
                var device: BLDNADevice = dnaDeviceUpdate
                BLLogUtils.e("opensdk", "findNewDevice:---did--" + dnaDeviceUpdate.did + "name" + device.name + "Newconfig:" + device.isNewconfig)
                // The config time is stamped before the type conversion, so it is kept even when
                // auxDeviceTypeChange later yields null.
                if (device.isNewconfig) {
                    BLLogUtils.d("opensdk", "mDevNewConfigTime:" + device.did + "Newconfig:" + device.isNewconfig)
                    mDevNewConfigTime[device.did] = System.currentTimeMillis()
                }
                // For 20010 devices this lambda runs later on an IO thread. For other types it
                // runs right away inside the listener.
                auxDeviceTypeChange(device) { result ->
                    BLLogUtils.e("opensdk", "auxDeviceTypeChange result: ${JSON.toJSONString(result)}")
                    if (result != null) {
                        // For a retyped device, result is the same object, now with type 20933.
                        device = result

                        // pDid is cleared before caching. The scan stamp and the cache entry are
                        // written together, so deviceList sees the device as freshly scanned.
                        device.pDid = null //置空pDid
                        mDevScanLastTime[device.did] = System.currentTimeMillis()
                        BLLogUtils.d("opensdk", "----SaveLocalDevice:---did--" + device.did + "--Newconfig:" + device.isNewconfig)
                        mLocalDeviceList[device.did] = device
                        BLLogUtils.e("opensdk", "auxDeviceTypeChange SDK probe device${JSON.toJSONString(device)}")

                    } else {
                        BLLogUtils.d("opensdk", "auxDeviceTypeChange result: null")
                    }
                }
            }
        })
    }

    //endregion

    @JvmStatic
    fun stopAuxDeviceTypeChange() {
        // Cancels only the scope from the latest 20010 conversion. Scopes from earlier calls are
        // no longer referenced here.
        coroutineScope?.cancel()  // 取消协程
    }

}
