/*
 * Declares a Retrofit service with three POST endpoints that query, update and delete group
 * private data, each returning an RxJava Observable. Update and delete take the same body type.
 * Creater builds an implementation through AppServiceRetrofitFactory.
 */
package cn.com.broadlink.unify.libs.private_data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.private_data.data.ParamQueryPrivateData;
import cn.com.broadlink.unify.libs.private_data.data.ParamUpdatePrivateData;
import cn.com.broadlink.unify.libs.private_data.data.ResultPrivateDataInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IPrivateDataService {

    @POST("/appsync/group/privatedata/query")
    Observable<ResultPrivateDataInfo> privateDataQuery(@Body ParamQueryPrivateData param);

    @POST("/appsync/group/privatedata/update")
    Observable<BaseResult> privateDataUpdate(@Body ParamUpdatePrivateData param);

    @POST("/appsync/group/privatedata/del")
    Observable<BaseResult> privateDataDelete(@Body ParamUpdatePrivateData param);

    class Creater {

        public static IPrivateDataService newService(Boolean... showToastError){
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            // Only the first argument counts. With no argument or a null array, error toasts stay
            // off, and any later elements are ignored.
            factory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return factory.get().create(IPrivateDataService.class);
        }

    }

}
