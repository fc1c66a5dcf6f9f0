/*
 * Decides whether a control command for certain air conditioner endpoints may go ahead, using
 * per-product rule JSON stored under the app's files directory. initConfig downloads rules in
 * parallel for every supported product id and stores them through saveToLocal.
 * fetchMutualExclusionConfig reads the local file first and downloads only when it is missing.
 * checkMutualExclusion reads only the local file, so until one is saved every command passes.
 * Toast rules can block a command with a translated toast, and control rules then rewrite or
 * append parameters in the passed param object in place.
 */
package cn.com.broadlink.unify.app.config.`object`

import cn.com.broadlink.sdk.data.controller.BLStdData
import cn.com.broadlink.sdk.param.controller.BLStdControlParam
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.tool.libs.common.tools.IOScope
import cn.com.broadlink.unify.app.config.data.ControlMutex
import cn.com.broadlink.unify.app.config.data.MutualExclusionConfig
import cn.com.broadlink.unify.app.config.data.ToastMutex
import cn.com.broadlink.unify.app.config.service.MutualExclusionService
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsDeviceStatesKey
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MutualExclusionManager {

    private const val TAG = "MutualExclusionManager"
    private const val DIR_NAME = "device_config"
    /**
     * CONFIG_VERSION is sent to the server and embedded in file names, so raising it makes
     * lower-version files unreadable by getMutualExclusionConfig and deletes them on the next
     * save.
     */
    private const val CONFIG_VERSION = 1

    // 检查设备类型是否适用互斥判断
    fun mutuallyExclusiveConditions(blEndpointInfo: BLEndpointInfo): Boolean {
        // Only endpoints whose type supports air conditioner functions and which are not mobile
        // air conditioners take part; every other endpoint skips the check.
        return EndpointUtils.isAirConditionerSupportFunction(blEndpointInfo.type) && !EndpointUtils.isMobileAirConditioner(
            blEndpointInfo
        ) && !EndpointUtils.isMobileAirConditioner(blEndpointInfo)
    }

    /**
     * 检查互斥
     * @return true 继续执行, false 拦截执行
     */
    suspend fun checkMutualExclusion(
        blEndpointInfo: BLEndpointInfo,
        param: BLStdControlParam,
        triggerKey: String
    ): Boolean {
        // Endpoints that do not qualify, and products with no local rule file, pass unchanged;
        // nothing is downloaded here.
        if (!mutuallyExclusiveConditions(blEndpointInfo)) {
            return true
        }
        val pid = blEndpointInfo.productId
        val configContent = getMutualExclusionConfig(pid) ?: return true

        try {
            val config = GsonProvider.gson.fromJson(configContent, MutualExclusionConfig::class.java)
            BLLogUtils.d(TAG, "checkMutualExclusion triggerKey: $triggerKey, config: $config")
            // _enableFor lists the trigger keys the rules apply to, and any other key passes.
            if (triggerKey !in config._enableFor) {
                return true
            }

            // 1. 获取触发功能的“目标值”
            val actionIndex = param.params.indexOf(triggerKey)
            // The trigger's target value comes from the command when it carries the key, otherwise
            // from the cached device state; if neither yields a value the command passes. Only the
            // first value of a parameter is read.
            val targetVal = if (actionIndex != -1) {
                param.vals[actionIndex][0].getVal()
            } else {
                ConstantsDeviceStatesKey.getDeviceStatusInt(blEndpointInfo.endpointId, triggerKey)
            } ?: return true
            val targetStr = targetVal.toString()
            // _default maps a trigger key to its constraints. The generic toast and control lists
            // always apply, and each spec adds its lists when its comma-separated key contains the
            // target, e.g. target 2 matches spec key "1,2" but not "12".
            val constraints = config._default[triggerKey] ?: return true

            val activeToastMutexes = mutableListOf<ToastMutex>()
            val activeControlMutexes = mutableListOf<ControlMutex>()

            // 承载所有参与当前判定的 参数:值 键值对
            constraints.toastMutex.let { activeToastMutexes.addAll(it) }
            constraints.controlMutex.let { activeControlMutexes.addAll(it) }
            constraints.specs?.let { specs ->
                for ((key, value) in specs) {
                    if (key.split(",").contains(targetStr)) {
                        value.toastMutex?.let { activeToastMutexes.addAll(it) }
                        value.controlMutex?.let { activeControlMutexes.addAll(it) }
                    }
                }
            }
            for (constraint in activeToastMutexes) {
                // A toast rule is an AND of key/value pairs joined by "&&". It blocks only when
                // both sides split into the same number of parts and every pair matches. A value
                // prefixed with "!" matches when the actual value differs, e.g. key "mode&&temp"
                // with value "1&&!26" blocks when mode is 1 and temp is anything but 26.
                val keys = constraint.key.split("&&")
                val vals = constraint.value.split("&&")

                // 拦截逻辑块
                var isBlocked = (keys.isNotEmpty() && keys.size == vals.size)
                if (isBlocked) {
                    for (i in keys.indices) {
                        val k = keys[i]
                        var v = vals[i]
                        val isNegative = v.startsWith("!")
                        if (isNegative) {
                            v = v.substring(1) // 移除感叹号，取出纯粹的“否定的值”
                        }
                        val idx = param.params.indexOf(k)
                        val actualVal = if (idx != -1) {
                            // Command and cached values are both compared as strings, and a key
                            // found in neither never matches, which unblocks the rule.
                            param.vals[idx][0].getVal().toString()
                        } else {
                            ConstantsDeviceStatesKey.getDeviceStatusInt(blEndpointInfo.endpointId, k)
                                ?.toString()
                        }
                        // 布尔乘积逻辑计算
                        val isMatch = actualVal?.let { actual -> if (!isNegative) actual == v else actual != v } ?: false

                        if (!isMatch) {
                            isBlocked = false
                            break
                        }
                    }
                }

                // 如果整个逻辑块成功拦截
                if (isBlocked) {
                    // The toast is shown on the main thread. The first blocking rule returns false
                    // at once, so no control rule runs and param is not rewritten.
                    withContext(Dispatchers.Main) {
                        BLToastUtils.show(AppI18NResourceServicer.getInstance().multiLangStr(constraint.toast))
                    }
                    return false
                }
            }

            // === 第二步：合并静默控制逻辑并覆写 Param ===
            for (constraint in activeControlMutexes) {
                for (item in constraint.control) {
                    val ctrlKey = item.key
                    val ctrlTarget = item.value
                    // $keep uses the current device state, or 0 if unknown. $keepWithMap looks the
                    // current state up in the item's map and falls back to the current value, then
                    // 0, e.g. current 3 with map {"3":"1"} gives 1. Any other target is parsed as
                    // an integer and becomes 0 if it is not numeric.
                    val actualVal = when (ctrlTarget) {
                        "${'$'}keep" -> {
                            ConstantsDeviceStatesKey.getDeviceStatusInt(
                                blEndpointInfo.endpointId,
                                ctrlKey
                            ) ?: 0
                        }

                        "${'$'}keepWithMap" -> {
                            val currentVal = ConstantsDeviceStatesKey.getDeviceStatusInt(
                                blEndpointInfo.endpointId,
                                ctrlKey
                            )
                            // 以当前状态值为 key 查映射表，查不到则保持当前值
                            val mapped =
                                item.map?.let { it[currentVal?.toString()] }
                            mapped?.toIntOrNull() ?: currentVal ?: 0 // 转回整型作为动作
                        }

                        else -> {
                            ctrlTarget?.toIntOrNull() ?: 0
                        }
                    }

                    // Rules apply in order, so a later rule for the same key overwrites an earlier
                    // one. An existing entry changes only if its first value casts to
                    // BLStdData.Value.
                    var existingIndex = param.params.indexOf(ctrlKey)
                    if (existingIndex != -1) {
                        // 如果 Params 里已经存在这个 Key，修改它现有的 Value
                        (param.vals[existingIndex][0] as? BLStdData.Value<Any?>)?.setVal(actualVal)
                    } else {
                        // 如果 Params 不存在该属性，则创建并追加
                        param.params.add(ctrlKey)
                        // New keys get a matching single-value list so params and vals stay
                        // aligned by index.
                        param.vals.add(arrayListOf(BLStdData.Value<Any?>().apply { setVal(actualVal) }))
                    }
                }
            }

            return true
        } catch (e: Exception) {
            // Parse or evaluation errors are logged and the command is allowed.
            BLLogUtils.e(TAG, "checkMutualExclusion error: ${e.message}")
        }

        return true
    }

    /**
     * 获取互斥配置：优先读本地，无缓存则从 API 拉取
     */
    suspend fun fetchMutualExclusionConfig(pid: String): String? {
        // 1. 优先读本地
        val localContent = getMutualExclusionConfig(pid)
        if (localContent != null) return localContent

        // 2. 本地没有再拉 API
        return withContext(Dispatchers.IO) {
            try {
                val api = MutualExclusionService.Creator.newService()
                val res = api.getMutualExclusion(pid, CONFIG_VERSION.toString())
                if (res.isSuccessful && res.body() != null) {
                    val content = res.body()!!.string()
                    saveToLocal(pid, content, CONFIG_VERSION)
                    content
                } else {
                    null
                }
            } catch (e: Exception) {
                BLLogUtils.e(TAG, "Fetch failed for $pid: ${e.message}")
                null
            }
        }
    }

    // 获取本地配置内容
    fun getMutualExclusionConfig(pid: String): String? {
        val dir = File(BLAppUtils.getApp().filesDir, DIR_NAME)
        if (!dir.exists()) return null

        // Only the file for the current CONFIG_VERSION is read; other versions for the same pid
        // are ignored.
        val file = File(dir, "mutexConfig_${pid}_V$CONFIG_VERSION.json")
        if (!file.exists()) return null

        return file.readText()
    }

    // 保存到本地，并删除旧版本
    internal fun saveToLocal(pid: String, content: String, version: Int) {
        val dir = File(BLAppUtils.getApp().filesDir, DIR_NAME)
        if (!dir.exists()) dir.mkdirs()

        // 扫描并删除旧版本文件
        val oldFiles = dir.listFiles(object : java.io.FileFilter {
            override fun accept(file: File): Boolean {
                val name = file.name
                return name.startsWith("mutexConfig_$pid") && name.endsWith(".json")
            }
        })
        
        oldFiles?.forEach { file ->
            // 提取旧文件的版本号
            val name = file.name
            val vStart = name.indexOf("_V")
            val lastDot = name.lastIndexOf(".json")
            // The version is the text between "_V" and ".json", e.g. mutexConfig_X_V1.json gives
            // 1. Names without "_V" or with a non-numeric version count as 0, so any positive
            // version deletes them. Files of equal or higher version stay, and the equal-version
            // file is then overwritten.
            val oldVersionStr = if (vStart != -1) name.substring(vStart + 2, lastDot) else "0"
            val oldVersion = oldVersionStr.toIntOrNull() ?: 0

            if (oldVersion < version) {
                file.delete()
                BLLogUtils.d(TAG, "Deleted old version file: ${file.name}")
            }
        }

        // 写入新版本
        val fileName = "mutexConfig_${pid}_V$version.json"
        File(dir, fileName).writeText(content)
    }

    fun initConfig() {
        // Runs in IOScope without the caller waiting. Each product id is fetched in its own async
        // block whose exceptions are caught, so one failure is logged without stopping the others.
        IOScope.launch {
            val api = MutualExclusionService.Creator.newService()

            // 1. 获取支持的设备类型 PID 列表
            val pidList =
                EndpointUtils.AIR_SUPPORT_FUNCTION.map { EndpointUtils.type2pid(it.toLong()) }


            // 2. 并协程拉取配置
            val deferreds = pidList.map { pid ->
                async {
                    try {
                        val res = api.getMutualExclusion(pid, CONFIG_VERSION.toString())

                        if (res.isSuccessful && res.body() != null) {
                            val content = res.body()!!.string()
                            saveToLocal(pid, content, CONFIG_VERSION)
                            BLLogUtils.d(TAG, "Download success for $pid, version: $CONFIG_VERSION")
                        }
                        // A 404 removes every local rule file for the pid, so later checks for
                        // that product pass every command.
                        if (res.code() == 404) {
                            deleteLocalConfig(pid)
                        }
                    } catch (e: Exception) {
                        BLLogUtils.e(TAG, "Download failed for $pid: ${e.message}")
                    }
                }
            }
            deferreds.awaitAll()
        }
    }

    /**
     * 处理 404：删除指定 pid 的本地配置
     */
    internal fun deleteLocalConfig(pid: String){
        val dir = File(BLAppUtils.getApp().filesDir, DIR_NAME)
        if (dir.exists()) {
            // The filter matches every version, not only CONFIG_VERSION.
            val files = dir.listFiles(object : java.io.FileFilter {
                override fun accept(file: File): Boolean {
                    val name = file.name
                    return name.startsWith("mutexConfig_$pid") && name.endsWith(".json")
                }
            })
            files?.forEach { it.delete() }
            files?.forEach {
                BLLogUtils.d(
                    TAG,
                    "Deleted config file for 404: ${it.name}"
                )
            }
        }
    }
}
