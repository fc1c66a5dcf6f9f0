/*
 * Converts scene actions between a flat JSON command (h5CmdInfo) and the JSON list of cloud action
 * records, and checks scene names for duplicates. parseAction2Cloud turns each command key into an
 * aligned param/value pair with buildBLStdData and wraps it per endpoint with
 * buildDeviceActionData. In multi-device mode it also adds per-device pre-actions and timeDelay
 * actions from buildDelaySecondAction, then serialises the list with Gson. parseAction2H5 reverses
 * this for the first device action left after pre-actions and delays are filtered out.
 * isRepeatName reads the scene cache held in sceneDataManager2.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.util

import cn.com.broadlink.sdk.data.controller.BLStdData
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.tool.libs.common.util.BlUtil
import cn.com.broadlink.unify.libs.data_logic.common.QueryDeviceFunction
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsDeviceStatesKey
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2
import cn.com.broadlink.unify.libs.data_logic.scene2.server.ifttt.IFTActionData
import cn.com.broadlink.unify.libs.data_logic.scene2.server.ifttt.IFTActionDataDevice
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

object SceneCloudUtil {
    /**
     * Held once by this object and used only by isRepeatName to read the scene cache.
     */
    private val sceneDataManager2 = BLSceneDataManager2()

    private val TAG = "SceneCloudUtil"

    /**
     * Builds a timeDelay action whose data is a JSON string with the seconds, e.g. 6 gives
     * {"delaysecond":6}. parseAction2H5 drops these actions by that key.
     */
    private fun buildDelaySecondAction(delayTime: Int): IFTActionData<Any> {
        return IFTActionData<Any>().apply {
            type = "timeDelay"
            data = JSONObject().apply {
                put("delaysecond", delayTime)
            }.toString()
        }
    }

    /**
     * Uses the cached "model" status for the endpoint first, and calls
     * QueryDeviceFunction.getAirConditionerModel only when that lookup yields null.
     */
    fun getModelValue(blEndpointInfo: BLEndpointInfo): Int {
        return ConstantsDeviceStatesKey.getDeviceStatusInt(
            blEndpointInfo.endpointId,
            "model"
        ) ?: QueryDeviceFunction.getAirConditionerModel(blEndpointInfo)
    }

    /**
     * Each JSON key becomes one entry in params, with a one-element value list at the same index
     * in vals. parseAction2H5 depends on this alignment. With isPwr set, "model" is appended last,
     * so {"pwr":1} gives params [pwr, model]. If the command already holds a model key, it then
     * appears twice.
     */
    fun buildBLStdData(
        jsonObject: JSONObject,
        isPwr: Boolean,
        endpointInfo: BLEndpointInfo
    ): BLStdData {
        val data = BLStdData()
        val params = ArrayList<String>()
        val vals = ArrayList<ArrayList<BLStdData.Value<Any?>>>()
        val iter = jsonObject.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            params.add(key)
            vals.add(arrayListOf(
                BLStdData.Value<Any?>().apply {
                    // Keeps the raw JSON value, so numbers and strings keep their type in the
                    // action.
                    `val` = jsonObject[key]
                }
            ))
        }
        if (isPwr) {
            params.add("model")
            vals.add(
                arrayListOf(BLStdData.Value<Any?>().apply {
                    `val` = getModelValue(endpointInfo)
                })
            )
        }
        data.params = params
        data.vals = vals
        return data
    }

    /**
     * Wraps the BLStdData as a devControl action addressed by the endpoint's type flag, endpoint
     * id and gateway id.
     */
    private fun buildDeviceActionData(info: BLEndpointInfo, data: BLStdData): IFTActionData<Any> {
        return IFTActionData<Any>().apply {
            type = "devControl"
            setDataInfo(IFTActionDataDevice().apply {
                deviceTypeFlag = info.devicetypeFlag
                endpointId = info.endpointId
                gatewayId = info.gatewayId
                setContentInfo(data)
            })
        }
    }

    /**
     * Returns the Gson JSON of the action list, or null if anything throws, including when
     * h5CmdInfo is not a JSON object. Without isMultiDev, each endpoint gets exactly one
     * devControl action with the command unchanged and no model appended.
     */
    fun parseAction2Cloud(
        h5CmdInfo: String,
        endpointInfoList: List<BLEndpointInfo>,
        isMultiDev: Boolean
    ): String? {
        return try {
            val actionList = ArrayList<IFTActionData<Any>>()
            val cmdJson = JSONObject(h5CmdInfo)
            if (isMultiDev) {

                // Decides whether one 6-second delay is placed after all pre-actions.
                var hasSetIndoorFunc4 = false

                // Endpoints that received a pre-action; they are moved to the front of the main
                // actions.
                val needOpenEcoMode = ArrayList<BLEndpointInfo>()

                endpointInfoList.forEach { info ->
                    val params = JSONObject()
                    // Only endpoints whose type passes this check can get pre-action fields. For
                    // all others params stays empty, so they get no pre-action.
                    if (EndpointUtils.isAirConditionerSupportFunction(info.type)) {
                        val deviceFunctionState =
                            QueryDeviceFunction.getDeviceState(info.endpointId)
                        if (deviceFunctionState?.isEightHeat == true) {
                            params.put("set_indoor_func4", "10")
                            hasSetIndoorFunc4 = true
                        }

                        // Any pwr key, whatever its value, sets the delay flag here, even when no
                        // human_sense is added.
                        if (cmdJson.has("pwr")) {
                            val deviceFunctionSt =
                                QueryDeviceFunction.getDeviceState(info.endpointId)
                            if (deviceFunctionSt?.isHumanSensation == true) {
                                params.put("human_sense", "05000000000000")
                            } else if (QueryDeviceFunction.getDeviceState(info.endpointId)?.humanSensationType == "19") {
                                params.put("human_sense", "05000000000000")
                            }
                            hasSetIndoorFunc4 = true
                        }

                        if (cmdJson.has("pwr") && cmdJson.getInt("pwr") == 0) {
                            val deviceFunctionSt =
                                QueryDeviceFunction.getDeviceState(info.endpointId)
                            if (deviceFunctionSt?.isHumanSensation != true) {
                                if (QueryDeviceFunction.getDeviceState(info.endpointId)?.humanSensationType == "19") {
                                    params.put("human_sense", "05000000000000")
                                    hasSetIndoorFunc4 = true
                                }
                            } else {
                                params.put("human_sense", "05000000000000")
                                hasSetIndoorFunc4 = true
                            }
                        }
                    }
                    // Non-empty params means a pre-action field was added. set_indoor_func9 is
                    // then added, and the endpoint gets its own devControl action with model
                    // appended, ahead of every main action.
                    if (params.length() != 0) {

                        params.put("set_indoor_func9", "18")
                        actionList.add(buildDeviceActionData(info, buildBLStdData(params, true, info)))
                        needOpenEcoMode.add(info)

                    }
                }

                // Added once after all pre-actions, however many endpoints received one.
                if (hasSetIndoorFunc4) {
                    actionList.add(buildDelaySecondAction(6))
                }

                // Devices that got a pre-action come first, keeping the original order otherwise
                val needOpenEcoList =
                    endpointInfoList.sortedBy { needOpenEcoMode.contains(it).not() }

                // Each endpoint parses a fresh copy of the command, so ac_astheat set for one
                // device does not carry into the next device or into cmdJson.
                needOpenEcoList.forEach { info ->
                    val params = JSONObject(h5CmdInfo)
                    if (cmdJson.has("pwr")) {
                        if (cmdJson.getInt("pwr") == 0) {
                            // pwr 0 always carries ac_astheat 0. pwr 1 carries ac_astheat 1 only
                            // when the device state reports isAstHeat and ac_mode equals the heat
                            // value.
                            params.put("ac_astheat", 0)
                        }
                        if (cmdJson.getInt("pwr") == 1) {
                            if (QueryDeviceFunction.getDeviceState(info.endpointId)?.isAstHeat == true) {
                                if (cmdJson.has("ac_mode") && cmdJson.get("ac_mode") == ConstantsDeviceStatesKey.AcMode.HEAT.value) {
                                    BLLogUtils.d(TAG, "isAstHeatTrue${info.endpointId}---${info.extern}")
                                    params.put("ac_astheat", 1)
                                }
                            }
                        }
                    }
                    // Endpoints with sub-device ids get no action here; they get one action per
                    // sub-device below.
                    if (info.multipleSubDeviceItemIdList.isNullOrEmpty()) {
                        actionList.add(buildDeviceActionData(info, buildBLStdData(params, true, info)))
                    }
                }

                // For each endpoint, builds one action per sub-device id, each from a fresh
                // command copy tagged with DST_IDS. Endpoints without ids give an empty list.
                // These copies never carry ac_astheat. The per-endpoint lists go through
                // BlUtil.mergeByIndex, and each resulting group is appended followed by a 1-second
                // delay.
                needOpenEcoList.map { info ->

                    (info.multipleSubDeviceItemIdList ?: emptyList()).map {
                        JSONObject(h5CmdInfo).apply {
                            put("DST_IDS", it)
                        }
                    }.map { p ->
                        buildDeviceActionData(info, buildBLStdData(p, true, info))
                    }
                }.let {
                    BlUtil.mergeByIndex(it)
                }.forEach { child ->
                    actionList.addAll(child)
                    actionList.add(buildDelaySecondAction(1))
                }

            } else

                for (devInfo in endpointInfoList) {
                    // All endpoints here share the same cmdJson, which works because this branch
                    // never modifies it.
                    actionList.add(buildDeviceActionData(devInfo, buildBLStdData(cmdJson, false, devInfo)))
                }
            val cloudAction = GsonProvider.getGson().toJson(actionList)
            BLLogUtils.i(TAG, "parseAction2Cloud h5 action: $h5CmdInfo")
            BLLogUtils.i(TAG, "parseAction2Cloud cloud action: $cloudAction")
            cloudAction
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Always returns a string: the command as JSON, or "" when no device action is left or parsing
     * fails. A null or malformed cloudAction ends in the catch, and the error is logged
     * afterwards.
     */
    fun parseAction2H5(cloudAction: String?): String {
        var h5CmdInfo: String
        var error: Throwable? = null
        h5CmdInfo = try {
            val actionListType = object : TypeToken<List<IFTActionData<Any>>>() {}.type
            val actionList: MutableList<IFTActionData<Any>> =
                GsonProvider.getGson().fromJson(cloudAction, actionListType)
            val iterator = actionList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Filters on substrings of the raw data string rather than on the action type.
                // This removes pre-actions carrying set_indoor_func4 or human_sense, as well as
                // timeDelay actions.
                if (next.data.contains("set_indoor_func4") || next.data.contains("delaysecond") || next.data.contains(
                        "human_sense"
                    )
                ) {
                    iterator.remove()
                }
            }
            if (actionList.isNotEmpty()) {
                // Only the first remaining action is converted; any later ones are ignored.
                val cmd: IFTActionData<Any> = actionList[0]
                val actionData = GsonProvider.getGson().fromJson(
                    cmd.data,
                    IFTActionDataDevice::class.java
                )
                actionData?.let {
                    val data = it.contentInfo()
                    val params = data.params
                    val vals = data.vals
                    val cmdJson = JSONObject()
                    for (i in params.indices) {
                        // Skips params with no matching vals entry and reads only the first value
                        // of each list, mirroring buildBLStdData. The appended model key therefore
                        // comes back too, so params [pwr, model] yields a command with both keys.
                        if (i < vals.size) {
                            val valItem = vals[i]
                            cmdJson.put(params[i], valItem[0].`val`)
                        }
                    }
                    cmdJson.toString()
                } ?: ""
            } else ""
        } catch (e: Throwable) {
            error = e
            ""
        }
        // The error is logged outside the try, so the try stays a single expression assigned to
        // h5CmdInfo.
        error?.run {
            BLLogUtils.e(TAG, "parseAction2H5 解析失败" + this.message)
        }
        BLLogUtils.i(TAG, "parseAction2H5 cloud action: $cloudAction")
        BLLogUtils.i(TAG, "parseAction2H5 h5 action: $h5CmdInfo")
        return h5CmdInfo
    }

    /**
     * Returns true when a cached scene with a different jobId has exactly this name; the
     * comparison is case-sensitive. With a null jobId, only cached scenes whose jobId is non-null
     * are compared.
     */
    fun isRepeatName(jobId: String?, sceneName: String?): Boolean {
        sceneDataManager2.sceneCacheList().forEach { scene ->
            if (scene.jobId != jobId && scene.name == sceneName) {
                return true
            }
        }
        return false
    }

}
