/*
 * Caches, per endpoint id, whether a device supports auto mode, by sending a "get" of support_func
 * through the endpoint SDK on an IO coroutine and decoding the returned hex string. Results and
 * failure counts live in autoControlTemp, and queryJobs holds the in-flight query per endpoint.
 * Once a result is known, or after three failed attempts, further calls return without querying.
 * setDeviceFunction and updateDeviceFunction write the cached flag directly.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server

import cn.com.broadlink.sdk.data.controller.BLStdData
import cn.com.broadlink.sdk.param.controller.BLStdControlParam
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.AutoModeDeviceState
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object QueryDeviceFunction {

    internal const val TAG = "QueryDeviceFunction"
    /**
     * Exceptions thrown inside launched queries, such as NumberFormatException from non-hex input,
     * are only logged here.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        BLLogUtils.e(TAG, "error" + throwable)
    }
    private val coroutineScopeIO = CoroutineScope(Dispatchers.IO + exceptionHandler)
    // 存储设备状态：endpointId → 状态对象
    val autoControlTemp = ConcurrentHashMap<String, AutoModeDeviceState>()

    // 存储当前任务：endpointId → Job
    internal val queryJobs = ConcurrentHashMap<String, Job>()

    // 十六进制字符串转字节数组，第9个字节的 bit1 表示是否支持自动模式
    fun checkDeviceFunction(funcAny: String): Boolean {
        // Each pair of hex characters becomes one byte. For example, "000000000000000002" gives 9
        // bytes with chunked[8] = 0x02, so the result is true. An odd length leaves a
        // one-character last chunk, and non-hex characters throw.
        val chunked = funcAny.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        if (chunked.size >= 9) {
            return (chunked[8].toInt() and 0x02) != 0
        }
        // Strings shorter than 9 bytes, including the empty string, count as unsupported.
        return false
    }


    fun queryDeviceFunction(endpointId: String) {
        val existingJob = queryJobs[endpointId]
        // A completed job that is still in the map does not block a new query.
        if (existingJob != null && !existingJob.isCompleted) {
            BLLogUtils.d(TAG, "任务正在运行，跳过查询: $endpointId")
            return
        }
        BLLogUtils.d(TAG, "开始queryDeviceFunction")
        // 获取或创建设备状态
        val state = autoControlTemp.getOrPut(endpointId) {
            AutoModeDeviceState(endpointId,0,null)
        }

        // After three failed queries the flag is pinned to false so callers stop retrying.
        if (state.queryCount >= 3) {
            state.isAutoAvailable = false
            BLLogUtils.d(TAG, "查询超过三次----，默认是false")
            return
        } else if (state.isAutoAvailable != null) {
            BLLogUtils.d(TAG, "返回已经的存在结果" + state.isAutoAvailable)
            return
        }
        // Returns at once; the result appears later in autoControlTemp, where callers read it.
        val job = coroutineScopeIO.launch {
            // 开始查询设备支持的功能
            try {
                // The request asks for the single parameter support_func, with one value of 0 and
                // the action "get".
                val params = mutableListOf<String>("support_func")
                val stdControlParam = BLStdControlParam()
                stdControlParam.setParams(params)
                val valueList = mutableListOf<MutableList<BLStdData.Value<Any>>>()
                val value = BLStdData.Value<Any>()
                value.setVal(0)
                val list = arrayListOf<BLStdData.Value<Any>>()
                list.add(value)
                valueList.add(list)
                stdControlParam.setVals(valueList)
                stdControlParam.setAct("get")

                val result = BLEndpointSDKHelper.dnaCtrl(endpointId, null, stdControlParam)
                BLLogUtils.d(
                    TAG,
                    "queryAcSupportFunc---endpointId" + endpointId + "---" + JSON.toJSONString(result)
                )
                // Stays null when the call fails, data is missing, or support_func is not a
                // string.
                var isSupportFunc: Boolean? = null
                if (result?.succeed() == true && result.data != null) {
                    val value = EndpointControlDataUtils.checkOutItfValue(result.data, "support_func")
                    if (value != null && value is String) {
                        isSupportFunc = checkDeviceFunction(value)
                    }
                }

                // 获取或创建设备状态
                val state = autoControlTemp.getOrPut(endpointId) { AutoModeDeviceState(endpointId,0) }
                // A decoded answer fixes the flag. Any other outcome adds one failure, so a state
                // at count 2 reaches 3 and the next queryDeviceFunction call sets false.
                if (isSupportFunc != null) {
                    state.isAutoAvailable = isSupportFunc
                } else {
                    if (state.queryCount >= 3) {
                        state.isAutoAvailable = false
                    }
                    state.queryCount++
                }
                BLLogUtils.d(TAG, "返回查询的结果" + state.isAutoAvailable)
                autoControlTemp[endpointId] = state
            } finally {
                // Runs on both success and exception, so a later call can launch a fresh query.
                queryJobs.remove(endpointId)
            }
        }
        queryJobs[endpointId] = job
    }


    /**
     * Overwrites the cached flag. Passing null makes the next queryDeviceFunction query again
     * while queryCount is below 3.
     */
    fun setDeviceFunction(did: String, isAutoAvailable: Boolean?) {
        val state = autoControlTemp.getOrPut(did) { AutoModeDeviceState(did,0) }
        state.isAutoAvailable = isAutoAvailable
        autoControlTemp[did] = state
    }

    fun updateDeviceFunction(did: String, out: Any?) {
        // Values that are not strings are ignored. Strings are decoded the same way as a query
        // response, and queryCount is left unchanged.
        if(out is String) {
            val state = autoControlTemp.getOrPut(did) { AutoModeDeviceState(did,0) }
            state.isAutoAvailable = checkDeviceFunction(out)
            autoControlTemp[did] = state
        }
    }
}
