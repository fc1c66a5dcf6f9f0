/*
 * Rebuilds the firmware update UI state when an OTA may still be running. A WiFi upgrade is
 * resumed from a locally stored record holding a start time and an expected duration. Other types
 * use the newest cloud log entry, with the cached endpoint OTA data as fallback, to judge whether
 * the upgrade is still live. Each path ends in Idle, in a restarted progress timer, or in clearing
 * the stored record and going Idle.
 */
package cn.com.broadlink.unify.app.device.viewmodel

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.orZero
import cn.com.broadlink.unify.app.device.data.UpdateUiState
import cn.com.broadlink.unify.app.device.datastore.FirmwareUpgradeStore
import cn.com.broadlink.unify.libs.data_logic.device.data.OtaType
import cn.com.broadlink.unify.libs.data_logic.device.data.Value
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlTimeUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.OtaTypeProgress
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive

/**
 * Any Exception, coroutine cancellation included, is logged and swallowed, and restoreJob is reset
 * to null on every exit.
 */
internal suspend fun FirmwareUpdateViewModel.runRestoreState(otaType: String, blEndpointInfo: BLEndpointInfo,
                                                             targetVersion: String) {
    try {
        restoreOtaState(otaType, blEndpointInfo, targetVersion)
    } catch (e: Exception) {
        BLLogUtils.e("restoreState" + e.message)
    } finally {
        restoreJob = null
    }
}

private suspend fun FirmwareUpdateViewModel.restoreOtaState(otaType: String, blEndpointInfo: BLEndpointInfo,
                                                            targetVersion: String) {
    // One timestamp is taken up front so every elapsed-time check below compares against the same
    // moment.
    val now = System.currentTimeMillis()
    if (otaType == OtaType.WIFI.type) {
        val record = FirmwareUpgradeStore.read(blEndpointInfo.endpointId)
        // A missing record, or one stored for a different OTA type, leaves nothing to resume.
        if (otaType != record?.otaType) {
            _updateUiState.value = UpdateUiState.Idle
            return
        }
        val estimatedTimeoutTime = record.startTime + record.expectedDuration
        // Example: a start at 1,000,000 ms with 300,000 ms expected, checked at 1,100,000 ms,
        // leaves 200,000 ms, so progress resumes with 200 seconds to go.
        if (now < estimatedTimeoutTime) {
            val remainingTime = estimatedTimeoutTime - now
            BLLogUtils.d(TAG, "升级还剩多少时间${remainingTime/1000}秒")
            startWifiProgress(blEndpointInfo.endpointId, targetVersion, record.startTime.orZero(), remainingTime)
        } else {
            BLLogUtils.d(TAG, "升级超时")
            // Past the expected end, the stored OTA record is cleared before returning to Idle.
            deleteFirmwareOtaExtern()
            _updateUiState.value = UpdateUiState.Idle
        }
    } else {
        BLLogUtils.d(TAG, "开始从云端同步非WIFI固件的OTA状态...")
        val cachedDataFromDb = EndpointUtils.getOtaUpdateData(blEndpointInfo)
        if (otaType != cachedDataFromDb?.otaType) {
            _updateUiState.value = UpdateUiState.Idle
            return
        }
        // The cached start time is reformatted before it is passed as the start of the cloud log
        // query.
        val startTimeSeconds = BlTimeUtils.getFormatTimeUnDerLine(cachedDataFromDb.startTime)

        val dataFromCloud = fetchOtaCloudLogSync(blEndpointInfo, startTimeSeconds)
        var latestDataPoint: Value? = null
        var lastTime = -1L
        if (dataFromCloud != null && dataFromCloud.table.isNotEmpty()) {
            val table = dataFromCloud.table[0]
            if (!table.values.isNullOrEmpty()) {
                // Only the first value of the first table is taken as the latest point, and an mcu
                // that differs from the requested OTA type stops the restore at Idle.
                latestDataPoint = table.values!![0]

                if (otaType != latestDataPoint.mcu.toString()) {
                    _updateUiState.value = UpdateUiState.Idle
                    return
                }

                lastTime = (latestDataPoint.savetime)

                // Positive savetimes of up to twelve digits are read as seconds, so 1,700,000,000
                // becomes 1,700,000,000,000 ms, while larger values stay as milliseconds.
                if (lastTime in 1..999999999999L) {
                    lastTime *= 1000
                    BLLogUtils.d(TAG, "云端时间戳为秒级，已转换为毫秒: $lastTime")
                }
            }
        }
        // With no usable cloud point, the cached data is read again and its last progress time is
        // used, or its start time when that is 0, and its stored progress seeds
        // currentWebSocketProgress.
        if (lastTime == -1L) {
            val cachedDataFromDb1 = EndpointUtils.getOtaUpdateData(blEndpointInfo)
            if (otaType != cachedDataFromDb1?.otaType) {
                _updateUiState.value = UpdateUiState.Idle
                return
            }
            lastTime = if (cachedDataFromDb1.timeProgressNow == 0L) {
                cachedDataFromDb1.startTime
            } else {
                cachedDataFromDb1.timeProgressNow
            }
            currentWebSocketProgress = cachedDataFromDb1.progress.orZero()
        }

        BLLogUtils.d(TAG, "now__$now")
        BLLogUtils.d(TAG, "lastTime__$lastTime")
        // Restore continues only if the last activity is at most 600,000 ms old, so a point 9
        // minutes back resumes and one 11 minutes back clears the record.
        if (now - lastTime <= 10 * 60 * 1000) { // 10分钟内
            if (latestDataPoint != null) {
                val progressArray = latestDataPoint.otaData
                val jsonArray = JsonArray()
                for (value in progressArray) {
                    jsonArray.add(JsonPrimitive(value))
                }
                val otaTypeProgress = OtaTypeProgress(jsonArray, latestDataPoint.mcu, latestDataPoint.type)
                // The cloud point is replayed through onUpdateProgress only when its otaData has
                // at least two entries, while the timer restarts either way.
                if (progressArray.size >= 2) {
                    onUpdateProgress(latestDataPoint.did, otaTypeProgress)
                }
            }
            val remainingTime = calculateRemainingTimeout(lastTime)
            BLLogUtils.d(TAG, "OTA剩余时间$remainingTime")
            startOtherVersionProgress(blEndpointInfo.endpointId, targetVersion, otaType, remainingTime)
        } else {
            BLLogUtils.d(TAG, "OTA记录已超过10分钟，清除并回归Idle")
            deleteFirmwareOtaExtern()
            _updateUiState.value = UpdateUiState.Idle
        }
    }
}
