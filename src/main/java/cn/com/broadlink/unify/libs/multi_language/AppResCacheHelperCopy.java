/*
 * Holds the parsed string.json of one language with a strong reference, together with the language
 * code it was loaded for. Every text call first checks that the cache exists and still matches the
 * app language, and reloads it if not, so a language change is picked up without calling
 * switchLanguage. The language list and versions are stored under the same preference keys that
 * AppResCacheHelper uses.
 */
package cn.com.broadlink.unify.libs.multi_language;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * DESC：资源缓存类，只缓存一份当前语言的数据
 *
 * 好处：
 * 1、不多定义字段保存语言变化，不用线程等
 * 2、不用频繁读取当前语言文件，只有当语言变化时才读取
 */
public class AppResCacheHelperCopy {

    private static JSONObject mCurrentLangJson;
    /**
     * The language code the cached JSON was loaded for. It may be null or empty when no app
     * language is set.
     */
    private static String mCurrentLang;

    private static final String KEY_RES_VERSION = "KEY_RES_VERSION";
    private static final String KEY_LANGUAGE_LIST = "KEY_LANGUAGE_LIST";
    private static String mDefaultLanguage;

    public static List<AppResLanguageInfo> cacheLanguageList(){
        String cachedLanguageListStr = BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_LANGUAGE_LIST, null);
        return cachedLanguageListStr != null? JSON.parseArray(cachedLanguageListStr, AppResLanguageInfo.class) : null;
    }

    private static void ensureCache() {
        if (mCurrentLangJson == null) {
            switchLanguage();
            return;
        }

        // Reloads when the app language has changed since the last load, for example from "en" to
        // "ja".
        if (!TextUtils.equals(mCurrentLang, AppI18NLanguageHelper.info().getAppLanguage())) {
            switchLanguage();
            return;
        }
    }

    private static void loadLanguageText(String language) {
        String jsonText = BLFileIOUtils.readFile2String(AppI18NResFolder.stringFilePath(language));

        // The default file is read only when the language differs from the default, so a missing
        // default pack is not read twice.
        if (TextUtils.isEmpty(jsonText) && !TextUtils.equals(language, mDefaultLanguage)) {
            jsonText = BLFileIOUtils.readFile2String(AppI18NResFolder.stringFilePath(mDefaultLanguage));
        }

        if (!TextUtils.isEmpty(jsonText)) {
            try {
                mCurrentLangJson = JSON.parseObject(jsonText);
            } catch (Exception e) {
                BLLogUtils.e("AppResCacheHelper", "解析语言资源失败：" + e.getMessage(), e);
                // A parse failure clears the cache, so text returns null for every key.
                mCurrentLangJson = null;
            }
        } else {
            // With no readable file the cache stays null, so each later text call tries the file
            // read again through ensureCache.
            mCurrentLangJson = null;
        }
    }

    public static void putCacheLanguageList(List<AppResLanguageInfo> appResLanguageInfos){
        String cachingLanguageListStr = appResLanguageInfos != null ? JSON.toJSONString(appResLanguageInfos) : null;
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_LANGUAGE_LIST, cachingLanguageListStr);
    }

    public static void switchLanguage() {
        // mCurrentLang is recorded before loading, so a failed load still marks that language as
        // the one attempted.
        loadLanguageText(mCurrentLang = AppI18NLanguageHelper.info().getAppLanguage());
    }

    public static String text(String key) {
        ensureCache();
        return mCurrentLangJson != null ? mCurrentLangJson.getString(key) : null;
    }

    public static String imgFilePath(String imageName){
        return AppI18NResFolder.imgFilePath(AppI18NLanguageHelper.info().getAppLanguage(), imageName);
    }


    public static void initDefaultLanguage(String language){
        mDefaultLanguage = language;
    }

    public static String resVersion(String language){
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_RES_VERSION + language, "");
    }

    public static void saveResVersion(String language, String version) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_RES_VERSION + language, version);
    }

}
