package cn.com.broadlink.tool.libs.common.tools;

import android.text.TextUtils;

import java.util.Locale;

import cn.com.broadlink.tool.libs.common.tools.laguage.LanguageCacheManager;

/**
 * The language the user chose for the app (null: follow the system), kept by
 * LanguageCacheManager, with its display name and the system language last seen, kept in
 * BLPreferencesUtils.
 */
public final class AppI18NLanguageHelper {
    private static final String KEY_APP_LANGUAGE_NAME = "I18N_APP_LANGUAGE_NAME";
    private static final String KEY_SYSTEM_LANGUAGE = "I18N_PHONE_LANGUAGE";

    private static final AppI18NLanguageHelper INSTANCE = new AppI18NLanguageHelper();

    private AppI18NLanguageHelper() {
    }

    public static AppI18NLanguageHelper info() {
        return INSTANCE;
    }

    /** The chosen language, or null when the app follows the system. */
    public String getAppLanguage() {
        return LanguageCacheManager.INSTANCE.getLanguageSync();
    }

    /** Chooses a language with its display name; a null language follows the system again. */
    public void setAppLanguage(String language, String languageName) {
        LanguageCacheManager.saveAppLanguageSync(language);
        setAppLanguageLanguageName(language == null ? null : languageName);
    }

    public String getLanguageName() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_APP_LANGUAGE_NAME, null);
    }

    public void setAppLanguageLanguageName(String languageName) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_APP_LANGUAGE_NAME, languageName);
    }

    public String getSystemLanguage() {
        String language = BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_SYSTEM_LANGUAGE, null);
        return language == null ? BLPhoneUtils.getLanguage() : language;
    }

    public void setSystemLanguage(String language) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_SYSTEM_LANGUAGE, language);
    }

    /** The language in use: the chosen one, else the system's. */
    public String getCurrentAppLanguage() {
        String language = getAppLanguage();
        return TextUtils.isEmpty(language) ? BLPhoneUtils.getSystemLanguage() : language;
    }

    public boolean isZh() {
        return getCurrentAppLanguage().toLowerCase(Locale.ENGLISH).startsWith("zh");
    }
}
