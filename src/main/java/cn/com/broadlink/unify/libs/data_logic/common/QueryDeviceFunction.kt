/*
 * Works out per-endpoint capability flags from a hex "support_func" frame and a human-sensation
 * version, and caches them in a shared map keyed by endpoint id. queryDeviceFunctionSuspend first
 * reads the frame from the endpoint's extern JSON, then asks the device through the SDK. Once its
 * per-endpoint queryCount reaches 3 it gives up with the "no_func_frame" marker. It then fills
 * humanSensationType from extern or from a cloud version request. Both queryDeviceFunction
 * overloads repeat that call up to four times. When the admin flag is passed and the user is
 * admin, results are written back to extern and uploaded for the current family.
 */
package cn.com.broadlink.unify.libs.data_logic.common

import cn.com.broadlink.sdk.data.controller.BLStdData
import cn.com.broadlink.sdk.param.controller.BLStdControlParam
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper
import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointDeviceVersionService
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DeviceVersionResult
import cn.com.broadlink.unify.libs.data_logic.device.service.respository.DeviceDataRepository
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DeviceFunctionState

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.ConcurrentHashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.apache.cordova.CallbackContext
import org.json.JSONObject

object QueryDeviceFunction {

    val TAG: String = QueryDeviceFunction::class.java.simpleName

    /**
     * Per-endpoint state that persists between calls, so queryCount and flags build up across
     * attempts; entries are dropped only by removeDeviceFunctionState.
     */
    private val deviceFunctionStateMap = ConcurrentHashMap<String, DeviceFunctionState>()
    /**
     * Jobs started by the launching overload, keyed by endpoint id; entries are removed in the
     * job's finally block, and also by the suspend overload once its loop ends.
     */
    val queryJobs = ConcurrentHashMap<String, Job>()

    /**
     * The "no_func_frame" marker clears all four flags. Any other string, including "" when
     * deviceFunction is null, goes through the bit checks, which return false on unparsable input.
     * isSaveCloud takes extended: callers pass true when the frame came from extern and false when
     * it was just read from the device.
     */
    private fun getDeviceFunction(state: DeviceFunctionState, extended: Boolean) {
        val funcStr = state.deviceFunction ?: ""
        when (funcStr) {
            "no_func_frame" -> {
                state.isAutoAvailable = false
                state.isHumanSensation = false
                state.isEightHeat = false
                state.isAstHeat = false
            }
            else -> {
                val isSupportAutoControlTemp = checkIsSupportAutoControlTemp(funcStr)
                val isSupportHumanSensation = checkIsSupportHumanSensation(funcStr)
                val checkIsSupportEightHeat = checkIsSupportEightHeat(funcStr)
                val checkIsSupportAstHeat = checkIsSupportAstHeat(funcStr)
                state.isAutoAvailable = isSupportAutoControlTemp
                state.isHumanSensation = isSupportHumanSensation
                state.isEightHeat = checkIsSupportEightHeat
                state.isAstHeat = checkIsSupportAstHeat
            }
        }
        state.isSaveCloud = extended
    }

    /**
     * On success the type becomes "19" or "". Because "" is non-null, the cloud request is not
     * repeated on later calls; a failed request leaves the type null and is retried.
     */
    private fun setHumanSensationType(data: List<DeviceVersionResult>?, state: DeviceFunctionState) {
        // 检查是否存在元素
        val exists = data?.any { it.type == "19" }

        if (exists == true) {
            state.humanSensationType = "19"
        } else {
            state.humanSensationType = ""
        }
        BLLogUtils.d(TAG, "人感版本号${state.humanSensationType}")
    }

    fun checkIsSupportAutoControlTemp(funcAny: String): Boolean {
        return try {
            // 十六进制字符串按两位转为字节数组
            val funcBins = funcAny.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            funcBins.size >= 9 && (funcBins[8].toInt() and 0x00000002) != 0
        } catch (e: Throwable) {
            false
        }
    }

    fun checkIsSupportHumanSensation(funcAny: String): Boolean {
        // Same parsing as above, with the error caught by runCatching. It tests bit 0x08 of byte
        // 8, so the 0x0A example also returns true here.
        return runCatching {
            val funcBins = funcAny.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            funcBins.size >= 9 && (funcBins[8].toInt() and 0x00000008) != 0
        }.getOrDefault(false)
    }

    fun checkIsSupportBuzzle(funcAny: String): Boolean {
        return try {
            val funcBins = funcAny.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            // Tests bit 0x20 of byte 8, so the 0x0A example gives false.
            funcBins.size >= 9 && (funcBins[8].toInt() and 0x00000020) != 0
        } catch (e: Throwable) {
            false
        }
    }

    fun checkIsSupportEightHeat(funcAny: String): Boolean {
        return try {
            val funcBins = funcAny.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            // Still requires at least 9 bytes, although only byte 4 (mask 0x04) is read.
            funcBins.size >= 9 && (funcBins[4].toInt() and 0x00000004) != 0
        } catch (e: Throwable) {
            false
        }
    }

    fun checkIsSupportAstHeat(funcAny: String): Boolean {
        return try {
            val funcBins = funcAny.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            // Also requires 9 bytes; reads byte 3 with mask 0x10.
            funcBins.size >= 9 && (funcBins[3].toInt() and 0x00000010) != 0
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Returns null when extern is null or empty, when the key is absent, or when parsing fails
     * (the failure is logged).
     */
    fun getHumanSensationType(endpointInfo: BLEndpointInfo): String? {
        if (!endpointInfo.extern.isNullOrEmpty()) {
            try {
                val jsonObject = JSONObject(endpointInfo.extern)
                if (jsonObject.has("humanSensationType")) {
                    return jsonObject.getString("humanSensationType")
                }
            } catch (e: Exception) {
                BLLogUtils.e(TAG, "getHumanSensationType error: $e")
            }
        }
        return null
    }

    /**
     * Same lookup as getHumanSensationType, but for the "support_func" key; its result takes
     * priority over querying the device.
     */
    fun getExternSupportFunc(endpointInfo: BLEndpointInfo): String? {
        if (!endpointInfo.extern.isNullOrEmpty()) {
            try {
                val jsonObject = JSONObject(endpointInfo.extern)
                if (jsonObject.has("support_func")) {
                    return jsonObject.getString("support_func")
                }
            } catch (e: Exception) {
                BLLogUtils.e(TAG, "getExternSupportFunc error: $e")
            }
        }
        return null
    }

    fun getOrCreateDeviceState(endpointId: String): DeviceFunctionState {
        val state = deviceFunctionStateMap[endpointId]
        if (state == null) {
            val newState = DeviceFunctionState(endpointId)
            deviceFunctionStateMap[endpointId] = newState
            return newState
        }
        return state
    }

    /**
     * Each pass reuses the same cached state, so queryCount rises once per attempt. The loop stops
     * early when deviceFunction is set. Because the loop runs at least once and each call returns
     * a state, the final !! holds.
     */
    suspend fun queryDeviceFunction(info: BLEndpointInfo, extended: Boolean): DeviceFunctionState {
        var state: DeviceFunctionState? = null
        for (i in 1..4) {
            BLLogUtils.d(TAG, "第${i}次查询: ${info.endpointId}")
            state = queryDeviceFunctionSuspend(info, extended)
            if (state.deviceFunction != null) {
                BLLogUtils.d(TAG, "条件满足，提前结束查询: ${info.endpointId}")
                break
            }
        }
        queryJobs.remove(info.endpointId)
        return state!!
    }

     /**
      * Fire-and-forget variant: it returns at once and leaves its result in the cached state
      * readable through getDeviceState.
      */
     fun queryDeviceFunction(
        coroutineScope: CoroutineScope,
        endpointInfo: BLEndpointInfo,
        isDeviceAdmin: Boolean
    ) {
        // 检查是否有任务正在执行
        val existingJob = queryJobs[endpointInfo.endpointId]
        // A completed job left in the map is treated as absent. This matters because the job can
        // finish before it is stored, and then the later put keeps a finished job in the map.
        if (existingJob != null && !existingJob.isCompleted) {
            BLLogUtils.d(TAG,"任务正在运行，跳过查询: ${endpointInfo.endpointId}")
            return // 直接返回，不返回任何值
        }
        val job = coroutineScope.launch {
            try {
                for (i in 0 until 4) {
                    BLLogUtils.d(TAG, "第${i}次查询: ${endpointInfo.endpointId}")
                    val state = queryDeviceFunctionSuspend(endpointInfo, isDeviceAdmin)
                    if (state.deviceFunction != null) {
                        BLLogUtils.d(TAG, "条件满足，提前结束查询: ${endpointInfo.endpointId}")
                        break
                    }
                }
            }catch (e:Exception){
                BLLogUtils.e(TAG,"查询失败: $e")
            }finally {
                // This runs whether the loop finishes, throws or is cancelled, so a later call can
                // start a new query.
                queryJobs.remove(endpointInfo.endpointId)
            }

        }
        queryJobs[endpointInfo.endpointId] = job
    }

    /**
     * 查询设备功能帧
     */

    suspend fun queryDeviceFunctionSuspend(
        info: BLEndpointInfo,
        extended: Boolean
    ): DeviceFunctionState {
        // A null endpointId throws here, before the try block and before any state is created.
        val endpointId = info.endpointId!!
        val state = getOrCreateDeviceState(endpointId)
        try {
            BLLogUtils.d(TAG, "$endpointId --开始查询功能帧${state.queryCount}")
            //先读取设备功能帧
            val externSupportFunc = getExternSupportFunc(info)

            // A frame already present in extern is accepted and marked as saved (isSaveCloud =
            // true), with no device round trip.
            if (!externSupportFunc.isNullOrEmpty()) {
                BLLogUtils.d(TAG, "有功能帧了$externSupportFunc")
                state.deviceFunction = externSupportFunc
                getDeviceFunction(state, true)
            } else {
                //如果多次查询不到则跳过
                if (state.queryCount >= 3) {
                    BLLogUtils.d(TAG, "查询功能帧超过三次，查询失败")
                    if (extended && BLUserPermissions.isAdmin()) {
                        //第三次主动保存功能帧
                        if (!state.isSaveCloud) {
                            BLLogUtils.d(TAG, "saveExtendSupportFuncNoFuncFrame 不支持功能支持帧$endpointId")
                            saveExtendSupportFuncNoFuncFrame(info,state)
                        }
                    } else {
                        state.deviceFunction = "no_func_frame"
                    }
                    return state
                } else {
                    //不然就查询设备功能帧
                    val supportFuncBlStdControlParam = getSupportFuncBlStdControlParam()
                    // The blocking SDK control call is moved to the IO dispatcher.
                    val result = withContext(Dispatchers.IO) {
                        BLEndpointSDKHelper.dnaCtrl(endpointId, null, supportFuncBlStdControlParam)
                    }
                    BLLogUtils.d(TAG, "查询功能帧返回结果次数${state.queryCount}")
                    if (result != null && result.succeed() && result.data != null) {
                        val support_func = EndpointControlDataUtils.checkOutItfValue(result.data, "support_func")
                        BLLogUtils.d(TAG, "查询功能帧成功$support_func")
                        // Only a String value is kept. Anything else leaves deviceFunction null,
                        // so the caller's loop tries again.
                        if (support_func is String) {
                            state.deviceFunction = support_func
                            getDeviceFunction(state, false)
                        }

                    } else {
                        BLLogUtils.d(TAG, "查询功能帧返回失败" + GsonProvider.getGson().toJson(result))
                    }
                }
            }
            //查询人感版本号
            if (state.humanSensationType == null) {
                val humanSensationType = getHumanSensationType(info)
                if (humanSensationType!=null){
                    //先从本地拿人感版本号
                    state.humanSensationType = humanSensationType
                }else{
                    // 从云端拿人感版本号
                    state.isSaveCloud = false
                    BLLogUtils.d(TAG, "开始查询人感版本号")
                    val requestDeviceVersion = requestDeviceVersion(endpointId)
                    if (requestDeviceVersion.isSuccess()){
                        BLLogUtils.d(TAG, "查询人感版本号获取到结果")
                        setHumanSensationType(requestDeviceVersion.data, state)
                    }
                }
            }

            // A save happens only before the give-up threshold and once both values are known, and
            // only if not already marked as saved.
            if ( state.queryCount < 3 &&state.deviceFunction != null && state.humanSensationType != null) {
                if (!state.isSaveCloud && extended && BLUserPermissions.isAdmin()){
                    BLLogUtils.d(TAG, "saveExtendSupportFunc")
                    saveExtendSupportFunc(info,state)
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that coroutine cancellation propagates. Other errors are
            // logged, and the partly filled state is returned.
            if (e is CancellationException) throw e
            BLLogUtils.e(TAG, "queryDeviceFunctionSuspend 异常: ${e.message}")
            e.printStackTrace()
        } finally {
            BLLogUtils.d(TAG, "$endpointId --查询功能帧次数${state.queryCount}")
            // Incremented on every path, including the early return and exceptions, so repeated
            // failures reach the limit of 3.
            state.queryCount++
            deviceFunctionStateMap[endpointId] = state
        }
        return state
    }

    suspend fun updateDeviceExtern(info: BLEndpointInfo,context: CallbackContext?){
        // Without a current family id nothing is sent.
        val familyId = BLFamilyCacheHelper.curtFamilyID()
        if (familyId != null) {
            DeviceDataRepository.requestUpdateDeviceExtern(familyId, info,context)
        }
    }

    /**
     * 存储功能帧
     */
    suspend fun saveExtendSupportFunc(info: BLEndpointInfo,state: DeviceFunctionState) {
        // Both values are merged into extern (humanSensationType may be null) and then uploaded.
        // isSaveCloud is not set here; it becomes true when a later query reads the frame back
        // from extern.
        try {
            val humanSensationType = state.humanSensationType
            val deviceFunction = state.deviceFunction
            info.putExternParams(mapOf("humanSensationType" to humanSensationType,
                "support_func" to deviceFunction))
            updateDeviceExtern(info,null)
        } catch (e: Exception) {
            BLLogUtils.e(TAG, "saveExtendSupportFuncError$e")
        }
    }

    suspend fun saveExtendSupportFuncNoFuncFrame(
        info: BLEndpointInfo,
        state: DeviceFunctionState
    ) {
        try {
            // The marker is set on the state before uploading, so local state reports no frame
            // even if the upload fails.
            state.deviceFunction = "no_func_frame"
            val humanSensationType = state.humanSensationType
            val deviceFunction = state.deviceFunction
            info.putExternParams(mapOf("humanSensationType" to humanSensationType,
                "support_func" to deviceFunction))
            BLLogUtils.d(TAG, "saveExtendSupportFuncNoFuncFrame")
            updateDeviceExtern(info, null)
        } catch (e: Exception) {
            BLLogUtils.e(TAG, "saveExtendSupportFuncNoFuncFrameError$e")
        }
    }

    fun removeDeviceFunctionState(endpointId: String) {
        // Dropping the entry also resets queryCount, so the next query starts over from count 0.
        deviceFunctionStateMap.remove(endpointId)
    }

    fun getDeviceState(endpointId: String): DeviceFunctionState? {
        return deviceFunctionStateMap[endpointId]
    }

    fun getAirConditionerModel(blEndpointInfo: BLEndpointInfo): Int {
        // Returns 0 for a cabinet type and 1 for every other type.
        return if (EndpointUtils.isCabinetMachine(blEndpointInfo.type)) {
            0
        } else if (EndpointUtils.isHangUpMachine(blEndpointInfo.type)) {
            1
        } else {
            1
        }
    }

    suspend fun requestDeviceVersion(
        did: String,
    ): BaseData<List<DeviceVersionResult>> {
        // Posts a JSON body {"did": did} on the IO dispatcher. Any exception yields an empty
        // BaseData, and the caller proceeds only when isSuccess() holds.
        return withContext(Dispatchers.IO) {
            try {
                val jsonBody = JSONObject().apply {
                    put("did", did)
                }
                val requestBody = jsonBody.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                IEndpointDeviceVersionService.Creator.newService().getDeviceVersion(requestBody)
            } catch (e: Exception) {
                BLLogUtils.e(TAG, "requestDeviceVersion error: ${e.message}")
                BaseData()
            }
        }
    }

    /**
     * Builds a "get" request for the single param "support_func", with one value list holding 0,
     * so vals lines up one-to-one with params.
     */
    fun getSupportFuncBlStdControlParam():BLStdControlParam {
        val params = mutableListOf<String>()
        params.add("support_func")

        val blController = BLStdControlParam()
        blController.params = params
        val vals = mutableListOf<MutableList<BLStdData.Value<Any>>>()
        val value1 = BLStdData.Value<Any>()
        value1.`val` = 0
        val valList0 = mutableListOf<BLStdData.Value<Any>>()
        valList0.add(value1)
        vals.add(valList0)
        blController.vals = vals
        blController.act = "get"
        return blController
    }




}
