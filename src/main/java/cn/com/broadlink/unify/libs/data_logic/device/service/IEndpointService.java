/*
 * Declares a Retrofit service whose methods each send one POST to the device backend and return an
 * RxJava Observable of the parsed reply. The endpoint list, add, update, attribute and delete
 * calls carry the family id in a "familyid" header. The other calls send only a body, and device
 * control also adds a "license" query parameter. Callers get an implementation from
 * Creater.newService and subscribe to the returned Observable to run the request.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.ParamDeviceControlDirective;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataEndpointList;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataGetVirtualId;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamAddDevicePrivateData;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamAddEndpoint;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDeleteDevicePrivateData;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDeleteEndpoint;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamGetVirtualId;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamModifyEndpointAttrs;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamQueryEndpointList;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamUpdateEndpoint;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

public interface IEndpointService {

    /**
     * The license string goes into the URL as the "license" query parameter and the directive goes
     * in the body. The reply is an untyped BaseDataResult, so callers read its data themselves.
     */
    @POST("/device/control/v2/sdkcontrol")
    Observable<BaseDataResult> dnaControl(@Query("license") String licenses, @Body
            ParamDeviceControlDirective paramDeviceControlDirective);

    /**
     * The fixed "action=select" in the relative URL stays in the request, so only the family
     * header and body change between calls.
     */
    @POST("/appsync/group/dev/query?action=select")
    Observable<BaseDataResult<DataEndpointList>> endpointList(@Header("familyid") String familyid, @Body
            ParamQueryEndpointList param);

    @POST("/appsync/group/dev/manage?operation=add")
    Observable<BaseDataResult> addEndpointList(@Header("familyid") String familyid, @Body ParamAddEndpoint param);

    /**
     * Two overloads share this name, and Java picks one by body type at compile time. A
     * ParamUpdateEndpoint goes to manage?operation=update, while a ParamModifyEndpointAttrs goes
     * to updateattribute.
     */
    @POST("/appsync/group/dev/manage?operation=update")
    Observable<BaseDataResult> modifyEndpointInfo(@Header("familyid") String familyid, @Body
            ParamUpdateEndpoint param);

    @POST("/appsync/group/dev/updateattribute")
    Observable<BaseDataResult> modifyEndpointInfo(@Header("familyid") String familyid, @Body
            ParamModifyEndpointAttrs param);

    @POST("/appsync/group/dev/manage?operation=del")
    Observable<BaseDataResult> deleteEndpoint(@Header("familyid") String familyid, @Body ParamDeleteEndpoint param);

    /**
     * Unlike the endpoint calls above, this one sends no familyid header.
     */
    @POST("/appsync/group/dev/getvirtualid")
    Observable<BaseDataResult<DataGetVirtualId>> getVirtualid(@Body ParamGetVirtualId dataGetVirtualId);

    /**
     * The body is a list, so private data for several devices can be added in one request. The
     * reply is a plain BaseResult with no data payload.
     */
    @POST("/appsync/group/devprivatedata/privatedata?action=add&dataver=v1")
    Observable<BaseResult> addDevicePrivateData(@Body List<ParamAddDevicePrivateData> paramAddDevicePrivateData);

    /**
     * The body type is itself an ArrayList of delete items, so it holds several entries even
     * though it is a single parameter.
     */
    @POST("/appsync/group/devprivatedata/privatedata?action=del&dataver=v1")
    Observable<BaseResult> deleteDevicePrivateData(@Body ParamDeleteDevicePrivateData paramAddDevicePrivateData);

    class Creater {

        /**
         * Only the first vararg is read. Calling newService() or passing a null array disables
         * toast errors, and newService(true, false) enables them. Each call builds a new factory
         * and a new service instance.
         */
        public static IEndpointService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory retrofitFactory = new AppServiceRetrofitFactory();
            retrofitFactory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return retrofitFactory.get().create(IEndpointService.class);
        }
    }
}
