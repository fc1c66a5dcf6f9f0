/*
 * Answers device requests from the H5 page bridge with JSON strings built from the endpoint cache.
 * Device and sub-device lists are assembled field by field from cached endpoint info. Online state
 * is read live from the SDK, and for sub-devices the room name is fetched through the room bridger
 * of a bridge container. Control requests turn an optional options JSON into SDK config parameters
 * and pass through to the endpoint SDK helper, returning its result string unchanged. Each
 * instance owns its own data manager and bridge container.
 */
package cn.com.broadlink.unify.libs.data_logic.device.jsbridger;

import android.text.TextUtils;

import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.h5_bridge.IDeviceJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.tools.BLJSBridgeContainer;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceJSBridger implements IDeviceJSBridger {

    private BLJSBridgeContainer  mBLJSBridgeContainer;
    private BLEndpointDataManager mEndpointDataManager;

    /**
     * Both collaborators are created here, so every method can assume they are non-null.
     */
    public DeviceJSBridger() {
        mEndpointDataManager = new BLEndpointDataManager(new EndpointServiceAPI());
        if (mBLJSBridgeContainer == null) {
            mBLJSBridgeContainer = new BLJSBridgeContainer();
        }
    }

    @Override
    public String deivceList() {
        List<BLEndpointInfo> blUnifyDeviceEntityList = new ArrayList<BLEndpointInfo>();
        // The loop walks a new list holding the cached entries, not the list the manager returned.
        blUnifyDeviceEntityList.addAll(mEndpointDataManager.endpointCacheList());
        JSONObject deviceJSON = new JSONObject();
        try {
            JSONArray deviceArray = new JSONArray();
            for (BLEndpointInfo device : blUnifyDeviceEntityList) {
                JSONObject deviceData = new JSONObject();
                deviceData.put("did", device.getEndpointId());
                deviceData.put("pdid", device.getGatewayId());
                deviceData.put("mac", device.getMac());
                deviceData.put("pid", device.getProductId());
                deviceData.put("name", device.getFriendlyName());
                // Only this list passes the icon through urlCorrect; subDeivceList returns the raw
                // icon value.
                deviceData.put("icon", AppServiceFactory.urlCorrect(device.getIcon()));
                // Status is queried from the SDK per device at call time, not from
                // BLEndpointOnlineStatusHelper's cache.
                deviceData.put("deviceStatus", BLLet.Controller.queryDeviceState(device.getEndpointId()));
                deviceArray.put(deviceData);
            }
            deviceJSON.put("deviceList", deviceArray);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return deviceJSON.toString();
    }

    @Override
    public String deviceControl(String did, String pdt, String cmd, String timeout, String options) {
        // Stays null when options is empty or not valid JSON, and the SDK helper then receives
        // null.
        BLConfigParam configParam = null;
        if (!TextUtils.isEmpty(options)) {
            try {
                JSONObject configParamObj = new JSONObject(options);
                int localTimeout = configParamObj.optInt("localTimeout", -1);
                int remoteTimeout = configParamObj.optInt("remoteTimeout", -1);
                // Timeouts default to -1 and are left out unless positive. sendCount defaults to
                // 1, so parsed options carry a send count unless it is given as zero or less.
                // Example: {"localTimeout":3000} yields CONTROLLER_LOCAL_TIMEOUT "3000" and
                // CONTROLLER_SEND_COUNT "1", with no remote timeout.
                int sendCount = configParamObj.optInt("sendCount", 1);

                configParam = new BLConfigParam();
                if (localTimeout > 0) {
                    configParam.put("CONTROLLER_LOCAL_TIMEOUT", String.valueOf(localTimeout));
                }
                if (remoteTimeout > 0) {
                    configParam.put("CONTROLLER_REMOTE_TIMEOUT", String.valueOf(remoteTimeout));
                }
                if (sendCount > 0) {
                    configParam.put("CONTROLLER_SEND_COUNT", String.valueOf(sendCount));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        String resultJson = BLEndpointSDKHelper.dnaCtrl(did, pdt, cmd, timeout, configParam);
        return resultJson;
    }

    @Override
    public String deviceVGroupInfo(String did) {
        BLEndpointInfo blUnifyDeviceEntity = mEndpointDataManager.endpointInfo(did);
        // An unknown device id gives null rather than an empty string.
        if (blUnifyDeviceEntity == null) {
            return null;
        }
        return blUnifyDeviceEntity.getVGroup();
    }

    @Override
    public String subDeivceList(String pdid) {
        //设备列表
        List<BLEndpointInfo> blUnifyDeviceEntityList = mEndpointDataManager.endpointListForGeteway(pdid);
        try {
            JSONObject roomJSON = new JSONObject();
            JSONArray deviceArray = new JSONArray();
            for (BLEndpointInfo device : blUnifyDeviceEntityList) {
                JSONObject deviceData = new JSONObject();
                deviceData.put("did", device.getEndpointId());
                deviceData.put("icon", device.getIcon());
                deviceData.put("pid", device.getProductId());
                deviceData.put("name", device.getFriendlyName());
                deviceData.put("roomId", device.getRoomId());
                // 根据 roomId 取出 roomName
                String roomInfoJSON = mBLJSBridgeContainer.getRoomBridger().roomInfo(device.getRoomId());
                if (roomInfoJSON != null) {
                    // get throws JSONException when the room JSON has no name, which aborts the
                    // whole list and makes the method return null.
                    Object roomName = new JSONObject(roomInfoJSON).get("name");
                    deviceData.put("roomName", roomName);
                }
                deviceArray.put(deviceData);
            }
            roomJSON.put("deviceList", deviceArray);
            return roomJSON.toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Reached only after a JSON error, so callers must handle null.
        return null;
    }

    @Override
    public String deviceInfo(String did) {
        // A null id returns null without touching the data manager; otherwise fastjson serializes
        // whatever endpointInfo returns.
        if (did != null) {
            return JSON.toJSONString(mEndpointDataManager.endpointInfo(did));
        }
        return null;

    }
}
