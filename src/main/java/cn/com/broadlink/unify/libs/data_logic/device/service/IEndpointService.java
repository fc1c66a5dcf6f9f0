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

import j7.a_2;
import j7.i_2;
import j7.o_2;
import j7.t_2;

import java.util.List;

/**
 * Calls for endpoint queries, edits, control and per-device private data. Most take the family id
 * as their first argument; getVirtualid and the two private-data calls take none.
 */
public interface IEndpointService {

    /**
     * The annotation key is "license" while the Java parameter is named licenses; the annotation
     * string is the one that is used.
     */
    @o_2("/device/control/v2/sdkcontrol")
    Observable<BaseDataResult> dnaControl(@t_2("license") String licenses, @a_2
            ParamDeviceControlDirective paramDeviceControlDirective);

    @o_2("/appsync/group/dev/query?action=select")
    Observable<BaseDataResult<DataEndpointList>> endpointList(@i_2("familyid") String familyid, @a_2
            ParamQueryEndpointList param);

    @o_2("/appsync/group/dev/manage?operation=add")
    Observable<BaseDataResult> addEndpointList(@i_2("familyid") String familyid, @a_2 ParamAddEndpoint param);

    @o_2("/appsync/group/dev/manage?operation=update")
    Observable<BaseDataResult> modifyEndpointInfo(@i_2("familyid") String familyid, @a_2
            ParamUpdateEndpoint param);

    /**
     * This shares its name with the overload above, so the argument type alone picks the path:
     * ParamUpdateEndpoint goes to manage?operation=update, ParamModifyEndpointAttrs to
     * updateattribute.
     */
    @o_2("/appsync/group/dev/updateattribute")
    Observable<BaseDataResult> modifyEndpointInfo(@i_2("familyid") String familyid, @a_2
            ParamModifyEndpointAttrs param);

    @o_2("/appsync/group/dev/manage?operation=del")
    Observable<BaseDataResult> deleteEndpoint(@i_2("familyid") String familyid, @a_2 ParamDeleteEndpoint param);

    @o_2("/appsync/group/dev/getvirtualid")
    Observable<BaseDataResult<DataGetVirtualId>> getVirtualid(@a_2 ParamGetVirtualId dataGetVirtualId);

    /**
     * Add takes a list of entries; delete takes ParamDeleteDevicePrivateData, which is itself a
     * list. Both answer with BaseResult, which has no typed data part.
     */
    @o_2("/appsync/group/devprivatedata/privatedata?action=add&dataver=v1")
    Observable<BaseResult> addDevicePrivateData(@a_2 List<ParamAddDevicePrivateData> paramAddDevicePrivateData);

    @o_2("/appsync/group/devprivatedata/privatedata?action=del&dataver=v1")
    Observable<BaseResult> deleteDevicePrivateData(@a_2 ParamDeleteDevicePrivateData paramAddDevicePrivateData);

    class Creater {

        /**
         * Only the first vararg is read, and a null array or no argument turns error toasts off.
         * Each call builds its own factory, so the setting never carries over to another service.
         */
        public static IEndpointService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory retrofitFactory = new AppServiceRetrofitFactory();
            retrofitFactory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return retrofitFactory.get().b(IEndpointService.class);
        }
    }
}
