/*
 * Retrofit API for device authorization, file backup upload and free-form requests to any URL.
 * Creater builds an implementation from a new AppServiceRetrofitFactory on each call, and its
 * optional flag controls toast error display. Fixed paths resolve against the factory's base URL,
 * and @Url parameters override it.
 */
package cn.com.broadlink.unify.libs.data_logic.common;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.common.data.DataUploadFile;
import cn.com.broadlink.unify.libs.data_logic.common.data.ParamDeviceAuth;
import cn.com.broadlink.unify.libs.data_logic.common.data.ResultAuthQueryDevInfoList;
import cn.com.broadlink.unify.libs.data_logic.common.data.ResultDeviceAuth;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

public interface AppCommonService {
    @POST("/appsync/group/auth/add")
    Observable<ResultDeviceAuth> deviceAuth(@Body ParamDeviceAuth paramDeviceAuth);

    @POST("/appsync/group/auth/query")
    Observable<ResultAuthQueryDevInfoList> deviceAuthCheck();

    /**
     * The file travels in a part that names itself, and the request body goes in a part named
     * "body".
     */
    @POST
    @Multipart
    Observable<String> multiPartRequest(@HeaderMap HashMap<String, String> headers, @Url String url, @Part MultipartBody.Part part, @Part("body") RequestBody requestBody);

    /**
     * With no body argument this is a GET, and the overload below with a RequestBody is a POST.
     */
    @GET
    Observable<ResponseBody> request(@HeaderMap HashMap<String, String> headers, @Url String url);

    @POST("/appfront/v1/file/backup")
    @Multipart
    Observable<BaseDataResult<DataUploadFile>> uploadFile(@Part MultipartBody.Part part, @Part("body") RequestBody requestBody);

    @POST
    Observable<ResponseBody> request(@HeaderMap HashMap<String, String> headers, @Url String url, @Body RequestBody requestBody);

    public static class Creater {
        /**
         * Only a first argument of true enables toasts. No arguments or a null array give false,
         * and a null first element throws on unboxing.
         */
        public static AppCommonService newService(Boolean... boolArr) {
            AppServiceRetrofitFactory appServiceRetrofitFactory = new AppServiceRetrofitFactory();
            appServiceRetrofitFactory.showToastError(boolArr != null && boolArr.length > 0 && boolArr[0]);
            return appServiceRetrofitFactory.get().create(AppCommonService.class);
        }
    }
}
