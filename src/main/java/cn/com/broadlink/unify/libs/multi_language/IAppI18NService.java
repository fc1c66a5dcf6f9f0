/*
 * Retrofit turns the annotated methods into HTTP GET calls that each emit their result through an
 * RxJava Observable. The nested Creater builds that proxy from a fresh AppServiceRetrofitFactory,
 * optionally given a download progress listener.
 */
package cn.com.broadlink.unify.libs.multi_language;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.tool.libs.common.rxjava.IDownloadProgressListener;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageListResult;
import cn.com.broadlink.unify.libs.multi_language.data.AppResVersionResult;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Cloud service of the app's language packs: the languages offered, the pack version of one
 * language, and the pack itself (a zip; its version comes in the "version" response header).
 */
public interface IAppI18NService {

    @GET("/appfront/v1/i18n/language/list")
    Observable<AppResLanguageListResult> i18nSupportLanguageList();

    /**
     * Retrofit leaves a null language out of the query string.
     */
    @GET("/appfront/v1/i18n/res/version")
    Observable<AppResVersionResult> i18nResVersion(@Query("language") String language);

    /**
     * Streaming hands over the body unbuffered, so the caller must read and close the
     * ResponseBody.
     */
    @Streaming
    @GET("/appfront/v1/i18n/res/download")
    Observable<ResponseBody> downloadI18nRes(@Query("language") String language);

    class Creater {
        public static IAppI18NService newService() {
            return new AppServiceRetrofitFactory()
                    .get()
                    .create(IAppI18NService.class);
        }

        /**
         * Each call makes its own factory, so the listener only reaches this service.
         */
        public static IAppI18NService newService(IDownloadProgressListener listener) {
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            factory.setDownloadProgressListener(listener);
            return factory
                    .get()
                    .create(IAppI18NService.class);
        }
    }
}
