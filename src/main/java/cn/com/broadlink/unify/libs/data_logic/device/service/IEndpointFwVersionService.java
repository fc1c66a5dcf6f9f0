package cn.com.broadlink.unify.libs.data_logic.device.service;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataDeviceSubmodule;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDeviceSubmodule;

import com.alibaba.fastjson.JSONObject;

import g7.b_2;

import io.reactivex.Single;

import j7.a_2;
import j7.f_2;
import j7.o_2;
import j7.t_2;

public interface IEndpointFwVersionService {

    @f_2("/getfwversion")
    b_2<JSONObject> fwversion(@t_2("devicetype") int devicetype);

    //获取多子模块固件版本信息
    @o_2("/device/control/v2/firmware")
    Single<DataDeviceSubmodule> submoduleVersion(@a_2 ParamDeviceSubmodule paramDeviceSubmodule);

    /**
     * Each newService call builds a separate Retrofit factory and service.
     */
    class Creator {
        public static IEndpointFwVersionService newService(Boolean... showErrorToast) {
            AppServiceRetrofitFactory appServiceRetrofit = new AppServiceRetrofitFactory();
            // Toasts only when the first argument is true. No arguments or a null array means
            // errors are silent, unlike EndpointServiceAPI's default.
            appServiceRetrofit.showToastError(showErrorToast != null && showErrorToast.length > 0 && showErrorToast[0]);
            return appServiceRetrofit.get().b(IEndpointFwVersionService.class);
        }
    }

}
