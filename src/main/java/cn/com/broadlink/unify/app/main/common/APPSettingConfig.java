/*
 * Reads and writes app-wide settings in the preferences store through BLPreferencesUtils, with
 * each getter and setter pair sharing one key constant. The object holds no fields of its own, so
 * every value lives in preferences and survives restarts. Some keys are built per caller: the
 * group-show key appends the current user id, and the privacy-term and account-host keys add a
 * version string, so each user or version gets its own entry. info() lazily creates the one shared
 * instance.
 */
package cn.com.broadlink.unify.app.main.common;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;

public class APPSettingConfig {

    public static final String   GROUP_SHOW_SETTING      = "GROUP_SHOW_SETTING_";
    public static final String   SERVER_COUNTRY_CODE     = "SERVER_COUNTRY_CODE";
    public static final String   CURRENT_USE_HOST        = "CURRENT_USE_HOST";
    public static final String   ACCOUNT_HOST            = "ACCOUNT_HOST";
    public static final String   ACCOUNT_PRIVACYTERM_AREEN = "ACCOUNT_PRIVACYTERM_AREEN";
    public static final String   FIRST_DEFAULT_HOST      = "FIRST_DEFAULT_HOST";
    public static final String   KEY_VIBRATE             = "vibrate";
    public static final String   APP_LANGUAGE_USE        = "I18N_APP_LANGUAGE_FIRST_DETECTION";
    public static       APPSettingConfig mInstance;

    /**
     * Double-checked lazy creation: the unlocked check skips the lock once the instance exists,
     * and the locked check stops two threads both creating one.
     */
    public static APPSettingConfig info() {
        if (mInstance == null) {
            synchronized (APPSettingConfig.class) {
                if (mInstance == null) {
                    mInstance = new APPSettingConfig();
                }
            }
        }
        return mInstance;
    }

    public boolean isGroupShow() {
        // The key depends on the logged-in user, so the same flag is kept separately per account,
        // e.g. user id "u1" gives "GROUP_SHOW_SETTING_u1"; false when nothing is stored.
        return BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), GROUP_SHOW_SETTING + BLAccountCacheHelper.userInfo().getUserId(), false);
    }

    public void setGroupShow(boolean isShow) {
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), GROUP_SHOW_SETTING + BLAccountCacheHelper.userInfo().getUserId(), isShow);
    }

    public boolean isPrivacyTermWithdraw(String privacyTermVer) {
        // The version is appended to the key, e.g. "2" gives "ACCOUNT_PRIVACYTERM_AREEN2", and an
        // unseen version reads as true.
        return BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), ACCOUNT_PRIVACYTERM_AREEN + privacyTermVer, true);
    }

    public void setPrivacyTermWithdraw(String privacyTermVer, boolean isShow) {
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), ACCOUNT_PRIVACYTERM_AREEN + privacyTermVer, isShow);
    }

    /**
     * Two separate writes, host first, then country code.
     */
    public void commmint(String host, String countryCode) {
        setHost(host);
        setCountryCode(countryCode);
    }

    public String getCountryCode() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), SERVER_COUNTRY_CODE);
    }

    public void setCountryCode(String countryCode) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), SERVER_COUNTRY_CODE, countryCode);
    }

    public String getHost() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), CURRENT_USE_HOST);
    }

    public void setHost(String host) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), CURRENT_USE_HOST, host);
    }

    public String getAccountHost(String privacyTermVersion) {
        // Here the version goes before the constant, e.g. "2" gives "2ACCOUNT_HOST".
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), privacyTermVersion + ACCOUNT_HOST);
    }

    public void setAccountHost(String privacyTermVersion, String accountHost) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), privacyTermVersion + ACCOUNT_HOST, accountHost);
    }

    public String getDefaultHost() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), FIRST_DEFAULT_HOST);
    }

    public void setDefaultHost(String firstDefaultHost) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), FIRST_DEFAULT_HOST, firstDefaultHost);
    }

    public boolean getVibrateStatus() {
        // No explicit default is passed here, unlike the other boolean getters, so the unset value
        // comes from BLPreferencesUtils.
        return BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), KEY_VIBRATE);
    }

    public void setVibrate(boolean open) {
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), KEY_VIBRATE, open);
    }

    public boolean isFirstDetection() {
        // Stays true until setFirstDetectioned stores false; nothing in this class sets it back to
        // true.
        return BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), APP_LANGUAGE_USE,true);
    }

    public void setFirstDetectioned() {
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), APP_LANGUAGE_USE,false);
    }
}
