/*
 * Stores boolean and string settings in a SharedPreferences file for the current user, which is
 * looked up again on each call. The put methods come in pairs. The plain one commits synchronously
 * and returns whether the write succeeded. The Async one applies in the background and returns
 * Unit. Every method returns null when no preference file can be obtained.
 */
package cn.com.broadlink.unify.libs.data_logic.account.privatespace.preference

import android.content.Context
import android.content.SharedPreferences
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils

object BlUserSettingPreference {

    /**
     * A null file name gives null, so each caller's ?. chain then does nothing and returns null.
     */
    private fun sharedPreferences(): SharedPreferences? {
        return getBlUserSettingFileName()?.let {
            return@let BLAppUtils.getApp().getSharedPreferences(it, Context.MODE_PRIVATE)
        }
    }

    // Per-user preference file, named after the MD5 of the current user id
    private fun getBlUserSettingFileName(): String? {
        return BLEncryptUtils.md5HexStr(BLAccountCacheHelper.userInfo().userId)
    }

    fun putBoolean(key: String?, value: Boolean): Boolean? {
        val editor = sharedPreferences()?.edit()
        editor?.putBoolean(key, value)
        return editor?.commit()
    }

    fun putBooleanAsync(key: String?, value: Boolean): Unit? {
        val editor = sharedPreferences()?.edit()
        editor?.putBoolean(key, value)
        return editor?.apply()
    }

    /**
     * A key that was never written reads as false; null means there was no preference file.
     */
    fun getBoolean(key: String?): Boolean? {
        return sharedPreferences()?.getBoolean(key, false)
    }

    fun putString(key: String?, value: String?): Boolean? {
        val editor = sharedPreferences()?.edit()
        editor?.putString(key, value)
        return editor?.commit()
    }

    fun putStringAsync(key: String?, value: String?): Unit? {
        val editor = sharedPreferences()?.edit()
        editor?.putString(key, value)
        return editor?.apply()
    }

    fun getString(key: String?): String? {
        return sharedPreferences()?.getString(key, null)
    }

    /**
     * The default is used only for a missing key; with no file the result is still null.
     */
    fun getString(key: String?, default: String): String? {
        return sharedPreferences()?.getString(key, default)
    }
}
