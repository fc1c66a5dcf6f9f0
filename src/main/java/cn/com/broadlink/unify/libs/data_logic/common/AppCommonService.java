package cn.com.broadlink.unify.libs.data_logic.common;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.common.data.DataUploadFile;
import cn.com.broadlink.unify.libs.data_logic.common.data.ParamDeviceAuth;
import cn.com.broadlink.unify.libs.data_logic.common.data.ResultAuthQueryDevInfoList;
import cn.com.broadlink.unify.libs.data_logic.common.data.ResultDeviceAuth;

import io.reactivex.Observable;

import j7.a_2;
import j7.f_2;
import j7.j_2;
import j7.l_2;
import j7.o_2;
import j7.q;
import j7.y_2;

import java.util.HashMap;

import p6.a0_2;
import p6.c0_2;
import p6.u_2;

public interface AppCommonService {
    @o_2("/appsync/group/auth/add")
    Observable<ResultDeviceAuth> deviceAuth(@a_2 ParamDeviceAuth paramDeviceAuth);

    @o_2("/appsync/group/auth/query")
    Observable<ResultAuthQueryDevInfoList> deviceAuthCheck();

    @o_2
    @l_2
    Observable<String> multiPartRequest(@j_2 HashMap<String, String> headers, @y_2 String url, @q u_2.c_2 part, @q("body") a0_2 requestBody);

    /**
     * Overload without a body, used by AppActivateServer and by AppCloudService when bodyData is
     * null.
     */
    @f_2
    Observable<c0_2> request(@j_2 HashMap<String, String> headers, @y_2 String url);

    @o_2("/appfront/v1/file/backup")
    @l_2
    Observable<BaseDataResult<DataUploadFile>> uploadFile(@q u_2.c_2 part, @q("body") a0_2 requestBody);

    /**
     * Overload with a body, used by AppCloudService when bodyData is present.
     */
    @o_2
    Observable<c0_2> request(@j_2 HashMap<String, String> headers, @y_2 String url, @a_2 a0_2 requestBody);

    public static class Creater {
        /**
         * Only the first argument is read; no argument, or a null array, means no toast. A null
         * first element throws on unboxing.
         */
        public static AppCommonService newService(Boolean... boolArr) {
            AppServiceRetrofitFactory appServiceRetrofitFactory = new AppServiceRetrofitFactory();
            appServiceRetrofitFactory.showToastError(boolArr != null && boolArr.length > 0 && boolArr[0]);
            return appServiceRetrofitFactory.get().b(AppCommonService.class);
        }
    }
}
