/*
 * Singleton entry point for multi-language resources, built on the reactive check and download
 * methods it inherits from AppResSyncService. init stores the default language, creates the
 * resource folders and starts an update check. Downloads run on the io scheduler and report to
 * listeners on the main thread. A successful download switches the app language and reloads the
 * text cache in AppResCacheHelper, which also serves all text and image lookups. The user's chosen
 * system language is kept in preferences.
 */
package cn.com.broadlink.unify.libs.multi_language;

import android.content.Context;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.HttpException;

/**
 * 多语言服务
 * 
 */
public class AppI18NResourceServicer extends AppResSyncService {

    /**
     * Preferences key under which setSystemLanguage stores the chosen language and
     * getSystemLanguage reads it back.
     */
    private static final String SYSTEM_LANGUAGE = "I18N_SYSTEM_LANGUAGE";

    // 若服务未提供该语言的包，则默认用该语言， 默认英文
    public static String DEFAULT_LANGUAGE = "en";

    /**
     * Subscription of the latest download started by downloadOrUpdateAppRes, kept so destroy can
     * cancel it. onComplete clears it.
     */
    private Disposable mDisposable;

    /**
    * 该语言是否存在多语言包
    */
    public void checkAppResExists(String language, final IAppResCheckExistedListener iAppResCheckExistedListener) {
        checkAppResExists(language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean b) {
                        // The listener gets true or false from the lookup and null from onError,
                        // so callers must read null as unknown.
                        if (iAppResCheckExistedListener != null){
                            iAppResCheckExistedListener.onCompleted(b);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        if (iAppResCheckExistedListener != null){
                            iAppResCheckExistedListener.onCompleted(null);
                        }
                    }

                    @Override public void onComplete() {

                    }
                });
    }

    /**
     * 检查更新资源文件，如果存在则选中，不存在则下载到本地
     */
    public void checkAppResourceUpdate() {
        // If an app language is already chosen, a missing string file forces a full download and
        // an existing one only triggers a version check. If no language is chosen, a download
        // happens only when the phone language equals DEFAULT_LANGUAGE; otherwise nothing is
        // fetched.
        if (!TextUtils.isEmpty(AppI18NLanguageHelper.info().getAppLanguage())){
            downloadOrUpdateAppRes(AppI18NLanguageHelper.info().getAppLanguage(),
                    AppI18NLanguageHelper.info().getLanguageName(),
                    null,
                    !resourceFileExists(AppI18NLanguageHelper.info().getAppLanguage()));
        }else if (BLPhoneUtils.getSystemLanguage().equals(AppI18NResourceServicer.DEFAULT_LANGUAGE)){
            // app未指定语言，系统语言是默认语言，则下载该语言资源
            downloadOrUpdateAppRes(BLPhoneUtils.getSystemLanguage(),
                    AppI18NLanguageHelper.info().getLanguageName(),
                    null,
                    true);
        }
    }

    public void destroy() {
        if (mDisposable != null){
            mDisposable.dispose();
        }
    }

    /**
     * 下载或者更新该语言包资源
     */
    public void downloadOrUpdateAppRes(String language ,
                                       String languageName,
                                       final IAppResDownloadListener downloadProgressListener,
                                       boolean isDownload){
        // Only the exact string "ja-jp" is rewritten to "ja". The rewritten code is used both for
        // the download and for the later switchLanguage call.
        if ("ja-jp".equals(language)) {
            language = "ja";
        }
        BLLogUtils.i("downloadOrUpdateAppRes:"+language);
        // The anonymous observer captures this copy, because language itself is reassigned above.
        final String finalLanguage = language;
        downloadOrUpdate(language, downloadProgressListener, isDownload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // The language is switched only on an explicit true, but the listener
                        // still receives false results.
                        if (isSuccess != null && isSuccess){
                            // 下载成功后使用当前语言包数据
                            switchLanguage(finalLanguage, languageName);
                        }
                        if (downloadProgressListener != null){
                            downloadProgressListener.onDownloadResult(isSuccess);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        if (downloadProgressListener != null){
                            // A 404 from the server asks the listener to offer the supported
                            // language list instead of reporting a failed download. Any other
                            // error is reported as a null result.
                            if (e instanceof HttpException && ((HttpException) e).code() == 404){
                                downloadProgressListener.selectSupportLanguageList();
                            }else{
                                downloadProgressListener.onDownloadResult(null);
                            }
                        }
                    }

                    @Override public void onComplete() {
                        mDisposable = null;
                    }

                    @Override public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }
                });
    }

    public void init(String defaultLanguage) {
        // A null or empty argument keeps the current DEFAULT_LANGUAGE, which starts as "en".
        if (!TextUtils.isEmpty(defaultLanguage)){
            DEFAULT_LANGUAGE = defaultLanguage;
        }
        // The order matters: the cache helper needs the default language for its fallback, and the
        // folder paths must be set before checkAppResourceUpdate builds the string file path.
        AppResCacheHelper.initDefaultLanguage(DEFAULT_LANGUAGE);
        AppI18NResFolder.init();
        checkAppResourceUpdate();
    }

    public String lastLanguageText(){
        return multiLangStr("multi_language");
    }

    /**
     * 设置系统语言
     */
    public void setSystemLanguage(Context context, String systemLanguage){
        BLLogUtils.d("setSystemLanguage" + systemLanguage);
        BLPreferencesUtils.putString(context, SYSTEM_LANGUAGE, systemLanguage);
    }

    /**
     * 选择该语言为当前语言,若没有语言包，也会使用该语言
     * @param language  语言码
     */
    public void switchLanguage(String language, String languageName){
        // The app language is set first because AppResCacheHelper.switchLanguage reloads text for
        // whatever language the helper then reports.
        AppI18NLanguageHelper.info().setAppLanguage(language, languageName);
        AppResCacheHelper.switchLanguage();
    }

    private AppI18NResourceServicer(){
    }
    
    public static AppI18NResourceServicer getInstance(){
        return AppI18NResourceInstanceHolder.mInstance;
    }

    /**
     * Holder idiom: the instance is created once, when the holder class is first initialized on
     * the first getInstance call.
     */
    public static final class AppI18NResourceInstanceHolder{
        static final AppI18NResourceServicer mInstance = new AppI18NResourceServicer();

        private AppI18NResourceInstanceHolder() {}
    }

    /**
     * 返回最新缓存的语言列表
     */
    public List<AppResLanguageInfo> cacheLanguageList(){
        return AppResCacheHelper.cacheLanguageList();
    }

    /**
     * 获取系统语言
     */
    public String getSystemLanguage() {
        // Falls back to the phone's own language when nothing has been stored.
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), SYSTEM_LANGUAGE,
                BLPhoneUtils.getSystemLanguage());
    }

    /**
     * 返回当前使用语言包的某张图片路径
     */
    public String multiLangPic(String imageName){
        return AppResCacheHelper.imgFilePath(imageName);
    }

    /**
     * 返回当前使用语言包的某个字符串
     *
     * 取了哪些缓存：【1、该语言文件 2、默认语言文件】
     */
    public String multiLangStr(String key) {
        return AppResCacheHelper.text(key);
    }

    /**
     * Whether the app shows Simplified Chinese (language "zh" or "zh-cn").
     */
    public static boolean isZhCn() {
        String language = AppI18NLanguageHelper.info().getCurrentAppLanguage();
        return "zh".equalsIgnoreCase(language) || "zh-cn".equalsIgnoreCase(language);
    }

    /**
     * 是否存在语言包文件
     */
    public boolean resourceFileExists(String language) {
        // This goes through languageResPath, so "zh-cn" counts as present when only the zh folder
        // has a string.json.
        return BLFileUtils.isFileExists(AppI18NResFolder.stringFilePath(language));
    }
}
