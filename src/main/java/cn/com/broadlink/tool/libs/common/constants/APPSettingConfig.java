/*
 * Keeps app settings in shared preferences through BLPreferencesUtils, using the application
 * context from BLAppUtils. The settings cover the current server host, a host per account, country
 * codes, vibration, a per-user group display flag and a per-account privacy prompt flag. The
 * private constructor leaves one instance, reached through info(). Only the current host is also
 * held in a memory field, which both setHost and getHost use. Per-account and per-user keys join a
 * constant with an account or user id.
 */
package cn.com.broadlink.tool.libs.common.constants;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;

/**
 * 设置
 */
public class APPSettingConfig {

    /**
     * 项目域名设置
     */
    private static final String CURRENT_USE_HOST = "CURRENT_USE_HOST";
    /**
     * 第一次默认项目域名
     */
    private static final String FIRST_DEFAULT_HOST = "FIRST_DEFAULT_HOST";
    /**
     * 第一次默认项目国家码
     */
    private static final String FIRST_DEFAULT_COUNTRY_CODE = "FIRST_DEFAULT_COUNTRY_CODE";

    /**
     * 震动
     */
    private static final String KEY_VIBRATE = "vibrate";


    /**
     * 根据账号保存的删户协议信息
     */
    private static final String ACCOUNT_PRIVACYTERM_AREEN = "ACCOUNT_PRIVACYTERM_AREEN";

    /**
     * 账号切换节点域名
     */
    private static final String ACCOUNT_HOST = "ACCOUNT_HOST";

    /**
     * Key for the country code written by setCountryCode and commmint. It is kept apart from the
     * first default code under FIRST_DEFAULT_COUNTRY_CODE.
     */
    private static final String SERVER_COUNTRY_CODE = "SERVER_COUNTRY_CODE";

    /**
     * Prefix joined with the current user id, so each user gets a separate group display flag. For
     * example, user id "7" gives "GROUP_SHOW_SETTING_7".
     */
    private static final String GROUP_SHOW_SETTING = "GROUP_SHOW_SETTING_";


    /**
     * In-memory copy of the stored current host. It is null until getHost or setHost fills it.
     */
    private String mHostMemoryCache = null;

    private APPSettingConfig() {}

    /**
     * Stores the host first, which also updates the cache, and then the country code, as two
     * separate preference writes.
     */
    public void commmint(String host, String countryCode) {
        setHost(host);
        setCountryCode(countryCode);
    }

    /**
     * Holder idiom: the JVM creates mInstance only when this class is first used, which happens in
     * info(), giving lazy, thread-safe creation without locking.
     */
    public static final class APPSettingConfigHolder {
        private static final APPSettingConfig mInstance = new APPSettingConfig();

        private APPSettingConfigHolder() {}
    }

    public String getHost() {
        // TextUtils.isEmpty treats null and "" alike, so every call re-reads preferences until a
        // non-empty host is stored. After that, later calls skip the read.
        if (!TextUtils.isEmpty(mHostMemoryCache)) {
            return mHostMemoryCache;
        }
        mHostMemoryCache = BLPreferencesUtils.getString(BLAppUtils.getApp(), CURRENT_USE_HOST);
        return mHostMemoryCache;
    }

    public boolean isGroupShow() {
        // The user id is fetched from BLAccountCacheHelper at call time, so the answer follows
        // whichever user is current. An unset flag reads as false.
        return BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), GROUP_SHOW_SETTING + BLAccountCacheHelper.userInfo().getUserId(), false);
    }

    public void setGroupShow(boolean is) {
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), GROUP_SHOW_SETTING + BLAccountCacheHelper.userInfo().getUserId(), is);
    }

    public void setHost(String host) {
        // The cache is updated before the write, so getHost in this process sees the new host at
        // once.
        mHostMemoryCache = host;
        BLPreferencesUtils.putString(BLAppUtils.getApp(), CURRENT_USE_HOST, host);
    }

    /**
     * 根据账号保存对应的域名
     */
    public void setAccountHost(String account, String host) {
        // Here the account comes before the constant, so account "u1" gives the key
        // "u1ACCOUNT_HOST". This is the reverse of the privacy key's order.
        BLPreferencesUtils.putString(BLAppUtils.getApp(), account + ACCOUNT_HOST, host);
    }

    public String getAccountHost(String account) {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), account + ACCOUNT_HOST);
    }


    public static APPSettingConfig info() {
        return APPSettingConfigHolder.mInstance;
    }

    /**
     * 根据账号判断是否弹出删户协议
     */
    public void setPrivacyTermWithdraw(String account, boolean isShow) {
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), ACCOUNT_PRIVACYTERM_AREEN + account, isShow);
    }

    public boolean isPrivacyTermWithdraw(String account) {
        // Defaults to true, so an account never passed to setPrivacyTermWithdraw reads as true.
        // The key puts the constant first, for example "ACCOUNT_PRIVACYTERM_AREENu1".
        return BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), ACCOUNT_PRIVACYTERM_AREEN + account, true);
    }

    /**
     * 记录默认域名
     */
    public void setDefaultHost(String host) {
        // Stored separately from CURRENT_USE_HOST, so changing the current host with setHost
        // leaves this value as it was.
        BLPreferencesUtils.putString(BLAppUtils.getApp(), FIRST_DEFAULT_HOST, host);
    }

    public String getDefaultHost() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), FIRST_DEFAULT_HOST);
    }


    public String getFirstDefaultCountryCode() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), FIRST_DEFAULT_COUNTRY_CODE);
    }

    public void setFirstDefaultCountryCode(String code) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), FIRST_DEFAULT_COUNTRY_CODE, code);
    }

    public void setCountryCode(String host) {
        // The string passed in is stored under SERVER_COUNTRY_CODE. getCountryCode reads it
        // straight back from preferences, with no memory cache.
        BLPreferencesUtils.putString(BLAppUtils.getApp(), SERVER_COUNTRY_CODE, host);
    }

    public String getCountryCode() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), SERVER_COUNTRY_CODE);
    }

    /**
     * 是否启动全局震动
     *
     * @param isPalying 是否震动效果
     */
    public void setVibrate(boolean isPalying) {
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), KEY_VIBRATE, isPalying);
    }

    /**
     * 是否开启震动
     */
    public boolean getVibrateStatus() {
        // Uses the two-argument getBoolean, so an unset key returns whatever default
        // BLPreferencesUtils supplies.
        return BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), KEY_VIBRATE);
    }


}
