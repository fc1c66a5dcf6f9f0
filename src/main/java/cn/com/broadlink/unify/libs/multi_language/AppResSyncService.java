/*
 * Network side of the language packs, exposing each operation as a cold Observable whose callable
 * makes blocking service calls. Those calls run on whatever scheduler the subscriber picks.
 * downloadOrUpdate either downloads at once, or first compares the stored version with the
 * server's and downloads only on a mismatch. A download writes the zip to the temp folder, unzips
 * it into the language folder and records the version from the response header. The supported
 * language list can also be fetched and cached in preferences through AppResCacheHelper.
 */
package cn.com.broadlink.unify.libs.multi_language;

import cn.com.broadlink.tool.libs.common.rxjava.IDownloadProgressListener;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageInfo;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageListResult;
import cn.com.broadlink.unify.libs.multi_language.data.AppResVersionResult;
import cn.com.broadlink.unify.libs.multi_language.util.MultiLanguageUtil;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.ResponseBody;

class AppResSyncService {

    public AppResSyncService() {}

    /**
    * 该语言是否存在多语言包
    */
    public Observable<Boolean> checkAppResExists(final String language) {
        return Observable.fromCallable(() -> {
            AppResLanguageListResult appResLanguageListResult = IAppI18NService.Creater.newService().i18nSupportLanguageList().blockingSingle();
            // A null return from the callable makes RxJava 2 emit an error instead of a value, so
            // a failed list request reaches subscribers through onError.
            if (appResLanguageListResult == null || !appResLanguageListResult.isSuccess()){
                return null;
            }
            final List<AppResLanguageInfo> languageList = appResLanguageListResult.getResult();
            if (languageList != null){
                for (AppResLanguageInfo languageInfo : languageList){
                    // The match ignores case, so "EN" is found when the server lists "en".
                    if (language.equalsIgnoreCase(languageInfo.getLanguage())){
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /**
     * 下载或者校验该语言包资源
     * @param isDownload 是否强行更新
     */
    public Observable<Boolean> downloadOrUpdate(final String language,
                                                final IAppResDownloadListener iDownloadProgressListener,
                                                final boolean isDownload){
        Observable<Boolean> downloadObservable = null;
        // When isDownload is true, the version check is skipped and the pack is always downloaded.
        if (isDownload){
            downloadObservable = downLoadAppRes(language, iDownloadProgressListener);
        }else{
            downloadObservable = checkAppResVerion(language, iDownloadProgressListener);
        }
        return downloadObservable;
    }


    /**
     * 获取所有支持的语言列表同时缓存
     */
    public Observable<AppResLanguageListResult> supportLanguageList(){
        return Observable.fromCallable(new Callable<AppResLanguageListResult>() {
            @Override
            public AppResLanguageListResult call() {
                AppResLanguageListResult appResLanguageListResult = IAppI18NService.Creater.newService().i18nSupportLanguageList().blockingSingle();
                if (appResLanguageListResult != null && appResLanguageListResult.isSuccess()){
                    // The list is cached only on success, after passing through
                    // MultiLanguageUtil.removeEmptyName. The unfiltered result is returned either
                    // way.
                    AppResCacheHelper.putCacheLanguageList(MultiLanguageUtil.removeEmptyName(appResLanguageListResult.getResult()));
                }
                return appResLanguageListResult;
            }
        });
    }

    /**
     * 资源版本校验，若有变化则下载资源，若没变化则直接选择该资源
     */
    private Observable<Boolean> checkAppResVerion(final String language,
                                          final IAppResDownloadListener iAppResDownloadListener){
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AppResVersionResult appResVersionResult = IAppI18NService.Creater.newService().i18nResVersion(language).blockingSingle();
                if (appResVersionResult == null || !appResVersionResult.isSuccess()){
                    return null;
                }

                // Equal versions count as success without a download. Otherwise the download runs
                // synchronously on the same thread, and its result becomes this one.
                if (AppResCacheHelper.resVersion(language).equals(appResVersionResult.getVersion())) {
                    return true;
                } else {
                    return downLoadAppRes(language, iAppResDownloadListener).blockingFirst();
                }
            }
        });
    }

    /**
     * 最终下载资源
     */
    private Observable<Boolean> downLoadAppRes(final String language,
                                               final IAppResDownloadListener iAppResDownloadListener){

        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws FileNotFoundException {
                Boolean writeIsSuccess = null;
                // A one-element array lets the header callback, an inner class, hand the version
                // back to this callable.
                final String[] resVersionArray = {null};
                final ResponseBody responseBody = IAppI18NService.Creater.newService(new IDownloadProgressListener(){
                    @Override
                    public void onProgress(int progress) {
                        BLLogUtils.i("progress:" + progress);
                        if (iAppResDownloadListener != null){
                            iAppResDownloadListener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onResponsedHeaders(Headers headers) {
                        super.onResponsedHeaders(headers);
                        // The version arrives in the "version" response header before the body is
                        // read below.
                        resVersionArray[0] = headers.get("version");
                    }
                }).downloadI18nRes(language).blockingSingle();

                if (responseBody != null) {
                    // The zip is staged as TEMP_PATH/<language>.zip before extraction.
                    final String zipFilePath = AppI18NResFolder.TEMP_PATH + File.separator + language + ".zip";
                    final boolean writeResult = BLFileIOUtils.writeFileFromIS(zipFilePath, responseBody.byteStream());
                    if(writeResult){
                        // 通过后再解压
                        BLFileUtils.upZipFile(new File(zipFilePath), AppI18NResFolder.languageResPath(language));
                        // 保存资源版本
                        AppResCacheHelper.saveResVersion(language, resVersionArray[0]);
                    }
                    writeIsSuccess = writeResult;
                }
                // Returns null when no body came back, which RxJava turns into an error, and false
                // when writing the zip failed.
                return writeIsSuccess;
            }
        });
    }
}
