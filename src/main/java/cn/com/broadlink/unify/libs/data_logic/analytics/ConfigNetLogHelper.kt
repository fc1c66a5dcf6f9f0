/*
 * Stores per-user settings strings in a Preferences DataStore and builds Wi-Fi snapshots for the
 * configuration log. It also keeps one shared in-memory ConfigNetLog and uploads saved logs.
 * Callers fill the record from getConfigNetLog(), then call uploadConfigNetLog, which serializes
 * it, appends it to a per-user text file capped at MAX_LINES lines and sends the whole file. The
 * file is emptied only after a successful upload. The in-memory record lasts until clearCurrentLog
 * is called.
 */
package cn.com.broadlink.unify.libs.data_logic.analytics

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.tool.libs.common.tools.IOScope
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.preference.BlUserSettingPreference
import cn.com.broadlink.unify.libs.data_logic.device.service.ICommentSetService
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One DataStore file serves every user; per-user separation comes only from the user-id prefix
 * that the key builders add.
 */
val Context.configNetLogDataStore  by preferencesDataStore(name = "config_net_log_settings")

object ConfigNetLogHelper {

    private const val TAG = "ConfigNetLogHelper"
    private const val FILE_DIR_AND_NAME = "config_log"
    private const val MAX_LINES = 100

    const val OPEN_CONFIG_LOG = "open_config_log"
    const val ANALYZE_CONFIG_LOG = "analyze_config_log"
    const val AIR_OTA_TEST = "air_ota_test"

    // With no cached account, all sessions share the "default_user" keys and the same log file.
    private fun getUserId(): String {
        return BLAccountCacheHelper.userInfo()?.userId ?: "default_user"
    }

    private fun getDataStore(): DataStore<Preferences> {
        return BLAppUtils.getApp().configNetLogDataStore
    }

    // For example, user id "42" gives the key "42_open_config_log".
    fun getOpenConfigLogKey(userId: String) = stringPreferencesKey("${userId}_$OPEN_CONFIG_LOG")
    fun getAnalyzeConfigLogKey(userId: String) = stringPreferencesKey("${userId}_$ANALYZE_CONFIG_LOG")
    fun getAirOtaTestKey(userId: String) = stringPreferencesKey("${userId}_$AIR_OTA_TEST")

    // Copies a non-empty legacy value into the per-user key, then blanks the legacy entry so later
    // reads skip migration. Only the open and analyze keys have a mapping. Returns the legacy
    // value, or "" when there is none.
    private suspend fun migrateFromOld(userId: String, key: String): String {
        val oldValue = BlUserSettingPreference.getString(key) ?: ""
        if (oldValue.isNotEmpty()) {
            getDataStore().edit { preferences ->
                val newKey = when (key) {
                    OPEN_CONFIG_LOG -> getOpenConfigLogKey(userId)
                    ANALYZE_CONFIG_LOG -> getAnalyzeConfigLogKey(userId)
                    else -> null
                }
                newKey?.let {
                    preferences[it] = oldValue
                }
            }
            BlUserSettingPreference.putString(key, "")
        }
        return oldValue
    }

    // Only a missing key falls back to migration. A stored empty string is returned as it is.
    suspend fun getOpenConfigLog(): String {
        val userId = getUserId()
        return getDataStore().data.map { it[getOpenConfigLogKey(userId)] }.first()
            ?: migrateFromOld(userId, OPEN_CONFIG_LOG)
    }

    suspend fun setOpenConfigLog(value: String) {
        val userId = getUserId()
        getDataStore().edit { it[getOpenConfigLogKey(userId)] = value }
    }

    suspend fun getAnalyzeConfigLog(): String {
        val userId = getUserId()
        return getDataStore().data.map { it[getAnalyzeConfigLogKey(userId)] }.first()
            ?: migrateFromOld(userId, ANALYZE_CONFIG_LOG)
    }

    suspend fun setAnalyzeConfigLog(value: String) {
        val userId = getUserId()
        getDataStore().edit { it[getAnalyzeConfigLogKey(userId)] = value }
    }

    suspend fun getAirOtaTest(): String {
        val userId = getUserId()
        // This setting has no legacy fallback, so an absent key reads as "".
        return getDataStore().data.map { it[getAirOtaTestKey(userId)] }.first() ?: ""
    }

    suspend fun setAirOtaTest(value: String) {
        val userId = getUserId()
        getDataStore().edit { it[getAirOtaTestKey(userId)] = value }
    }

    // Shared record handed out by getConfigNetLog until clearCurrentLog resets it.
    private var currentLog: ConfigNetLog? = null

    fun getWifiInfoLog(
        wifiInfo: WifiInfo,
        wifiManager: WifiManager,
        ssid: String,
        password: String
    ): WifiInfoLog {
        val units = BLNetworkUtils.is5GHz(wifiInfo.frequency)
        // The password itself is never stored: a non-empty password becomes "******" and an empty
        // one stays "".
        val wifiInfoLog = WifiInfoLog(
            wifiInfo.bssid,
            "${wifiInfo.frequency}MHz",
            units,
            wifiInfo.rssi,
            "${wifiInfo.linkSpeed}Mbps",
            ssid,
            if (password.isEmpty()) "" else "******"
        )

        // 获取当前网络的 ScanResult
        val scanResults = wifiManager.scanResults
        // Scan results are matched by BSSID. If several match, the last one wins; if none match,
        // capabilities and encryptionType stay null.
        scanResults.forEach {
            if (it.BSSID == wifiInfo.bssid) {
                val ecTypeRaw = it.capabilities
                // Order matters because "WPA2" and "WPA3" both contain "WPA". For example,
                // "[WPA2-PSK-CCMP][ESS]" yields WPA2, and a string listing both WPA2 and WPA3
                // yields WPA3.
                val encryptionType = when {
                    ecTypeRaw.contains("WPA3") -> "WPA3"
                    ecTypeRaw.contains("WPA2") -> "WPA2"
                    ecTypeRaw.contains("WPA") -> "WPA"
                    ecTypeRaw.contains("WEP") -> "WEP"
                    else -> "OPEN"
                }
                wifiInfoLog.capabilities = ecTypeRaw
                wifiInfoLog.encryptionType = encryptionType
            }
        }
        return wifiInfoLog
    }

    // Snapshots whatever network the phone is connected to right now, using the app context's
    // WifiManager.
    fun getApWifiConfigLog(): ApWifiInfoLog {
        val wifiManager =
            BLAppUtils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo

        val units = BLNetworkUtils.is5GHz(wifiInfo.frequency)
        return ApWifiInfoLog(
            wifiInfo.bssid,
            "${wifiInfo.frequency}MHz",
            units,
            wifiInfo.rssi,
            "${wifiInfo.linkSpeed}Mbps",
            wifiInfo.ssid
        )
    }

    // Creates the record on first call, so it never actually returns null even though the type is
    // nullable.
    fun getConfigNetLog(): ConfigNetLog? {
        if (currentLog == null) {
            currentLog = ConfigNetLog()
        }
        return currentLog
    }

    fun clearCurrentLog() {
        currentLog = null
    }

    // Creates the directory if it is missing. The file name is per user, for example
    // config_log_42.txt.
    private fun getLogFile(): File {
        val baseDir = BLAppUtils.getApp().filesDir
        val logDir = File(baseDir, FILE_DIR_AND_NAME)
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
        return File(logDir, "config_log_${getUserId()}.txt")
    }

    fun writeLog(config: String?) {
        config ?: return
        writeLogToFile(config)
    }

    // Returns the entire file contents, or "" when the file does not exist.
    fun readLogs(): String {
        val file = getLogFile()
        return if (file.exists()) {
            file.readText()
        } else ""
    }

    // Truncates the file rather than deleting it.
    private fun clearLogs() {
        val file = getLogFile()
        if (file.exists()) {
            file.writeText("")
        }
    }

    // The whole file is read on every write to count lines. Below MAX_LINES the message is
    // appended with CRLF. At 100 lines the oldest line is dropped and the file is rewritten, so it
    // stays at 100 lines.
    private fun writeLogToFile(logMessage: String) {
        val file = getLogFile()
        if (!file.exists()) {
            file.createNewFile()
        }

        val lines = file.readLines(Charsets.UTF_8)
        if (lines.size < MAX_LINES) {
            file.appendText(logMessage + "\r\n", Charsets.UTF_8)
        } else {
            // 移除第一行
            val updatedLines = lines.drop(1).toMutableList()
            updatedLines.add(logMessage)
            file.writeText(updatedLines.joinToString("\r\n"), Charsets.UTF_8)
        }
    }

    // Walks bottom-up so files are deleted before their directories. The fold result is not used.
    private fun deleteLogDir() {
        val baseDir = BLAppUtils.getApp().filesDir
        val logDir = File(baseDir, FILE_DIR_AND_NAME)
        if (logDir.exists()) {
            // Children are visited before their parent directories
            logDir.walkBottomUp().fold(true) { allDeleted, file ->
                (file.delete() || !file.exists()) && allDeleted
            }
        }
    }

    // Serializes the given record with the shared Gson instance.
    fun getConfigNetLog(configNetLog: ConfigNetLog): String {
        val gson = GsonProvider.gson
        return gson.toJson(configNetLog)
    }

    // getConfigNetLog() always returns a record, so this always launches on IOScope. The write,
    // the read and the upload run in order inside that coroutine. The current record is not
    // cleared here.
    fun uploadConfigNetLog() {
        getConfigNetLog()?.let {
            IOScope.launch {
                writeLog(getConfigNetLog(it))
                val logs = readLogs()
                requestUploadConfigLog(logs)
            }
        }
    }

    // Returns without a network call when the log is empty or the analyze setting is empty, and
    // the file is then kept. Up to 3 attempts are made, with a 1 s delay only between attempts. If
    // all 3 fail, the total wait is 2 s and the file is kept for the next upload.
    suspend fun requestUploadConfigLog(configLog: String) {
        if (configLog.isNotEmpty()) {
            val analyzeConfigLog = getAnalyzeConfigLog()
            if (analyzeConfigLog.isEmpty()) return
            var attempt = 0
            val maxRetries = 3
            val delayDuration = 1000L // 1 second
            // The body is built once and reused for every attempt.
            val requestBody = configLog.toRequestBody("application/json; charset=utf-8".toMediaType())
            while (attempt < maxRetries) {
                try {
                    val result = ICommentSetService.Creator.newService().uploadConfigLog("app_auxlog_v1", requestBody)
                    if (result.isSuccess) {
                        // After a success the file is emptied, so the next upload carries only
                        // newer entries.
                        clearLogs()
                        return
                    } else {
                        BLLogUtils.w(TAG, "uploadConfigLog_fail (Attempt ${attempt + 1}): ${result.msg}")
                    }
                } catch (e: Exception) {
                    BLLogUtils.e(TAG, "uploadConfigLog_exception (Attempt ${attempt + 1}): ${e.message}")
                }
                attempt++
                if (attempt < maxRetries) {
                    delay(delayDuration)
                }
            }
            BLLogUtils.e(TAG, "uploadConfigLog: All $maxRetries attempts failed.")
        }
    }
}
