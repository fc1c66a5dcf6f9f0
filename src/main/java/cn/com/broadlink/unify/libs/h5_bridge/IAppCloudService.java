/*
 * Retrofit service that sends requests to whatever URL the caller passes, with caller-supplied
 * headers, plus a holder class that builds it. The two request overloads differ only in the body:
 * without one a GET is sent, with one a POST. Calls return Observables, so no request goes out
 * until one is subscribed.
 */
package cn.com.broadlink.unify.libs.h5_bridge;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.tool.libs.common.rxjava.IDownloadProgressListener;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface IAppCloudService {

    @GET
    Observable<ResponseBody> request(
            @HeaderMap HashMap<String, String> headers,
            @Url String url
    );
    @POST
    Observable<ResponseBody> request(
            @HeaderMap HashMap<String, String> headers,
            @Url String url,
            @Body RequestBody body
    );

    /**
     * Sends a multipart POST made of the caller's file part and a part named "body". The file part
     * names itself, because Retrofit takes MultipartBody.Part parameters unnamed. The reply is
     * typed as String, not ResponseBody.
     */
    @Multipart
    @POST
    Observable<String> multiPartRequest(
            @HeaderMap HashMap<String, String> headers,
            @Url String url,
            @Part MultipartBody.Part file,
            @Part(value = "body") RequestBody body
            );

    class Creater{
        public static IAppCloudService newService(){
            return new AppServiceRetrofitFactory()
                    .get()
                    .create(IAppCloudService.class);
        }
        /**
         * Builds the same service, but first gives the factory the progress listener, before get()
         * builds the Retrofit instance.
         */
        public static IAppCloudService newService(IDownloadProgressListener listener){
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            factory.setDownloadProgressListener(listener);
            return factory
                    .get()
                    .create(IAppCloudService.class);
        }
    }
}
