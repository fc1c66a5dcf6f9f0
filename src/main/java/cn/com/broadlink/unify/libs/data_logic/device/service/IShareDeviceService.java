/*
 * Declares a Retrofit service for device sharing, with one POST per operation, each returning an
 * RxJava Observable. Each method here sends only a request body, with no family header. One pair
 * of calls lists the devices shared with the user or the users a device is shared to. Others add,
 * delete or quit a share, and two handle QR codes: one requests a code, the other resolves a
 * scanned code into endpoint info. Instances come from Creater.newService.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataGetQrCode;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataShareDeviceList;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataShareUserList;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamAddShare;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDelShare;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamGetEndpointInfoListByQrCode;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamGetQrCode;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamQuitShare;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamShareUserList;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ResultGetEndpointInfoListByQrCode;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

public interface IShareDeviceService {

    /**
     * This and shareUserList post the same ParamShareUserList to the same path. Only the querytype
     * value differs: "shared" returns a DataShareDeviceList here, and "share" returns a
     * DataShareUserList below.
     */
    @POST("/appsync/group/sharedev/querylist?querytype=shared")
    Observable<BaseDataResult<DataShareDeviceList>> getShareDeviceList(@Body ParamShareUserList param);

    @POST("/appsync/group/sharedev/querylist?querytype=share")
    Observable<BaseDataResult<DataShareUserList>> shareUserList(@Body ParamShareUserList param);

    @POST("/appsync/group/sharedev/addshare")
    Observable<BaseResult> addShare(@Body ParamAddShare param);

    @POST("/appsync/group/sharedev/delshare")
    Observable<BaseResult> delShare(@Body ParamDelShare param);

    @POST("/appsync/group/sharedev/quitshare")
    Observable<BaseResult> quitShare(@Body ParamQuitShare param);

    /**
     * The body is a list, so one request can ask for a QR code covering several entries.
     */
    @POST("/appsync/group/sharedev/reqqrcode")
    Observable<BaseDataResult<DataGetQrCode>> getQrCode(@Body List<ParamGetQrCode> param);

    /**
     * The reply is parsed straight into ResultGetEndpointInfoListByQrCode rather than wrapped in
     * BaseDataResult like the other data calls.
     */
    @POST("/appsync/group/sharedev/scanqrcode")
    Observable<ResultGetEndpointInfoListByQrCode> getEndpointInfoListByQrCode(@Body
            ParamGetEndpointInfoListByQrCode param);

    class Creater {
        /**
         * Same flag rule as the endpoint service: only a true first argument turns on toast
         * errors.
         */
        public static IShareDeviceService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory retrofitFactory = new AppServiceRetrofitFactory();
            retrofitFactory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return retrofitFactory.get().create(IShareDeviceService.class);
        }
    }
}
