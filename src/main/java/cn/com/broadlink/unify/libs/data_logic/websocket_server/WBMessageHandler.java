/*
 * Builds outgoing websocket messages (init, ping, subscribe, unsubscribe, active status query) and
 * parses incoming ones. Every send goes through sendData, which stamps a millisecond-time
 * messageid, serialises with Gson and can keep the JSON in mRetryDataMap. parseReciveData parses
 * replies with fastjson and removes the matching messageid from that map, which acts as the
 * acknowledgement. It then dispatches on msgtype. Status payloads are merged with the cached
 * status in DeviceStatusSnapshot, stored, and then passed to
 * SubscribeListenerManager.callbackStatus.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import android.text.TextUtils;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.DirectiveEndpoint;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.DirectiveHeader;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.ParamDeviceControlDirective;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControler;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataDeviceListStatusInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataDeviceStatusInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataInitInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataOpenControl;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataSubscibeDeviceList;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.SubscribeDeviceinfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.WBBaseResult;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.WBScopeInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.WBScopeParamInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;

public class WBMessageHandler {


    private static final String                   TAG            = "WBMessageHandler";
    private static final Gson                     gson           = new Gson();
    /**
     * Pending messages, keyed by messageid, holding the exact JSON sent. An entry stays until a
     * reply carrying the same messageid arrives or clearRetryMessage runs; sendRetryData resends
     * all of them.
     */
    private volatile     ConcurrentHashMap<String, String> mRetryDataMap = new ConcurrentHashMap<>();
    /**
     * Matches the success branch (status 0) in SubscribeListenerManager.callbackStatus.
     */
    static final         int                      SUCCESS        = 0;
    private volatile static WBMessageHandler      mInstance;

    public static WBMessageHandler getInstance() {
        if (mInstance == null) {
            synchronized (WBMessageHandler.class) {
                if (mInstance == null) {
                    mInstance = new WBMessageHandler();
                }
            }
        }
        return mInstance;
    }

    /**
     * Puts one entry per endpoint into a single devpush-topic message that is kept for resend. An
     * empty list still sends a message with an empty devList.
     */
    private void deviceStatusMessageSend(String msgtype, List<BLEndpointInfo> deviceInfoArrayList) {
        DataSubscibeDeviceList deviceList = new DataSubscibeDeviceList();
        for (BLEndpointInfo endpointInfo : deviceInfoArrayList) {
            // Only the ids, product id and session are filled in; no status data travels with a
            // subscribe request.
            SubscribeDeviceinfo deviceinfo = new DataDeviceStatusInfo();
            deviceinfo.setEndpointId(endpointInfo.getEndpointId());
            deviceinfo.setGatewayId(endpointInfo.getGatewayId());
            deviceinfo.setPid(endpointInfo.getProductId());
            deviceinfo.setDevSession(endpointInfo.getDevSession());
            deviceList.getDevList().add(deviceinfo);
        }
        WBScopeParamInfo param = new WBScopeParamInfo<>();
        param.setMsgtype(msgtype);
        param.setTopic(WBTopic.PUSH_DEV);
        param.setData(deviceList);
        // The TypeToken gives Gson the full generic type, so the data field is serialised as
        // DataSubscibeDeviceList.
        sendData(param, true, new TypeToken<WBScopeParamInfo<DataSubscibeDeviceList>>() {}.getType());
    }

    /**
     * Single-endpoint form of the method above; it builds the same message with a one-element
     * devList.
     */
    private void deviceStatusMessageSend(String msgtype, BLEndpointInfo deviceInfoArrayList) {
        DataSubscibeDeviceList deviceList = new DataSubscibeDeviceList();
        SubscribeDeviceinfo deviceinfo = new DataDeviceStatusInfo();
        deviceinfo.setEndpointId(deviceInfoArrayList.getEndpointId());
        deviceinfo.setGatewayId(deviceInfoArrayList.getGatewayId());
        deviceinfo.setPid(deviceInfoArrayList.getProductId());
        deviceinfo.setDevSession(deviceInfoArrayList.getDevSession());
        deviceList.getDevList().add(deviceinfo);


        WBScopeParamInfo param = new WBScopeParamInfo<>();
        param.setMsgtype(msgtype);
        param.setTopic(WBTopic.PUSH_DEV);
        param.setData(deviceList);
        sendData(param, true, new TypeToken<WBScopeParamInfo<DataSubscibeDeviceList>>() {}.getType());
    }


    /**
     * Keeps only current_time, as a string, and ver, parsed to int. For example,
     * {"current_time":"t","ver":"3","pwr":1} gives {current_time:"t", ver:3}. If ver is not
     * numeric, the exception is swallowed and whatever was already put is returned.
     */
    private HashMap<String, Object> getStringObjectHashMap(DataDeviceStatusInfo data) {
        HashMap<String, Object> retMap = new HashMap();
        try {
            JSONObject dataStatus = new JSONObject(data.getData());
            if (dataStatus.containsKey("current_time")) {
                retMap.put("current_time", dataStatus.getString("current_time"));
            }
            if (dataStatus.containsKey("ver")) {
                retMap.put("ver", Integer.parseInt(dataStatus.getString("ver")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retMap;
    }

    /**
     * Handles replies to sendActiveQueryMessage. For each element of responseList it reads
     * event.endpoint.endpointId and event.payload.data/status. Elements missing event, endpoint or
     * payload are skipped.
     */
    private void postQueryDeviceStatus(JSONObject message) {
        if (message != null) {
            JSONArray messageArray = message.getJSONArray("responseList");
            if (messageArray != null) {
                for (int index = 0; index < messageArray.size(); index++) {
                    JSONObject event = messageArray.getJSONObject(index).getJSONObject("event");
                    if (event != null) {
                        JSONObject endpoint = event.getJSONObject("endpoint");
                        JSONObject payload = event.getJSONObject("payload");
                        if (endpoint != null && payload != null) {
                            String endpointId = endpoint.getString("endpointId");
                            String data       = payload.getString("data");
                            int    status     = payload.getIntValue("status");
                            // Non-empty data overrides the reported status, so the result counts
                            // as success whatever code came with it.
                            if (!TextUtils.isEmpty(data)) {
                                status = 0;
                            }
                            // Empty data yields a null map. With a nonzero status, callbackStatus
                            // then clears or counts the device instead of merging.
                            HashMap<String, Object> dataMap = TextUtils.isEmpty(data)?null:EndpointControlDataUtils.convertKeyValue(JSON.parseObject(data, BLStdData.class));
                            updateDeviceStatus(endpointId,status,dataMap);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles subresetk replies. Each device's data is copied, temp, pwr and support_func are
     * removed, and the rest is merged. The return leaves the whole loop at the first entry lacking
     * data or an endpoint id, so later entries are not processed.
     */
    private void pushRestDeviceStatus(DataDeviceListStatusInfo deviceStatusInfo) {
        if (deviceStatusInfo != null && deviceStatusInfo.getDevList() != null) {
            for (DataDeviceStatusInfo info : deviceStatusInfo.getDevList()) {
                if (info.getData() != null && info.getEndpointId() != null) {
                    // Copying first keeps the removals from altering the parsed reply.
                    HashMap<String, Object> statusMap = new HashMap<>(info.getData());
                    statusMap.remove("temp");
                    statusMap.remove("pwr");
                    statusMap.remove("support_func");
                    resetDeviceStatus(info.getEndpointId(), statusMap);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Merges the partial map into the cached status and stores it. Listeners get the merged map,
     * and real-time listeners get the partial one. The H5 snapshot is not touched here.
     */
    private void resetDeviceStatus(String endpointId, HashMap<String, Object> statusMap) {

        if (endpointId == null) {
            return;
        }
        HashMap<String, Object> status = DeviceStatusSnapshot.getInstance().updateEndpointStatus(endpointId, statusMap);
        DeviceStatusSnapshot.getInstance().setEndpointStatus(endpointId, status);
        SubscribeListenerManager.getInstance().callbackStatus(endpointId, SUCCESS, status, statusMap);
    }

    /**
     * Handles the list form of a devpush push; each entry goes to the JSONObject overload, which
     * skips entries whose id or data is null.
     */
    private void updateDeviceStatus(DataDeviceListStatusInfo deviceStatusInfo) {
        if (deviceStatusInfo != null && deviceStatusInfo.getDevList() != null) {
            for (DataDeviceStatusInfo info : deviceStatusInfo.getDevList()) {
                BLLogUtils.d(TAG,"updateDeviceStatus"+JSON.toJSONString(info));
                updateDeviceStatus(info.getEndpointId(), info.getData());
            }
        }
    }

    /**
     * Same as the HashMap overload, except that it also stores the raw partial map as the
     * endpoint's H5 status.
     */
    private void updateDeviceStatus(String endpointId, JSONObject resp) {
        if (resp != null && endpointId != null) {
            HashMap<String, Object> statusMap = new HashMap<>(resp);
            HashMap<String, Object> status    = DeviceStatusSnapshot.getInstance().updateEndpointStatus(endpointId, statusMap);
            DeviceStatusSnapshot.getInstance().setEndpointStatus(endpointId, status);
            DeviceStatusSnapshot.getInstance().setH5EndpointStatus(endpointId, statusMap);
            SubscribeListenerManager.getInstance().callbackStatus(endpointId, SUCCESS, status, statusMap);
        }
    }

    private void updateDeviceStatus(String endpointId, HashMap<String, Object> statusMap) {
        if (endpointId == null) {
            return;
        }
        HashMap<String, Object> status = DeviceStatusSnapshot.getInstance().updateEndpointStatus(endpointId, statusMap);
        DeviceStatusSnapshot.getInstance().setEndpointStatus(endpointId, status);
        SubscribeListenerManager.getInstance().callbackStatus(endpointId, SUCCESS, status, statusMap);
    }

    /**
     * The snapshot is merged and stored only on SUCCESS. Otherwise statusMap stays null and
     * callbackStatus decides from the code whether to clear the device or count a timeout. A null
     * status cannot be compared here, because it is unboxed.
     */
    private void updateDeviceStatus(String endpointId, Integer status, HashMap<String, Object> resp) {
        if (endpointId == null) {
            return;
        }
        HashMap<String, Object> statusMap = null;
        if (status == SUCCESS) {
            statusMap = DeviceStatusSnapshot.getInstance().updateEndpointStatus(endpointId, resp);
            DeviceStatusSnapshot.getInstance().setEndpointStatus(endpointId, statusMap);
            DeviceStatusSnapshot.getInstance().setH5EndpointStatus(endpointId, resp);
        }

        SubscribeListenerManager.getInstance().callbackStatus(endpointId, status, statusMap, resp);
    }

    /**
     * Accepts the update only when pid is non-null and there is no known profile pid, or it equals
     * pid. Anything else is logged and dropped, so no listener hears of it.
     */
    private void updateDevicePidStatus(String pid, String endpointId, HashMap<String, Object> dataMap) { // msgtype == push 上报的设备状态
        BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByDid(endpointId);
        if (pid != null && (profileInfo == null || profileInfo.getDesc() == null || profileInfo.getDesc().getPid().equals(pid))) {
            updateDeviceStatus(endpointId,SUCCESS,dataMap);
        } else { // websocket上报过来的数据，did与pid不一致，错误数据
            BLLogUtils.e(TAG,"did一样，pid不一样，错误的数据上报，websocket消息忽略,statusMap---"+dataMap);
            BLLogUtils.e(TAG,"did一样，pid不一样，错误的数据上报，websocket消息忽略,pid---"+pid+"--did__"+endpointId+"profileInfo_pid__"+profileInfo.getDesc().getPid());
        }
    }

    /**
     * Handles subk replies in two passes per device. Real-time listeners first get only
     * current_time and ver. Then temp, pwr and support_func are stripped, the rest is merged, and
     * callbackStatus sends the stripped map to them a second time. Entries without data or an id
     * are logged and skipped.
     */
    public void getH5CurrentTime(DataDeviceListStatusInfo deviceStatusInfo) {
        if (deviceStatusInfo != null && deviceStatusInfo.getDevList() != null) {
            for (DataDeviceStatusInfo info : deviceStatusInfo.getDevList()) {
                if (info.getData() != null && info.getEndpointId() != null) {
                    BLLogUtils.d(TAG, "SUBSCIBE_K----" + info.getEndpointId() + "---" + info.getData());
                    HashMap<String, Object> h5StatusMap = getStringObjectHashMap(info);
                    SubscribeListenerManager.getInstance().callBackH5Status(info.getEndpointId(), SUCCESS, h5StatusMap);
                    HashMap<String, Object> statusMap = new HashMap<>(info.getData());
                    statusMap.remove("temp");
                    statusMap.remove("pwr");
                    statusMap.remove("support_func");
                    updateDeviceStatus(info.getEndpointId(), statusMap);
                } else {
                    BLLogUtils.d(TAG, "SUBSCIBE_K_OTHER----" + info.getEndpointId() + "---" + info.getData());
                }
            }
        }
    }

    /**
     * The single entry point for incoming text. Empty input is ignored, and any exception during
     * parsing or dispatch is logged and swallowed.
     */
    public void parseReciveData(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            WBBaseResult<DataDeviceListStatusInfo> baseResult = JSON.parseObject(message, WBBaseResult.class);
            if (baseResult != null) {
                // Any reply carrying a known messageid counts as its acknowledgement, so that
                // message is no longer resent.
                mRetryDataMap.remove(baseResult.getMessageid());
                if (WBMessgeType.SUBSCIBE_RESET_RT.equals(baseResult.getMsgtype())) {
                    pushRestDeviceStatus(baseResult.dataInfo(DataDeviceListStatusInfo.class));
                } else if (WBMessgeType.SUBSCIBE_K.equals(baseResult.getMsgtype())) {
                    getH5CurrentTime(baseResult.dataInfo(DataDeviceListStatusInfo.class));
                } else if (WBMessgeType.PUSH.equals(baseResult.getMsgtype())) {
                    // Pushes under any other topic are ignored.
                    if (WBTopic.PUSH_DEV.equals(baseResult.getTopic())) {
                        // The list form is handled first; the same message is then checked for the
                        // single-device form below.
                        updateDeviceStatus(baseResult.dataInfo(DataDeviceListStatusInfo.class));  // 把拆开的status 与 现有缓存的status二次拼接
                        //根据上报的状态数据中传过来的设备id 和 pid 进行对比
                        if (baseResult.getData().containsKey("endpointId") && baseResult.getData().containsKey("data")) {
                            String endpointId = null;
                            try {
                                endpointId = baseResult.getData().getString("endpointId");
                                // The single-device status arrives base64-encoded and is decoded
                                // before being parsed as JSON.
                                String statusData = EndpointUtils.getFromBase64(baseResult.getData().getString("data"));
                                JSONObject statusObject = JSON.parseObject(statusData);
                                BLLogUtils.d(TAG, "48上报 statusData" + statusData);
                                HashMap<String, Object> statusMap = new HashMap<>(statusObject);
                                // support_func is forwarded to QueryDeviceFunction and also stays
                                // in the map that is merged.
                                if (statusMap.containsKey("support_func")) {
                                    BLLogUtils.d(TAG, "更新设备support_func" + statusData);
                                    QueryDeviceFunction.INSTANCE.updateDeviceFunction(endpointId, statusMap.get("support_func"));
                                }
                                // A pid that is not a String makes the cast throw; the catch below
                                // logs it with the endpoint id.
                                updateDevicePidStatus((String) statusMap.get("pid"), endpointId, statusMap);
                            } catch (Exception e) {
                                BLLogUtils.e("devpush" + e.getMessage() + "endpointId" + endpointId);
                            }
                        }
                    }
                } else if (WBMessgeType.TRANSIT_CONTROL_RT.equals(baseResult.getMsgtype())) {
                    // transit.opencontrolk carries the results of the transit.opencontrol query
                    // built in sendActiveQueryMessage.
                    postQueryDeviceStatus(baseResult.getData());
                }
            }
        } catch (Exception e) {
            BLLogUtils.e(TAG, "parseReciveData" + e.getMessage());
        }
    }

    /**
     * For a non-empty set, builds one transit.opencontrol message with a "get" directive per
     * endpoint, using the base HTTP header. Endpoints for which no DirectiveEndpoint can be built
     * are left out. The message is sent with needResend false, so it is never retried.
     */
    public void sendActiveQueryMessage(Set<BLEndpointInfo> endpointInfos) {
        if (endpointInfos != null && !endpointInfos.isEmpty()) {
            DataOpenControl dataOpenControl = new DataOpenControl();
            dataOpenControl.setHeader(AppServiceFactory.getBaseHttpHeader());
            for (BLEndpointInfo endpointInfo : endpointInfos) {
                DirectiveEndpoint directiveEndpoint = EndpointControler.getInstance().directiveEndpoint(endpointInfo);
                if (directiveEndpoint != null) {
                    DirectiveHeader directiveHeader = EndpointControler.getInstance().directiveHeader();
                    BLStdControlParam controlParam = new BLStdControlParam();
                    controlParam.setAct("get");
                    // Both the heat-pump and the dehumidifier extra parameters can be applied to
                    // the same get request.
                    if (EndpointUtils.isHeatPump3orUpVersion(endpointInfo)) {
                        EndpointControlDataUtils.setHeatPump3orUpVersionParam(controlParam);
                    }
                    if (EndpointUtils.isPurelyDehumidifier(endpointInfo.getType()) || EndpointUtils.isDehumidifier(endpointInfo)) {
                        EndpointControlDataUtils.setDehumidifierParam(controlParam);
                    }
                    ParamDeviceControlDirective.Directive directive = new ParamDeviceControlDirective.Directive();
                    directive.setEndpoint(directiveEndpoint);
                    directive.setHeader(directiveHeader);
                    directive.setPayload(controlParam);

                    ParamDeviceControlDirective paramDeviceControlDirective = new ParamDeviceControlDirective();
                    paramDeviceControlDirective.setDirective(directive);
                    dataOpenControl.getBodyList().add(paramDeviceControlDirective);
                }
            }
            WBScopeParamInfo param = new WBScopeParamInfo<>();
            param.setMsgtype(WBMessgeType.TRANSIT_CONTROL);
            param.setData(dataOpenControl);
            sendData(param, false, new TypeToken<WBScopeParamInfo<DataOpenControl>>() {}.getType());
        } else {
            try {
                BaseDataResult<DataFamilyList> dataFamilyList = new BLFamilyDataManager().familyList().blockingSingle();
            } catch (Exception e) {
                BLLogUtils.e("sendActiveQueryMessage" + e.getMessage());
            }
        }
    }

    /**
     * messageid is the current time in milliseconds, so ids are unique only per millisecond. A
     * second retried message in the same millisecond replaces the first in mRetryDataMap.
     */
    public <T> void sendData(WBScopeParamInfo<T> parm, boolean needResend, Type type) {
        String messageid = String.valueOf(System.currentTimeMillis());
        parm.setMessageid(messageid);
        StringWriter writer = new StringWriter();
        try {
            // Serialising with the explicit type keeps the generic data field's real class; an
            // IOException from the writer is rethrown unchecked as JsonIOException.
            gson.toJson(parm, type, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String reqData = writer.toString();
        // Stored before the send, so a reply that arrives quickly can still find and remove it.
        if (needResend) {
            mRetryDataMap.put(messageid, reqData);
        }
        WebSocketClientFactory.getInstance().sendData(reqData);
    }

    /**
     * The scope carries the cached user id and login session, and the data sets relayrule to
     * "share". Init is kept for resend until acknowledged.
     */
    public void sendInitData() {
        WBScopeInfo wbScopeInfo = new WBScopeInfo();
        wbScopeInfo.setUserid(BLAccountCacheHelper.userInfo().getUserId());
        wbScopeInfo.setLoginsession(BLAccountCacheHelper.userInfo().getSession());
        DataInitInfo dataInitInfo = new DataInitInfo();
        dataInitInfo.setRelayrule("share");
        WBScopeParamInfo param = new WBScopeParamInfo<>();
        param.setMsgtype(WBMessgeType.INIT);
        param.setScope(wbScopeInfo);
        param.setData(dataInitInfo);
        sendData(param, true, new TypeToken<WBScopeParamInfo<DataInitInfo>>() {}.getType());
    }

    /**
     * Sends no scope or data, so the DataInitInfo type argument has no effect on the output; pings
     * are not retried.
     */
    public void sendPingData() {
        WBScopeParamInfo param = new WBScopeParamInfo<>();
        param.setMsgtype(WBMessgeType.PING);
        sendData(param, false, new TypeToken<WBScopeParamInfo<DataInitInfo>>() {}.getType());
    }

    /**
     * Resends each pending message unchanged, with its original messageid. Entries are not removed
     * here, only by a matching reply or clearRetryMessage.
     */
    public void sendRetryData() {
        for (Map.Entry<String, String> entry : mRetryDataMap.entrySet()) {
            String data = entry.getValue();
            WebSocketClientFactory.getInstance().sendData(data);
        }
    }

    public void sendSubscribeDeviceMessage(List<BLEndpointInfo> endpointInfos) {
        deviceStatusMessageSend(WBMessgeType.SUBSCIBE, endpointInfos);
    }

    public void sendSubscribeDeviceMessage(BLEndpointInfo endpointInfos) {
        deviceStatusMessageSend(WBMessgeType.SUBSCIBE, endpointInfos);
    }

    /**
     * Sends msgtype subreset; replies of type subresetk go to pushRestDeviceStatus.
     */
    public void sendSubscribeDeviceStatusCoverHistory(List<BLEndpointInfo> endpointInfos) {
        deviceStatusMessageSend(WBMessgeType.SUBSCIBE_RESET, endpointInfos);
    }

    public void sendUnSubscribeDeviceMessage(List<BLEndpointInfo> endpointInfos) {
        deviceStatusMessageSend(WBMessgeType.UNSUBSCIBE, endpointInfos);
    }

    /**
     * After this, sendRetryData sends nothing until new retried messages are queued.
     */
    public void clearRetryMessage() {
        mRetryDataMap.clear();
    }
}
