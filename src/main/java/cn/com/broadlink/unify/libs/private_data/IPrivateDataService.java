package cn.com.broadlink.unify.libs.private_data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.private_data.data.ParamQueryPrivateData;
import cn.com.broadlink.unify.libs.private_data.data.ParamUpdatePrivateData;
import cn.com.broadlink.unify.libs.private_data.data.ResultPrivateDataInfo;

import io.reactivex.Observable;

import j7.a_2;
import j7.o_2;

public interface IPrivateDataService {

    @o_2("/appsync/group/privatedata/query")
    Observable<ResultPrivateDataInfo> privateDataQuery(@a_2 ParamQueryPrivateData param);

    @o_2("/appsync/group/privatedata/update")
    Observable<BaseResult> privateDataUpdate(@a_2 ParamUpdatePrivateData param);

    @o_2("/appsync/group/privatedata/del")
    Observable<BaseResult> privateDataDelete(@a_2 ParamUpdatePrivateData param);

    /**
     * Each call builds a new factory and service; nothing is cached.
     */
    class Creater {

        public static IPrivateDataService newService(Boolean... showToastError){
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            // Only the first argument counts. No argument, or a null array, means no toast on
            // errors.
            factory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return factory.get().b(IPrivateDataService.class);
        }

    }

}
