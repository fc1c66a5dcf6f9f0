package cn.com.broadlink.unify.libs.h5_bridge;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.tool.libs.common.rxjava.IDownloadProgressListener;

import io.reactivex.Observable;

import j7.Body;
import j7.HeaderMap;
import j7.HttpGet;
import j7.Multipart;
import j7.POST;
import j7.Part;
import j7.Url;

import java.util.HashMap;

import p6.DownloadResponseBody;
import p6.MultipartBody;
import p6.RequestBody;

public interface IAppCloudService {

    @HttpGet
    Observable<DownloadResponseBody> request(
            @HeaderMap HashMap<String, String> headers,
            @Url String url
    );
    @POST
    Observable<DownloadResponseBody> request(
            @HeaderMap HashMap<String, String> headers,
            @Url String url,
            @Body RequestBody body
    );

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
        public static IAppCloudService newService(IDownloadProgressListener listener){
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            factory.setDownloadProgressListener(listener);
            return factory
                    .get()
                    .create(IAppCloudService.class);
        }
    }
}
