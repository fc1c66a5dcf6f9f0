/*
 * Keeps version strings in app preferences: one UI resource version, one per product script keyed
 * by "script-" plus the pid, and separate CN and EN server country versions. Each getter returns
 * an empty string when nothing was stored, and each setter overwrites the previous value.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils

object VersionManager {
    /**
     * UI资源 ——  本地抛走的数据
     * 本地的版本信息数据
     */
    private const val RES_PRODUCT_VERSION_NAME = "RES_PRODUCT_VERSION_NAME"

    /**
     * 中规缓存的更新时间
     */
    private const val SERVER_COUNTRY_VERSION_CN = "SERVER_COUNTRY_VERSION_CN"
    private const val SERVER_COUNTRY_VERSION_EN = "SERVER_COUNTRY_VERSION_EN"

    fun getUiVersion(): String {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), RES_PRODUCT_VERSION_NAME, "")
    }

    fun setUIVersion(version: String) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), RES_PRODUCT_VERSION_NAME, version)
    }

    /**
     * Each pid gets its own key, so script versions of different products never overwrite each
     * other.
     */
    fun getScriptVersion(pid: String): String {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), "script-${pid}", "")
    }

    fun setScriptVersion(pid: String, scriptVersion: String) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), "script-${pid}", scriptVersion)
    }

    /**
     * Clearing stores an empty string instead of removing the key, so a later read returns the
     * same empty string as for a pid that was never set.
     */
    fun clearScriptVersion(pid: String) {
        setScriptVersion(pid, "")
    }

    fun getServerCountryVersionCN(): String {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), SERVER_COUNTRY_VERSION_CN, "")
    }

    fun setServerCountryVersionCN(version: String) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), SERVER_COUNTRY_VERSION_CN, version)
    }

    fun getServerCountryVersionEN(): String {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), SERVER_COUNTRY_VERSION_EN, "")
    }

    fun setServerCountryVersionEN(version: String) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), SERVER_COUNTRY_VERSION_EN, version)
    }
}
