/*
 * Static facade over the device SDK. Lifecycle, local device list and smart-config calls go to
 * DevSDKInitPacker and SmartConfigHelper, and control commands go to BLLet.Controller. Endpoint
 * records from the app database are turned into BLDNADevice objects by EndpointUtils before they
 * are registered with the controller. Control comes in three shapes: an endpoint record whose
 * gateway id picks the device and sub-device pair, an explicit did plus sub id, and a raw string
 * form with a context type and config.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.text.TextUtils;

import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.unify.libs.data_logic.device.data.DataDevServiceResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.callback.IDevConfigListener;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class BLEndpointSDKHelper {

    /**
     * Every member is static, so the private constructor keeps the class from being instantiated.
     */
    private BLEndpointSDKHelper() {
    }

    public static void destory() {
        DevSDKInitPacker.destory();
    }

    public static void resetDeviceState(BLDNADevice dev) {
        DevSDKInitPacker.resetDeviceState(dev);
    }

    public static List<BLDNADevice> localDeviceList() {
        return DevSDKInitPacker.deviceList();
    }

    /**
     * BLAppUtils.getApp() supplies the application context, so callers pass only identity, keys
     * and config.
     */
    public static void init(final String app, final String appPkg, final String userAgent, final String id,
            final String secretKey, final BLConfigParam config) {
        DevSDKInitPacker.init(BLAppUtils.getApp(), app, appPkg, userAgent, id, secretKey, config);
    }

    public static void clearSDKDeviceCache() {
        BLLet.Controller.removeAllDevice();
    }

    /**
     * Every argument is passed unchanged to the SmartConfigHelper singleton.
     */
    public static void smartConfig(String ssid, String password, int comType, List<String> cmdList, int timeout, IDevConfigListener listener, boolean isUnicom, boolean fireWall) {
        SmartConfigHelper.Companion.getInstance().smartConfigDeivce(ssid, password, comType, cmdList, timeout, listener, isUnicom, fireWall);
    }

    public static void smartConfigCanel(boolean isMulticastListener) {
        SmartConfigHelper.Companion.getInstance().smartConfigCancel(isMulticastListener);
    }

    public static void addDnaDevice(BLDNADevice localDevice) {
        DevSDKInitPacker.addDev2localList(localDevice);
    }

    public static void removeDnaDevice(BLDNADevice localDevice) {
        DevSDKInitPacker.removeDev2localList(localDevice);
    }

    /**
     * Registers each endpoint in turn through the single-endpoint overload below; a null list
     * throws NullPointerException from the for-each loop.
     */
    public static void addDevToNetWorkInit(List<BLEndpointInfo> endpointInfos) {
        for (BLEndpointInfo endpointInfo :
                endpointInfos) {
            addDevToNetWorkInit(endpointInfo);
        }
    }

    public static void removeDevToNetWorkInit(String endPointId) {
        BLLet.Controller.removeDevice(endPointId);
    }

    public static void addDevToNetWorkInit(BLEndpointInfo endpointInfo) {
        BLDNADevice dev = EndpointUtils.endpointInfo2Device(endpointInfo);
        // Registration is silently skipped when no current family is cached, when conversion
        // yields null, or when the device has no product id.
        if (BLFamilyCacheHelper.curtFamilyID() != null && dev != null && dev.getPid() != null) {
            BLLet.Controller.addDevice(dev);
        }
    }

    public static BaseDataResult<DataDevServiceResult> deviceService(final String did) {
        // Sends the "service_info_get" command with no sub id, param or config; a null controller
        // reply makes the method return null.
        final String deviceService = BLLet.Controller.dnaControl(did, null,
                null, "service_info_get", null);
        if (deviceService != null) {
            return JSON.parseObject(deviceService, BaseDataResult.class);
        }
        return null;
    }

    public static BLStdControlResult dnaCtrl(BLEndpointInfo endpointInfo, BLStdControlParam paramData) {
        if (endpointInfo != null) {
            String did = "";
            String sub = "";
            // Without a gateway id the endpoint is addressed directly with no sub id; with one,
            // the gateway is addressed and the endpoint id becomes the sub id, e.g. gatewayId
            // "G1", endpointId "E1" gives did "G1", sub "E1".
            if (TextUtils.isEmpty(endpointInfo.getGatewayId())) {
                did = endpointInfo.getEndpointId();
            } else {
                did = endpointInfo.getGatewayId();
                sub = endpointInfo.getEndpointId();
            }
            BLStdControlResult result = null;
            try {
                // For a direct device the sub id is passed as null rather than the empty string
                // held in sub.
                result = BLLet.Controller.dnaControl(did, TextUtils.isEmpty(endpointInfo.getGatewayId()) ? null : sub, paramData, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
        return null;
    }

    /**
     * Same as the endpoint overload, but the caller picks did and sub id; exceptions are swallowed
     * and give null.
     */
    public static BLStdControlResult dnaCtrl(String did, String sud, BLStdControlParam paramData) {
        BLStdControlResult result = null;
        try {
            result = BLLet.Controller.dnaControl(did, sud, paramData, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike the two overloads above, this string variant catches nothing, so controller
     * exceptions reach the caller.
     */
    public static String dnaCtrl(String did, String epcs, String param, String cxtType, BLConfigParam configParam) {
        String result = BLLet.Controller.dnaControl(did, epcs, param, cxtType, configParam);
        return result;
    }

    public static String resetDevice(String did) {
        // Sends "dev_reset" with an empty JSON object as its parameters and returns the
        // controller's raw string reply.
        return BLLet.Controller.dnaControl(did, null, "{}", "dev_reset", null);
    }
}
