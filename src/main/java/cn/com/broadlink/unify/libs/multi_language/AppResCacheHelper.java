/*
 * Keeps the parsed string.json of the current app language in memory. It also stores the supported
 * language list and each language's resource version in preferences. The parsed JSON is held
 * through a SoftReference. text and getContent reload it lazily when it was never loaded or has
 * been cleared by the garbage collector, and switchLanguage reloads it eagerly.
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

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * DESC：资源缓存类，只缓存一份当前语言的数据
 *
 * 好处：
 * 1、不多定义字段保存语言变化，不用线程等
 * 2、不用频繁读取当前语言文件，只有当语言变化时才读取
 */
public class AppResCacheHelper {

    /**
     * The language code is appended to this prefix, so each language has its own version entry,
     * such as "KEY_RES_VERSION" + "ja".
     */
    private static final String KEY_RES_VERSION = "KEY_RES_VERSION";

    /**
     * 语言列表
     */
    private static final String KEY_LANGUAGE_LIST = "KEY_LANGUAGE_LIST";

    private static String mDefaultLanguage;

    /**
     * 软引用：解决内存不足的时可以销毁对象，当然需要做健壮性测试，调用 mResTextJSON.get() 做是否为空判断
     */
    private static SoftReference<JSONObject> mResTextJSON;

    /**
     * 返回最新缓存的语言列表
     */
    public static List<AppResLanguageInfo> cacheLanguageList(){
        String cachedLanguageListStr = BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_LANGUAGE_LIST, null);
        // Returns null when no list has been saved, or when putCacheLanguageList was given null.
        return cachedLanguageListStr != null? JSON.parseArray(cachedLanguageListStr, AppResLanguageInfo.class) : null;
    }

    public static JSONObject getContent(){
        if (mResTextJSON ==  null || mResTextJSON.get() == null){
            initText();
        }
        if (mResTextJSON !=  null && mResTextJSON.get() != null){
            return mResTextJSON.get();
        }
        return null;
    }

    /**
     * 读取语言
     */
    private static void initText() {
        // 当前 App 语言，可能为空
        String language = AppI18NLanguageHelper.info().getAppLanguage();
        // Without an app language the cache is cleared, so text and getContent return null.
        if (TextUtils.isEmpty(language)){
            mResTextJSON = null;
            return;
        }

        String jsonText = BLFileIOUtils.readFile2String(AppI18NResFolder.stringFilePath(language));
        if (TextUtils.isEmpty(jsonText)){
            // Falls back to the default language's file when the current one is missing or empty.
            // This relies on initDefaultLanguage having run first.
            jsonText = BLFileIOUtils.readFile2String(AppI18NResFolder.stringFilePath(mDefaultLanguage));
        }

        if (!TextUtils.isEmpty(jsonText)){
            try {
                mResTextJSON = new SoftReference<>(JSON.parseObject(jsonText));
            } catch (Exception e) {
                BLLogUtils.e("initText" + e.getMessage());
            }
        }else{
            mResTextJSON = null;
        }
    }

    /**
     * 保存缓存的语言数据
     */
    public static void putCacheLanguageList(List<AppResLanguageInfo> appResLanguageInfos){
        String cachingLanguageListStr = appResLanguageInfos != null ? JSON.toJSONString(appResLanguageInfos) : null;
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_LANGUAGE_LIST, cachingLanguageListStr);
    }

    /**
     * 获取当前语言的某个字符串
     */
    public static String text(String key) {
        if (mResTextJSON ==  null || mResTextJSON.get() == null){
            initText();
        }
        if (mResTextJSON !=  null && mResTextJSON.get() != null){
            // getString yields null for any key the pack does not contain.
            return mResTextJSON.get().getString(key);
        }
        return null;
    }

    /**
     * 当前语言对应的图片路径
     */
    public static String imgFilePath(String imageName){
        return AppI18NResFolder.imgFilePath(AppI18NLanguageHelper.info().getAppLanguage(), imageName);
    }

    /**
     * 初始化默认语言
     */
    public static void initDefaultLanguage(String language){
        mDefaultLanguage = language;
    }

    /**
     * 当前资源的版本号
     */
    public static String resVersion(String language){
        // Defaults to an empty string when no version has been saved. The version check in
        // AppResSyncService then downloads the pack unless the server also reports an empty
        // version.
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_RES_VERSION + language, "");
    }

    /**
     * 保存资源的版本
     */
    public static void saveResVersion(String language, String version) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_RES_VERSION + language, version);
    }

    /**
     * 置顶某个语言，则缓存对应的语言资源
     */
    public static void switchLanguage() {
        initText();
    }
}
