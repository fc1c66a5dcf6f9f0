/*
 * Retrofit interface for firmware version lookups, with a plain Call for one device type and a
 * Single for submodule versions. Creator builds it through AppServiceRetrofitFactory.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataDeviceSubmodule;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDeviceSubmodule;

import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IEndpointFwVersionService {

    @GET("/getfwversion")
    Call<JSONObject> fwversion(@Query("devicetype") int devicetype);

    //获取多子模块固件版本信息
    @POST("/device/control/v2/firmware")
    Single<DataDeviceSubmodule> submoduleVersion(@Body ParamDeviceSubmodule paramDeviceSubmodule);

    class Creator {
        /**
         * Error toasts are on only when a first argument is passed and is true; no argument, or a
         * null array, turns them off. A null first element throws NullPointerException when
         * unboxed.
         */
        public static IEndpointFwVersionService newService(Boolean... showErrorToast) {
            AppServiceRetrofitFactory appServiceRetrofit = new AppServiceRetrofitFactory();
            appServiceRetrofit.showToastError(showErrorToast != null && showErrorToast.length > 0 && showErrorToast[0]);
            return appServiceRetrofit.get().create(IEndpointFwVersionService.class);
        }
    }

}
