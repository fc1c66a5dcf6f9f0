/*
 * Keeps the user's temperature unit in memory. It is loaded from BlUserSettingPreference when the
 * object first initializes and saved asynchronously on each set.
 */
package cn.com.broadlink.unify.app.account.common

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.preference.BlUserSettingPreference

object AppUserTempUnit {

    private const val KEY_TEMP_UNIT = "temp_unit"

    const val TAG = "AppUserTempUnit"
    const val TEMP_UNIT_C = "C"
    const val TEMP_UNIT_F = "F"

    @Volatile
    private var currentTempUnit: String? = null

    init {
        currentTempUnit = getSharedPreferencesTemp()
    }

    @JvmStatic
    fun getCurrentTempUnit(): String {
        // A null unit, whether from a missing preference, a null set or a reset, becomes "C" in
        // memory only. The preference is neither reread nor written.
        if (currentTempUnit == null) {
            currentTempUnit = TEMP_UNIT_C
        }
        return currentTempUnit!!
    }

    @JvmStatic
    fun setCurrentTempUnit(currentTempUnit: String?) {
        this.currentTempUnit = currentTempUnit
        BlUserSettingPreference.putStringAsync(KEY_TEMP_UNIT, currentTempUnit)
        BLLogUtils.e(TAG, "tempUnit" + this.currentTempUnit)
    }

    fun tempUnitIsC(): Boolean {
        // The match is exact and case-sensitive, so a stored "c" makes both checks false.
        return TEMP_UNIT_C.equals(getCurrentTempUnit())
    }

    fun tempUnitIsF(): Boolean {
        return TEMP_UNIT_F.equals(getCurrentTempUnit())
    }

    @JvmStatic
    fun resetTempUnit() {
        // The next get then yields "C", not the saved preference.
        currentTempUnit = null
    }

    fun getSharedPreferencesTemp(): String? {
        return BlUserSettingPreference.getString(KEY_TEMP_UNIT)
    }
}
