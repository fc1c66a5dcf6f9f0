/*
 * Keeps one firmware upgrade record per device in a Preferences DataStore named firmware_upgrade,
 * storing each field under its own key made from the device id plus a suffix. save writes all six
 * fields in one edit, and read rebuilds the record only when every field is present. clear removes
 * the same six keys. All three use the shared key builders, so a new field must be added to each.
 */
package cn.com.broadlink.unify.app.device.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.unify.libs.data_logic.device.data.FirmwareUpgradeRecord
import kotlinx.coroutines.flow.first

object FirmwareUpgradeStore {

    /**
     * The delegate gives one DataStore per process for this file name, reached through the app
     * context from BLAppUtils.
     */
    private val Context.dataStore by preferencesDataStore(name = "firmware_upgrade")

    /**
     * Keys are plain concatenation: did "abc" gives "abc_start_time".
     */
    internal fun startTimeKey(did: String) = longPreferencesKey(did + "_start_time")
    internal fun durationKey(did: String) = longPreferencesKey(did + "_expected_duration")
    internal fun progressKey(did: String) = intPreferencesKey(did + "_progress")
    internal fun otaTypeKey(did: String) = stringPreferencesKey(did + "_ota_type")
    internal fun timeProgressNowKey(did: String) =
        longPreferencesKey(did + "_time_progress_now")

    internal fun targetVersionKey(did: String) = stringPreferencesKey(did + "_target_version")

    internal suspend fun save(did: String, record: FirmwareUpgradeRecord) {
        // All six writes share one edit transaction, so readers see either none or all of them.
        BLAppUtils.getApp().dataStore.edit { prefs ->
            prefs[startTimeKey(did)] = record.startTime
            prefs[durationKey(did)] = record.expectedDuration
            prefs[progressKey(did)] = record.progress
            prefs[otaTypeKey(did)] = record.otaType
            prefs[timeProgressNowKey(did)] = record.timeProgressNow
            prefs[targetVersionKey(did)] = record.targetVersion
        }
    }

    internal suspend fun read(did: String): FirmwareUpgradeRecord? {
        // first() takes one snapshot instead of observing later changes.
        val prefs = BLAppUtils.getApp().dataStore.data.first()
        // Any missing key makes the result null, so a cleared or partial record is never returned.
        val start = prefs[startTimeKey(did)] ?: return null
        val duration = prefs[durationKey(did)] ?: return null
        val progress = prefs[progressKey(did)] ?: return null
        val otaType = prefs[otaTypeKey(did)] ?: return null
        val timeProgressNow = prefs[timeProgressNowKey(did)] ?: return null
        val targetVersion = prefs[targetVersionKey(did)] ?: return null
        return FirmwareUpgradeRecord(
            startTime = start,
            expectedDuration = duration,
            progress = progress,
            otaType = otaType,
            timeProgressNow = timeProgressNow,
            targetVersion = targetVersion,
        )
    }

    suspend fun clear(did: String) {
        // A blank id is skipped, so suffix-only keys such as "_progress" are never removed.
        if (did.isBlank()) return
        BLAppUtils.getApp().dataStore.edit { prefs ->
            prefs.remove(startTimeKey(did))
            prefs.remove(durationKey(did))
            prefs.remove(progressKey(did))
            prefs.remove(otaTypeKey(did))
            prefs.remove(timeProgressNowKey(did))
            prefs.remove(targetVersionKey(did))
        }
    }

}
