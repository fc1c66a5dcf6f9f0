/*
 * Builds endpoint request bodies and returns the Observable calls of IEndpointService. Every
 * method asks IEndpointService.Creater for a new service. Only endpointList lets the caller turn
 * error toasts off; every other call passes true. The rename, room, group, cookie and order
 * updates all send the same attribute-update body, with one entry per endpoint and one name and
 * value pair per attribute. A full update sends the whole endpoint instead.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataEndpointList;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataGetVirtualId;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamAddDevicePrivateData;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamAddEndpoint;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDeleteDevicePrivateData;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDeleteDevicePrivateDataItem;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDeleteEndpoint;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamGetVirtualId;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamModifyEndpointAttrs;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamQueryEndpointList;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamUpdateEndpoint;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class EndpointServiceAPI {

    /**
     * Creates a new service on each call instead of keeping one.
     */
    private IEndpointService endpointService(boolean showErrorToast) {
        return IEndpointService.Creater.newService(showErrorToast);
    }

    private IEndpointService endpointService() {
        return endpointService(true);
    }

    public Observable<BaseResult> addDevicePrivateData(List<ParamAddDevicePrivateData> devList) {
        return endpointService().addDevicePrivateData(devList);
    }

    /**
     * The given endpoints are appended to the list the new request object already holds.
     */
    public Observable<BaseDataResult> addEndpointList(String token, List<BLEndpointInfo> endpointInfoList) {
        ParamAddEndpoint paramAddEndpoint = new ParamAddEndpoint();
        paramAddEndpoint.getEndpoints().addAll(endpointInfoList);
        return endpointService().addEndpointList(token, paramAddEndpoint);
    }

    /**
     * Sends one item that names "devlist" for the given did, together with a private-data token
     * derived from the user token and the MAC.
     */
    public Observable<BaseResult> deleteDevicePrivateData(String token, String did, String mac) {
        ArrayList<String> devList = new ArrayList<>();
        devList.add("devlist");
        ParamDeleteDevicePrivateDataItem item = new ParamDeleteDevicePrivateDataItem(token, devList, did, EndpointUtils.getPrivateDataToken(token, mac));
        ParamDeleteDevicePrivateData param = new ParamDeleteDevicePrivateData();
        param.add(item);
        return endpointService().deleteDevicePrivateData(param);
    }

    /**
     * Wraps one endpoint id in the single-endpoint field; deleteEndpointBatch fills the list field
     * and uses the same service call.
     */
    public Observable<BaseDataResult> deleteEndpoint(String token, String endpointId) {
        ParamDeleteEndpoint.DeleteEndpointInfo deleteEndpointInfo = new ParamDeleteEndpoint.DeleteEndpointInfo();
        deleteEndpointInfo.setEndpointId(endpointId);
        ParamDeleteEndpoint paramDeleteEndpoint = new ParamDeleteEndpoint();
        paramDeleteEndpoint.setEndpoint(deleteEndpointInfo);
        return endpointService().deleteEndpoint(token, paramDeleteEndpoint);
    }

    public Observable<BaseDataResult> deleteEndpointBatch(String token,List<ParamDeleteEndpoint.DeleteEndpointInfo> deleteEndpointInfoList) {
        ParamDeleteEndpoint paramDeleteEndpoint = new ParamDeleteEndpoint();
        paramDeleteEndpoint.setEndpoints(deleteEndpointInfoList);
        return endpointService().deleteEndpoint(token, paramDeleteEndpoint);
    }

    public Observable<BaseDataResult<DataEndpointList>> endpointList(String token, ParamQueryEndpointList paramQueryEndpointList,boolean showErrorToast) {
        return endpointService(showErrorToast).endpointList(token, paramQueryEndpointList);
    }

    /**
     * The device type goes in as a flag field beside the product id.
     */
    public Observable<BaseDataResult<DataGetVirtualId>> getVirtualid(int devicetype, String pid) {
        ParamGetVirtualId paramGetVirtualId = new ParamGetVirtualId();
        paramGetVirtualId.setDevicetypeFlag(devicetype);
        paramGetVirtualId.setProductId(pid);
        return endpointService().getVirtualid(paramGetVirtualId);
    }

    /**
     * Sends the whole endpoint record through the same service call as the attribute updates.
     */
    public Observable<BaseDataResult> modifyEndpointAllAttributeInfo(String token, BLEndpointInfo endpointInfo) {
        ParamUpdateEndpoint paramUpdateEndpoint = new ParamUpdateEndpoint();
        paramUpdateEndpoint.setEndpoint(endpointInfo);
        return endpointService().modifyEndpointInfo(token, paramUpdateEndpoint);
    }

    /**
     * Sends only the cookie attribute for the endpoint's id; the other fields of endpointInfo are
     * not sent.
     */
    public Observable<BaseDataResult> modifyEndpointCookie(String token, BLEndpointInfo endpointInfo) {
        ParamModifyEndpointAttrs paramModifyEndpointName = new ParamModifyEndpointAttrs();
        ParamModifyEndpointAttrs.EndpointInfo attrInfo = new ParamModifyEndpointAttrs.EndpointInfo();
        attrInfo.setEndpointId(endpointInfo.getEndpointId());
        ParamModifyEndpointAttrs.EndpointInfo.Attribute<String> attribute = new ParamModifyEndpointAttrs.EndpointInfo.Attribute<>();
        attribute.setAttributeName("cookie");
        attribute.setAttributeValue(endpointInfo.getCookie());
        attrInfo.getAttributes().add(attribute);
        paramModifyEndpointName.getEndpoints().add(attrInfo);
        return endpointService().modifyEndpointInfo(token, paramModifyEndpointName);
    }

    public Observable<BaseDataResult> modifyEndpointGroup(String token, String endpointId, String group) {
        ParamModifyEndpointAttrs.EndpointInfo attrInfo = new ParamModifyEndpointAttrs.EndpointInfo();
        attrInfo.setEndpointId(endpointId);
        ParamModifyEndpointAttrs.EndpointInfo.Attribute<String> attribute = new ParamModifyEndpointAttrs.EndpointInfo.Attribute<>();
        attribute.setAttributeName("vGroup");
        attribute.setAttributeValue(group);
        attrInfo.getAttributes().add(attribute);
        ParamModifyEndpointAttrs paramModifyEndpointName = new ParamModifyEndpointAttrs();
        paramModifyEndpointName.getEndpoints().add(attrInfo);
        return endpointService().modifyEndpointInfo(token, paramModifyEndpointName);
    }

    public Observable<BaseDataResult> modifyEndpointName(String token, String endpointId, String friendlyName) {
        ParamModifyEndpointAttrs.EndpointInfo attrInfo = new ParamModifyEndpointAttrs.EndpointInfo();
        attrInfo.setEndpointId(endpointId);
        ParamModifyEndpointAttrs.EndpointInfo.Attribute<String> attribute = new ParamModifyEndpointAttrs.EndpointInfo.Attribute<>();
        attribute.setAttributeName("friendlyName");
        attribute.setAttributeValue(friendlyName);
        attrInfo.getAttributes().add(attribute);
        ParamModifyEndpointAttrs paramModifyEndpointName = new ParamModifyEndpointAttrs();
        paramModifyEndpointName.getEndpoints().add(attrInfo);
        return endpointService().modifyEndpointInfo(token, paramModifyEndpointName);
    }

    /**
     * Sends both order and extend for every endpoint in one request; an empty list still sends a
     * request with no endpoints.
     */
    public Observable<BaseDataResult> modifyEndpointOrder(String token, List<BLEndpointInfo> endpointInfoList) {
        ParamModifyEndpointAttrs paramModifyEndpointName = new ParamModifyEndpointAttrs();
        for (BLEndpointInfo endpointInfo : endpointInfoList) {
            ParamModifyEndpointAttrs.EndpointInfo attrInfo = new ParamModifyEndpointAttrs.EndpointInfo();
            attrInfo.setEndpointId(endpointInfo.getEndpointId());
            // Left as a raw type so setAttributeValue takes whatever getOrder returns.
            ParamModifyEndpointAttrs.EndpointInfo.Attribute attributeOrder = new ParamModifyEndpointAttrs.EndpointInfo.Attribute<>();
            attributeOrder.setAttributeName("order");
            attributeOrder.setAttributeValue(endpointInfo.getOrder());

            ParamModifyEndpointAttrs.EndpointInfo.Attribute<String> attributeExtend = new ParamModifyEndpointAttrs.EndpointInfo.Attribute<>();
            attributeExtend.setAttributeName("extend");
            attributeExtend.setAttributeValue(endpointInfo.getExtend());

            attrInfo.getAttributes().add(attributeOrder);
            attrInfo.getAttributes().add(attributeExtend);
            paramModifyEndpointName.getEndpoints().add(attrInfo);
        }
        return endpointService().modifyEndpointInfo(token, paramModifyEndpointName);
    }

    public Observable<BaseDataResult> modifyEndpointRoom(String token, String endpointId, String roomId) {
        ParamModifyEndpointAttrs.EndpointInfo attrInfo = new ParamModifyEndpointAttrs.EndpointInfo();
        attrInfo.setEndpointId(endpointId);
        ParamModifyEndpointAttrs.EndpointInfo.Attribute<String> attribute = new ParamModifyEndpointAttrs.EndpointInfo.Attribute<>();
        attribute.setAttributeName("roomId");
        attribute.setAttributeValue(roomId);
        attrInfo.getAttributes().add(attribute);
        ParamModifyEndpointAttrs paramModifyEndpointName = new ParamModifyEndpointAttrs();
        paramModifyEndpointName.getEndpoints().add(attrInfo);
        return endpointService().modifyEndpointInfo(token, paramModifyEndpointName);
    }
}
