/*
 * Bridges a Cordova WebView page to the native app: JavaScript calls arrive by action name at
 * execute, and runAction hands each one to a private handler. Most handlers read their first
 * argument as a JSON string and call the SDK, app services or the host activity. They answer
 * through the CallbackContext with a JSON string, either at once, later from a native page
 * callback, or from a worker thread; several never answer. The host activity must implement
 * IAppJsBridgeActivityProvider, and the device actions also need IDeviceH5JsBridger. The app
 * bridger and the bridge container are created on the first execute call and shared by every
 * handler afterwards.
 */
package cn.com.broadlink.unify.libs.h5_bridge.jsbridge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.graphics.ColorUtils;

import cn.com.broadlink.broadlinkrfswitch.BLRFCustomSwitchLearningCode;
import cn.com.broadlink.broadlinkrfswitch.BLRFSwitch;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLProfileStringResult;
import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNavStatusBarUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.ui.activity.BLBaseActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.preference.BlUserSettingPreference;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.h5_bridge.IAppJsBridgeActivityProvider;
import cn.com.broadlink.unify.libs.h5_bridge.IAppUIJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.IDeviceH5JsBridger;
import cn.com.broadlink.unify.libs.h5_bridge.INativePageCallbacker;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.h5_bridge.data.JSDeviceInfo;
import cn.com.broadlink.unify.libs.h5_bridge.tools.BLJSBridgeContainer;
import cn.com.broadlink.unify.libs.h5_bridge.tools.H5PrivateDataProvider;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves all actions from its WebView. State is kept in the two lazily filled fields,
 * so any handler or getBridgeContainer call made before the first execute sees null for both.
 */
public class BLNativeBridge extends CordovaPlugin {
    /**
     * Used as the log tag for every action trace and handler log line, and exposed through getTag.
     */
    private static final String  TAG = BLNativeBridge.class.getSimpleName();
    /**
     * App-level bridge taken from the host activity on the first execute; the handlers use it for
     * page navigation, picture selection, location, loading state and app settings.
     */
    private        IAppUIJSBridger    mBaseJsBridger;
    /**
     * Public, mutable and static, so every instance and any other class share one value.
     * curControlDeviceInfo copies it into each device-info reply as it stands at that moment.
     */
    public static  String             license      = "";
    /**
     * Holds the device, room, scene and family bridgers that the data-query handlers read from;
     * created on the first execute and kept for the life of the plugin.
     */
    private        BLJSBridgeContainer mBLJSBridgeContainer;

    /**
     * Answers true for every URL, so this plugin never causes Cordova to refuse a resource
     * request.
     */
    @Override
    public Boolean shouldAllowRequest(String url) {
        return true;
    }

    /**
     * Answers true for every URL, so this plugin never causes Cordova to refuse a navigation.
     */
    @Override
    public Boolean shouldAllowNavigation(String url) {
        return true;
    }

    /**
     * Returning null gives no opinion, which leaves bridge access to other plugins or to Cordova's
     * default rule.
     */
    @Override
    public Boolean shouldAllowBridgeAccess(String url) {
        return null;
    }

    /**
     * Cordova entry point for every JavaScript call. The return value tells Cordova whether the
     * action was recognised. A JSONException thrown by a handler, for example from a first
     * argument that isn't valid JSON, propagates out of here to Cordova.
     */
    @Override
    public boolean execute(String action, JSONArray inputs, final CallbackContext callbackContext) throws JSONException {
        // Filled lazily because the activity is only reachable through cordova once the plugin has
        // been initialised. The cast throws ClassCastException if the host activity doesn't
        // implement IAppJsBridgeActivityProvider.
        if (mBaseJsBridger == null) {
            mBaseJsBridger = ((IAppJsBridgeActivityProvider) this.cordova.getActivity()).appJsBridge();
        }

        // Created on the first action and reused afterwards, so all handlers share one container.
        if (mBLJSBridgeContainer == null) {
            mBLJSBridgeContainer = new BLJSBridgeContainer();
        }
        BLLogUtils.d(TAG, "h5----action:" + action);
        if (inputs != null) {
            BLLogUtils.d(TAG, "h5----param:" + inputs);
        }
        return runAction(action, inputs, callbackContext);
    }


    /**
     * Asks BLRFSwitch for a learning-code frame and returns it as a hex string. Example:
     * {"frequency":433.92} gives frequency 433 after the int cast, with repeat defaulting to 2.
     * Replies {"status":0,"irCode":"..."} when a frame comes back, and {"status":-1000} when the
     * result or its RFFrame is null. With no arguments it returns true without ever replying.
     */
    private boolean randomIrCode(JSONArray inputs, final CallbackContext callbackContext) throws JSONException {
        if (inputs.length() > 0) {
            String          param            = inputs.getString(0);
            JSONObject      jsonObject       = new JSONObject(param);
            int             frequency        = (int) jsonObject.optDouble("frequency", 315.0);
            int             repeat           = jsonObject.optInt("repeat", 2);
            BLRFCustomSwitchLearningCode rfCustomSwitchLearningCode = new BLRFSwitch().getBLRFCustomSwtichLearningCode(repeat, frequency);
            JSONObject result = new JSONObject();
            if (rfCustomSwitchLearningCode != null && rfCustomSwitchLearningCode.RFFrame != null) {
                result.put("status", 0);
                result.put("irCode", BLConvertUtils.bytes2HexStr(rfCustomSwitchLearningCode.RFFrame));
            } else {
                result.put("status", -1000);
            }
            callbackContext.success(result.toString());
        }
        return true;
    }

    /**
     * Reads or writes a named data file through H5PrivateDataProvider, chosen by action "r" or
     * "w". optString turns missing keys into empty strings, so the equals checks never meet null.
     */
    private boolean h5PrivateData(JSONArray inputs, final CallbackContext callbackContext) throws JSONException {
        if (inputs.length() > 0) {
            String     param      = inputs.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            String     action     = jsonObject.optString("action");
            String     fileName   = jsonObject.optString("fileName");
            String     fileData   = jsonObject.optString("fileData");
            JSONObject result     = new JSONObject();
            // For a read, status is -1 when the data is empty and 0 otherwise. fileData comes from
            // a second readData call, not from readData already held in the local variable.
            if (action.equals("r")) {
                String readData = H5PrivateDataProvider.getInstance().readData(fileName);
                if (TextUtils.isEmpty(readData)) {
                    result.put("status", -1);
                } else {
                    result.put("status", 0);
                }
                result.put("fileData", H5PrivateDataProvider.getInstance().readData(fileName));
            } else if (action.equals("w")) {
                if (H5PrivateDataProvider.getInstance().writeData(fileName, fileData)) {
                    result.put("status", 0);
                    result.put("fileData", fileData);
                }
            }
            callbackContext.success(result.toString());
        }
        return true;
    }

    /**
     * Called first by the page. It passes the supportNightMode flag to the activity, which
     * defaults to false when there are no arguments, before replying. The reply holds the SDK
     * license id, license, company id, app version, package name, API base URL and a fixed
     * cloudPlatform value.
     */
    private boolean init(JSONArray inputs, final CallbackContext callbackContext) throws JSONException {

        boolean supportNightMode = false;
        if (inputs != null && inputs.length() > 0) {
            String     param      = inputs.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            supportNightMode = jsonObject.optBoolean("supportNightMode", false);
        }
        ((IAppJsBridgeActivityProvider) this.cordova.getActivity()).setSupportNightMode(supportNightMode);
        BLLogUtils.d(TAG, "version:" + BLAppUtils.getAppVersionName());
        BLLogUtils.d(TAG, "appid:" + BLAppUtils.getApp().getPackageName());
        JSONObject json = new JSONObject();
        json.put("lid", BLLet.getLicenseId());
        json.put("version", BLAppUtils.getAppVersionName());
        json.put("license", BLLet.getLicense());
        json.put("appid", BLAppUtils.getApp().getPackageName());
        json.put("cloudPlatform", "serverCluster");
        json.put("app_host", AppServiceFactory.getBaseUrl());
        json.put("companyid", BLLet.getCompanyid());
        callbackContext.success(json.toString());
        return true;
    }

    /**
     * Resolves the room of a device in two steps. The device JSON is looked up by did, and its
     * roomId is then looked up in the room bridger. If the device is unknown, nothing is replied.
     * If the device JSON has no roomId, getString throws a JSONException.
     */
    private boolean deivceRoomInfo(JSONArray inputs, final CallbackContext callbackContext) throws JSONException {
        if (inputs.length() > 0) {
            String     param      = inputs.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            String     did        = jsonObject.optString("did");
            String     deviceInfo = mBLJSBridgeContainer.getDeviceJSBridger().deviceInfo(did);
            if (deviceInfo != null) {
                JSONObject object   = new JSONObject(deviceInfo);
                String     roomInfo = mBLJSBridgeContainer.getRoomBridger().roomInfo(object.getString("roomId"));
                callbackContext.success(roomInfo);
            }
        }
        return true;
    }

    /**
     * Takes positional string arguments: did, sub-device did, data, command and an optional fifth
     * extension string, which stays null when only four are given. Fewer than four arguments throw
     * a JSONException before any work starts.
     */
    private boolean deviceControl(JSONArray inputs, final CallbackContext callbackContext) throws JSONException {
        final String did    = inputs.getString(0);
        final String sDid   = inputs.getString(1);
        final String dataStr = inputs.getString(2);
        final String cmdStr = inputs.getString(3);
        final String finalExtendStr;
        if (inputs.length() >= 5) {
            finalExtendStr = inputs.getString(4);
        } else {
            finalExtendStr = null;
        }
        // The control call and the reply both run on a new thread for each request, so execute
        // returns true at once and JavaScript gets the result later, from that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BLLogUtils.d(TAG, "deviceControl---did:" + did + "sDid:" + sDid + "dataStr:" + dataStr + "cmdStr:" + cmdStr + "finalExtendStr" + finalExtendStr);
                String result = mBLJSBridgeContainer.getDeviceJSBridger().deviceControl(did, sDid, dataStr, cmdStr, finalExtendStr);
                BLLogUtils.d(TAG, "deviceControl---result:" + result);
                callbackContext.success(result);
            }
        }).start();
        return true;
    }

    /**
     * Returns virtual-group info for a device. The did comes from the argument, or from the
     * endpoint currently shown by the host activity when there are no arguments. That fallback
     * needs an IDeviceH5JsBridger host whose endpointInfo() is not null.
     */
    private boolean deviceLoadInfo(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        String did = null;
        if (inputs.length() > 0) {
            String     param      = inputs.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            did = jsonObject.optString("did");
        } else {
            BLEndpointInfo endpointInfo = ((IDeviceH5JsBridger) cordova.getActivity()).endpointInfo();
            did = endpointInfo.getEndpointId();
        }
        callbackContext.success(mBLJSBridgeContainer.getDeviceJSBridger().deviceVGroupInfo(did));
        return true;
    }

    private boolean openUrl(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        if (inputs.length() > 0) {
            String     param      = inputs.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            String     url        = jsonObject.optString("url");
            String     platform   = jsonObject.optString("platform");
            if (url == null || (platform != null && !platform.equals("app"))) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                cordova.getActivity().startActivity(intent);
            } else {
                if (url.startsWith("http") || url.startsWith("file://")) {
                    HashMap<String, Object> mapInput = new HashMap<>();
                    mapInput.put("url", url);
                    mBaseJsBridger.openNativePage("/common/web", mapInput, null);
                }
            }
        }
        return true;
    }


    /**
     * Maps each action name to its handler. An empty or unknown action returns false, which
     * Cordova reports to JavaScript as an invalid action. The handler's return value is passed
     * through unchanged, so a handler returning false is reported the same way.
     */
    private boolean runAction(String action, JSONArray inputs, final CallbackContext callbackContext) throws JSONException {
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "init":
                    return init(inputs, callbackContext);

                case "load_h5_completed":
                    return loadH5Completed(inputs, callbackContext);

                case "getDeviceVirtualGroups":
                    return deviceLoadInfo(inputs, callbackContext);


                case "randomIRCode":
                    return randomIrCode(inputs, callbackContext);


                case "openSupportPage":
                    return openSupportPage(callbackContext);

                case "openDeviceControlPage":
                    return openControlPage(inputs, callbackContext);


                case "h5PrivateData":
                    return h5PrivateData(inputs, callbackContext);

                case "cloudServices":
                    return cloudService(inputs, callbackContext);

                case "httpRequest":
                    return httpRequerst(inputs, callbackContext);

                case "phoneVibrate":
                    return phoneVibrate(callbackContext);
                case "openProductAddPage":
                    return openProductAddPage(inputs, callbackContext);
                case "devicecontrol":
                    return deviceControl(inputs, callbackContext);
                case "addDeviceToNetworkInit":
                    return addDeviceToNetworkInit(inputs, callbackContext);
                case "openUrl":
                    return openUrl(inputs, callbackContext);
                case "closeWebView":
                    return closeWebViewActivity();
                case "checkDeviceAuth":
                    return deviceAuthCheck(inputs, callbackContext);
                case "setNavigationStatusBar":
                    return setNavigationStatusBar(inputs, callbackContext);
                case "wifiInfo":
                    return wifiInfo(callbackContext);
                case "getDeviceRoom":
                    return deivceRoomInfo(inputs, callbackContext);
                case "getFamilyInfo":
                    return getFamilyInfo(callbackContext);
                case "getFamilySceneList":
                    return sceneList(callbackContext);
                case "getDeviceList":
                    return deviceList(callbackContext);
                case "openDevicePropertyPage":
                    return openDevicePropertyPage();

                case "selectPicture":
                    return selectPicture(inputs, callbackContext);
                case "openProductConfigPage":
                    return openProductConfigPage(inputs, callbackContext);
                case "deviceinfo":
                    return curControlDeviceInfo(callbackContext);
                case "addScenePage":
                    return addScenePage(inputs, callbackContext);
                case "getGetwaySubDeviceList":
                    return subDeviceList(inputs, callbackContext);
                case "addDeviceToFamily":
                    return addDeviceToFamily(inputs, callbackContext);
                case "addDeviceListToFamily":
                    return addDeviceListToFamily(inputs, callbackContext);
                case "deleteFamilyDeviceList":
                    return deleteFamilyDeviceList(inputs, callbackContext);
                case "getSystemSettings":
                    return systemSettinsInfo(callbackContext);
                case "getUserInfo":
                    return getUserInfo(callbackContext);
                case "gpsLocation":
                    return gpsLocation(callbackContext);
                case "getAppSettings":
                    return getAppSetting(callbackContext);
                case "getDeviceProfile":
                    return queryDevProfile(inputs, callbackContext);
                case "deviceModify":
                    return deviceModify(inputs, callbackContext);
                case "deviceAuth":
                    return deviceAuth(inputs, callbackContext);
                case "getLinkageList":
                    return getLinkageList(callbackContext);
                case "openQrScanPage":
                    return qrScan(inputs, callbackContext);
                case "openGatewaySubProductCategoryListPage":
                    return openGatewaySubProductCategoryListPage(inputs, callbackContext);
                case "cordovaLoading":
                    return cordovaLoading(inputs, callbackContext);
                case "subscribeDeviceStatus":
                    return subscribeDeviceStatus(inputs, callbackContext);
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Opens the native QR scanner with intercept set to false. When that page returns, it replies
     * {"status":0,"qrCode":...} with whatever string the page handed back.
     */
    private boolean qrScan(JSONArray inputs, final CallbackContext callbackContext) {
        HashMap<String, Object> mapInput = new HashMap<>();
        mapInput.put("intercept", false);
        mBaseJsBridger.openNativePage("/common/scanQRCode", mapInput, new INativePageCallbacker() {
            @Override
            public void onBack(String qrCode) {
                JSONObject jsResult = new JSONObject();
                try {
                    jsResult.put("status", 0);
                    jsResult.put("qrCode", qrCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callbackContext.success(jsResult.toString());
            }
        });
        return true;
    }

    /**
     * Opens the product category page for a gateway. gatewayDid is null without arguments, and an
     * empty string when the argument lacks "did". No reply is sent.
     */
    private boolean openGatewaySubProductCategoryListPage(JSONArray inputs, final CallbackContext callbackContext) throws JSONException {
        String gatewayDid = null;
        if (inputs.length() > 0) {
            String     param      = inputs.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            gatewayDid = jsonObject.optString("did");
        }
        HashMap<String, Object> mapInput = new HashMap<>();
        mapInput.put("gatewayDid", gatewayDid);
        mBaseJsBridger.openNativePage("/product/category", mapInput, null);
        return true;
    }

    /**
     * Only tells the host activity that the page has loaded; the callback is not used.
     */
    private boolean loadH5Completed(JSONArray inputs, final CallbackContext callbackContext) {
        ((IDeviceH5JsBridger) cordova.getActivity()).loadH5Completed();
        return true;
    }


    /**
     * Forwards the page's loading state to the app bridger. A malformed argument is logged and
     * swallowed, so the listener still fires with loadCompleted false.
     */
    private boolean cordovaLoading(JSONArray inputs, final CallbackContext callbackContext) {
        boolean loadCompleted = false;
        if (inputs != null && inputs.length() > 0) {
            try {
                String     param      = inputs.getString(0);
                JSONObject jsonObject = new JSONObject(param);
                loadCompleted = jsonObject.optBoolean("loadCompleted");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mBaseJsBridger.onH5PageLoadingListener(loadCompleted);
        return true;
    }


    /**
     * Opens the add-scene page. Its return callback does nothing, so JavaScript never gets a reply
     * to this action.
     */
    private boolean addScenePage(JSONArray inputs, final CallbackContext callbackContext) {
        mBaseJsBridger.openNativePage("/scene/add", null, new INativePageCallbacker() {
            @Override
            public void onBack(String data) {

            }
        });
        return true;
    }

    /**
     * Hands the raw first argument and the callback to TaskJsBridgeCloudService. That task is
     * responsible for replying; this method returns before it finishes.
     */
    private boolean cloudService(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        TaskJsBridgeCloudService taskJsBridgeCloudService = new TaskJsBridgeCloudService(this.cordova.getActivity(), inputs.getString(0), callbackContext);
        taskJsBridgeCloudService.execute();
        return true;
    }

    /**
     * Treats the first argument as the URL and leaves both the request and the reply to
     * TaskJsBridgeHttpRequest.
     */
    private boolean httpRequerst(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        String url = inputs.getString(0);
        TaskJsBridgeHttpRequest the_best_app_in_the_worlds = new TaskJsBridgeHttpRequest(callbackContext);
        the_best_app_in_the_worlds.execute(url);
        return true;
    }

    /**
     * Registers the device described in the JSON argument with the SDK controller. Once parsing
     * succeeds, the reply is always {"status":0}; the result of addDevice is not read.
     */
    private boolean addDeviceToNetworkInit(JSONArray inputs, final CallbackContext callbackContext) throws JSONException {
        if (inputs.length() > 0) {
            String      param      = inputs.getString(0);
            BLDNADevice deviceInfo = parseDeviceInfo(param);
            BLLet.Controller.addDevice(deviceInfo);
            JSONObject jsResult = new JSONObject();
            jsResult.put("status", 0);
            callbackContext.success(jsResult.toString());
        }
        return true;
    }

    /**
     * Builds a BLDNADevice from JSON fields and derives two extra values from fixed positions. The
     * MAC is cut from characters 20 to 31 of did, twelve characters, and formatted by
     * EndpointUtils.macFormat. The type is cut from characters 24 to 27 of pid and converted by
     * BLConvertUtils.hexto10. A did shorter than 32 characters or a pid shorter than 28, including
     * a missing key that becomes "", throws StringIndexOutOfBoundsException.
     */
    private BLDNADevice parseDeviceInfo(String param) throws JSONException {
        JSONObject  jsonObject = new JSONObject(param);
        BLDNADevice deviceInfo = new BLDNADevice();
        deviceInfo.setpDid(jsonObject.optString("pDid"));
        deviceInfo.setDid(jsonObject.optString("did"));
        deviceInfo.setPid(jsonObject.optString("pid"));
        deviceInfo.setName(jsonObject.optString("name"));
        deviceInfo.setId(jsonObject.optInt("id"));
        deviceInfo.setKey(jsonObject.optString("key"));
        deviceInfo.setMac(EndpointUtils.macFormat(deviceInfo.getDid().substring(20, 32)));
        deviceInfo.setType((int) BLConvertUtils.hexto10(deviceInfo.getPid().substring(24, 28)));
        return deviceInfo;
    }


    /**
     * Replies with the current Wi-Fi SSID as reported by BLNetworkUtils for this activity.
     */
    private boolean wifiInfo(CallbackContext callbackContext) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("ssid", BLNetworkUtils.wifiSSID(this.cordova.getActivity()));
        callbackContext.success(object.toString());
        return true;
    }

    /**
     * Sets the status-bar icon style from the page's text colour without replying. An empty
     * textColor does nothing.
     */
    private boolean setNavigationStatusBar(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        if (inputs.length() > 0) {
            final String param       = inputs.getString(0);
            JSONObject   jsonObject  = new JSONObject(param);
            final String textColor   = jsonObject.optString("textColor");
            if (!TextUtils.isEmpty(textColor)) {
                // The status bar is window UI, so parsing and the style change run on the UI
                // thread. A colour string that Color.parseColor rejects is logged and dropped.
                this.cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int     color;
                        try {
                            color = Color.parseColor(textColor);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Luminance runs from 0 to 1. "#000000" gives 0, so light is true;
                        // "#FFFFFF" gives 1, so light is false. A value of exactly 0.5 counts as
                        // light.
                        boolean light = ColorUtils.calculateLuminance(color) <= 0.5;
                        BLNavStatusBarUtils.setLightStatusBar(cordova.getActivity(), light);
                    }
                });
            }

        }
        return true;
    }


    /**
     * Finishes the host activity, which must be a BLBaseActivity for the cast to pass. No reply is
     * sent.
     */
    private boolean closeWebViewActivity() {
        ((BLBaseActivity) this.cordova.getActivity()).finish();
        return true;
    }

    /**
     * Replies with the SSID, the status-bar height from BLSettings, the zone from BLDateUtils and
     * the default TimeZone ID. notificationEnable is always true here, not read from the system.
     */
    private boolean systemSettinsInfo(CallbackContext context) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("wifiSSID", BLNetworkUtils.wifiSSID(this.cordova.getActivity()));
        json.put("statusBarHeight", BLSettings.STATUS_HEIGHT);
        json.put("notificationEnable", true);
        json.put("timeZone", BLDateUtils.getCurrentTimeZone());
        json.put("timeInfo", TimeZone.getDefault().getID());
        context.success(json.toString());
        return true;
    }

    /**
     * Passes the first argument unparsed, together with the current endpoint, to TaskDeviceAuther,
     * which owns the reply. An empty argument sends nothing.
     */
    private boolean deviceAuth(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        if (inputs.length() > 0) {
            String param = inputs.getString(0);

            if (!TextUtils.isEmpty(param)) {
                IDeviceH5JsBridger  iDeviceH5JsBridger  = (IDeviceH5JsBridger) this.cordova.getActivity();
                BLEndpointInfo      bleEndpointInfo     = iDeviceH5JsBridger.endpointInfo();
                TaskDeviceAuther    taskDeviceAuther    = new TaskDeviceAuther();
                taskDeviceAuther.deviceAuth(bleEndpointInfo, param, callbackContext);
            }
        }
        return true;
    }

    /**
     * Reads "ticket" from the JSON argument and checks it for the current endpoint through
     * TaskDeviceAuther, which replies. A missing or empty ticket gets no reply.
     */
    private boolean deviceAuthCheck(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        if (inputs.length() > 0) {
            String     param      = inputs.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            String     ticket     = jsonObject.optString("ticket");
            if (!TextUtils.isEmpty(ticket)) {
                IDeviceH5JsBridger  iDeviceH5JsBridger  = (IDeviceH5JsBridger) this.cordova.getActivity();
                BLEndpointInfo      bleEndpointInfo     = iDeviceH5JsBridger.endpointInfo();
                TaskDeviceAuther    taskDeviceAuther    = new TaskDeviceAuther();
                taskDeviceAuther.deviceAuthCheck(bleEndpointInfo, ticket, callbackContext);
            }
        }
        return true;
    }


    /**
     * Opens the product detail route. With no arguments both values are null; with an argument,
     * missing keys become empty strings. No reply is sent.
     */
    private boolean openProductAddPage(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        String gatewayDid = null;
        String pid        = null;
        if (inputs.length() > 0) {
            String     param      = inputs.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            gatewayDid = jsonObject.optString("gatewayDid");
            pid = jsonObject.optString("pid");
        }

        HashMap<String, Object> mapInput = new HashMap<>();
        mapInput.put("gatewayDid", gatewayDid);
        mapInput.put("pid", pid);
        mBaseJsBridger.openNativePage("/product/detail", mapInput, null);
        return true;
    }

    /**
     * Opens the H5 control page for another device. A non-empty sdid wins over did, so
     * {"did":"A","sdid":"B"} opens B and {"did":"A"} opens A.
     */
    private boolean openControlPage(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        if (inputs.length() > 0) {
            String     param      = inputs.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            String     did        = jsonObject.optString("did");
            String     sdid       = jsonObject.optString("sdid");
            String     targetDid  = !TextUtils.isEmpty(sdid) ? sdid : did;
            HashMap<String, Object> mapInput = new HashMap<>();
            mapInput.put("did", targetDid);
            mBaseJsBridger.openNativePage("/device/h5", mapInput, null);
        }
        return true;
    }

    /**
     * Takes two positional strings, device and product. A single argument throws a JSONException
     * from getString(1). Both strings go to the add route unparsed, and no reply is sent.
     */
    private boolean addDeviceToFamily(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        if (inputs.length() > 0) {
            String device  = inputs.getString(0);
            String product = inputs.getString(1);
            HashMap<String, Object> mapInput = new HashMap<>();
            mapInput.put("device", device);
            mapInput.put("product", product);
            mBaseJsBridger.openNativePage("/product/add", mapInput, null);
        }
        return true;
    }

    /**
     * Collects the "deviceInfo" object of every entry in deviceList into a new array. It then
     * passes that array to the batch-add route as one JSON string. A missing or empty list opens
     * nothing, and no reply is sent.
     */
    private boolean addDeviceListToFamily(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        if (inputs.length() > 0) {
            String     param      = inputs.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            JSONArray  jsonArray  = jsonObject.optJSONArray("deviceList");
            if (jsonArray != null && jsonArray.length() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    JSONObject deviceInfo  = jsonObject1.optJSONObject("deviceInfo");
                    array.put(deviceInfo);
                }
                HashMap<String, Object> mapInput = new HashMap<>();
                mapInput.put("deviceList", array.toString());
                mBaseJsBridger.openNativePage("/product/addlist", mapInput, null);
            }
        }
        return true;
    }

    private boolean deleteFamilyDeviceList(JSONArray inputs, CallbackContext callbackContext) {
        return true;
    }

    /**
     * Replies with the sub-devices of a gateway. did is null without arguments and an empty string
     * when the argument lacks "did"; both are passed to subDeivceList as they are.
     */
    private boolean subDeviceList(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        String did = null;
        if (inputs != null && inputs.length() >= 1) {
            String     param      = inputs.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            did = jsonObject.optString("did");
        }
        callbackContext.success(mBLJSBridgeContainer.getDeviceJSBridger().subDeivceList(did));
        return true;
    }

    /**
     * Replies only when the container has a scene bridger; otherwise JavaScript gets no answer.
     */
    private boolean sceneList(CallbackContext callbackContext) {

        if (mBLJSBridgeContainer.getSceneJSBridger() != null) {
            callbackContext.success(mBLJSBridgeContainer.getSceneJSBridger().sceneList());
        }
        return true;
    }

    /**
     * Replies with the device list exactly as the device bridger formats it.
     */
    private boolean deviceList(CallbackContext callbackContext) {
        callbackContext.success(mBLJSBridgeContainer.getDeviceJSBridger().deivceList());
        return true;
    }

    /**
     * Opens the native picture picker with the allowed sources and the output size, which defaults
     * to 300 by 300 pixels. An argument without picSource makes picSource.length() throw
     * NullPointerException, which the JSONException catch doesn't handle.
     */
    private boolean selectPicture(JSONArray inputs, final CallbackContext callbackContext) {
        ArrayList<String> sources = new ArrayList<>();
        int[]        output  = new int[]{300, 300};
        if (inputs != null && inputs.length() > 0) {
            try {
                String     param      = inputs.getString(0);
                JSONObject jsonObject = new JSONObject(param);
                JSONArray  picSource  = jsonObject.optJSONArray("picSource");
                for (int i = 0; i < picSource.length(); i++) {
                    String string = picSource.optString(i);
                    sources.add(string);
                }
                output[0] = jsonObject.optInt("outXPx", 300);
                output[1] = jsonObject.optInt("outYPx", 300);
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        mBaseJsBridger.selectPicture(sources, output, new INativePageCallbacker() {
            @Override
            public void onBack(String data) {
                // The reply always has status 0 and the returned path. size is added only for a
                // non-empty path, in whole kilobytes by integer division: 2048 bytes gives 2 and
                // 1000 bytes gives 0.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("status", 0);
                    jsonObject.put("path", data);
                    if (!TextUtils.isEmpty(data)){
                        long fileLength = BLFileUtils.getFileLength(data) / 1024;
                        BLLogUtils.i("selectPicture fileSize:" + fileLength);
                        jsonObject.put("size", fileLength);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callbackContext.success(jsonObject.toString());
            }
        });
        return true;
    }

    private boolean getLinkageList(CallbackContext callbackContext) {


        return true;
    }

    /**
     * Replies with the app settings string from the app bridger without changing it; phoneVibrate
     * reads the same string.
     */
    private boolean getAppSetting(CallbackContext callbackContext) {
        if (mBaseJsBridger != null) {
            callbackContext.success(mBaseJsBridger.getAppSetting());
        }
        return true;
    }

    /**
     * Replies with cached account data, including the login session, read from
     * BLAccountCacheHelper at the moment of the call.
     */
    private boolean getUserInfo(CallbackContext callbackContext) throws JSONException {
        BLAccountCacheHelper accountCacheHelper = BLAccountCacheHelper.userInfo();
        JSONObject           jsonObject         = new JSONObject();
        jsonObject.put("userId", accountCacheHelper.getUserId());
        jsonObject.put("nickName", accountCacheHelper.getUserNickName());
        jsonObject.put("userName", accountCacheHelper.getAccount());
        jsonObject.put("userIcon", accountCacheHelper.getUserIconPath());
        jsonObject.put("loginSession", accountCacheHelper.getSession());
        callbackContext.success(jsonObject.toString());
        return true;
    }

    /**
     * Asks the family bridger for family info with a null argument and replies with its string.
     */
    private boolean getFamilyInfo(CallbackContext callbackContext) {
        String familyInfo = mBLJSBridgeContainer.getFamilyJsBridger().familyInfo(null);
        callbackContext.success(familyInfo);
        return true;
    }

    @SuppressLint("MissingPermission")
    private boolean phoneVibrate(CallbackContext callbackContext) throws JSONException {
        if (!TextUtils.isEmpty(mBaseJsBridger.getAppSetting())) {
            JSONObject jsonObject = new JSONObject(mBaseJsBridger.getAppSetting());
            if (jsonObject.optBoolean("vibrateEnable")) {
                //获取系统震动服务
                Vibrator vib = (Vibrator) cordova.getActivity().getSystemService(cordova.getActivity().VIBRATOR_SERVICE);
                vib.vibrate(100);
                callbackContext.success();
            }
        }
        return true;
    }

    /**
     * Delegates location to the app bridger and forwards whatever string it returns to JavaScript.
     */
    private boolean gpsLocation(final CallbackContext callbackContext) {
        mBaseJsBridger.gpsLocation(this.cordova.getContext(), new INativePageCallbacker() {
            @Override
            public void onBack(String data) {
                callbackContext.success(data);
            }
        });
        return true;
    }

    /**
     * Describes the device the host activity is showing. With a gateway id, deviceID is the
     * gateway and subDeviceID is the endpoint: gatewayId "G" with endpointId "E" gives deviceID
     * "G" and subDeviceID "E". Without a gateway id, deviceID is the endpoint and subDeviceID
     * stays null. It returns false when there is no endpoint, which Cordova reports as an invalid
     * action.
     */
    private boolean curControlDeviceInfo(CallbackContext callbackContext) {
        IDeviceH5JsBridger iDeviceH5JsBridger = (IDeviceH5JsBridger) this.cordova.getActivity();
        BLEndpointInfo epm = iDeviceH5JsBridger.endpointInfo();
        if (epm != null) {
            String deviceId = "";
            String subDid   = null;
            if (!TextUtils.isEmpty(epm.getGatewayId())) {
                subDid = epm.getEndpointId();
                deviceId = epm.getGatewayId();
            } else {
                deviceId = epm.getEndpointId();
            }
            JSDeviceInfo jsDeviceInfo = new JSDeviceInfo();
            // Device state is always queried for deviceID, so a sub-device reports its gateway's
            // state.
            jsDeviceInfo.setDeviceStatus(BLLet.Controller.queryDeviceState(deviceId));
            jsDeviceInfo.setDeviceID(deviceId);
            jsDeviceInfo.setSubDeviceID(subDid);
            jsDeviceInfo.setDeviceName(epm.getFriendlyName());
            jsDeviceInfo.setDeviceMac(epm.getMac());
            jsDeviceInfo.setProductID(epm.getProductId());
            jsDeviceInfo.setVDevice(DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL);
            // The key comes from the BLDNADevice that EndpointUtils builds from the endpoint; the
            // session and the other fields are read from the endpoint directly.
            BLDNADevice          device    = EndpointUtils.endpointInfo2Device(epm);
            String               devSession = epm.getDevSession();
            jsDeviceInfo.setKey(device.getKey());
            jsDeviceInfo.setDevSession(devSession);
            jsDeviceInfo.setExtern(epm.getExtern());
            jsDeviceInfo.setCookie(epm.getCookie());
            jsDeviceInfo.setLicense(license);
            // PSILimited is true whenever the "limitPersonal" user preference holds any non-empty
            // string.
            jsDeviceInfo.setPSILimited(!TextUtils.isEmpty(BlUserSettingPreference.INSTANCE.getString("limitPersonal", "")));
            // Share is set either by the shared device mode or by the current user not being an
            // admin.
            jsDeviceInfo.setShare(DeviceModeConfig.type == DeviceModeConfig.DeviceType.SHARED || !BLUserPermissions.isAdmin());

            // When the endpoint's type flag equals 2, each group member is added as a nested entry
            // carrying only its endpoint id.
            if (epm.getDevicetypeFlag() == 2) {
                for (BLGroupItemInfo itemInfo : epm.getGroupdevice()) {
                    JSDeviceInfo groupItem = new JSDeviceInfo();
                    groupItem.setDeviceID(itemInfo.getEndpointId());
                    jsDeviceInfo.getGroupDevices().add(groupItem);
                }
            }
            // Serialised with fastjson, so the JSON keys follow JSDeviceInfo's bean properties.
            callbackContext.success(JSON.toJSONString(jsDeviceInfo));
            return true;
        } else {
            return false;
        }


    }


    /**
     * Opens the attribute page for the current endpoint id. Without an endpoint it does nothing,
     * and it never replies.
     */
    private boolean openDevicePropertyPage() {
        IDeviceH5JsBridger iDeviceH5JsBridger = (IDeviceH5JsBridger) this.cordova.getActivity();
        BLEndpointInfo     epm                = iDeviceH5JsBridger.endpointInfo();
        if (epm != null) {
            HashMap<String, Object> mapInput = new HashMap<>();
            mapInput.put("did", epm.getEndpointId());
            mBaseJsBridger.openNativePage("/device/attribute", mapInput, null);
        }
        return true;
    }

    /**
     * Replaces the current endpoint's extern with the argument's "extern" and asks the host
     * activity to save it. An argument lacking that key sets extern to an empty string. Returns
     * false when there is no endpoint or when any exception is caught. No reply is sent on
     * success.
     */
    private boolean deviceModify(JSONArray inputs, CallbackContext callbackContext) {
        try {
            IDeviceH5JsBridger iDeviceH5JsBridger = (IDeviceH5JsBridger) this.cordova.getActivity();
            BLEndpointInfo     epm                = iDeviceH5JsBridger.endpointInfo();
            if (epm == null) {
                return false;
            }
            if (inputs != null && inputs.length() > 0) {
                String param = inputs.getString(0);
                JSONObject jsonObject = new JSONObject(param);
                epm.setExtern(jsonObject.optString("extern"));
            }
            iDeviceH5JsBridger.modifyDevice(epm);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Looks up a product profile by pid in the SDK. On success it replies {"profile":{...}},
     * parsing the profile string as a JSON object, which throws if the string is not an object. A
     * failed or null result replies with an empty success.
     */
    private boolean queryDevProfile(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        if (inputs.length() > 0) {
            String     param      = inputs.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            String pid = jsonObject.optString("pid");
            if (pid != null) {
                BLProfileStringResult blProfileStringResult = BLLet.Controller.queryProfileByPid(pid);
                if (blProfileStringResult != null && blProfileStringResult.succeed()) {
                    JSONObject profileObject = new JSONObject();
                    profileObject.put("profile", new JSONObject(blProfileStringResult.getProfile()));
                    callbackContext.success(profileObject.toString());
                } else {
                    callbackContext.success();
                }
            }
        }
        return true;
    }

    /**
     * Opens the support route; JavaScript gets no reply.
     */
    private boolean openSupportPage(CallbackContext callbackContext) {
        mBaseJsBridger.openNativePage("/common/support", null, null);
        return true;
    }

    /**
     * Opens product configuration with a configType. It is "ap" only when there are no arguments;
     * an argument without "type" yields an empty string. When the page returns, the reply is an
     * empty object {} whatever data came back.
     */
    private boolean openProductConfigPage(JSONArray inputs, final CallbackContext callbackContext) {
        String type = "ap";
        if (inputs != null && inputs.length() > 0) {
            try {
                String     param      = inputs.getString(0);
                JSONObject jsonObject = new JSONObject(param);
                type = jsonObject.optString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        HashMap<String, Object> mapInput = new HashMap<>();
        mapInput.put("configType", type);

        mBaseJsBridger.openNativePage("/common/productConfig", mapInput,  new INativePageCallbacker() {

            @Override
            public void onBack(String data) {
                JSONObject jsResult = new JSONObject();
                callbackContext.success(jsResult.toString());
            }
        });
        return true;
    }

    /**
     * Passes the JavaScript callback method name to the host activity for device status updates.
     * Status is then delivered through that named method, so this call sends no reply itself.
     */
    private boolean subscribeDeviceStatus(JSONArray inputs, CallbackContext callbackContext) throws JSONException {
        if (inputs != null && inputs.length() > 0) {
            String     param          = inputs.getString(0);
            JSONObject jsonObject     = new JSONObject(param);
            String     callbackMethod = jsonObject.optString("callbackMethod");
            IDeviceH5JsBridger iDeviceH5JsBridger = (IDeviceH5JsBridger) this.cordova.getActivity();
            iDeviceH5JsBridger.subscribeDeviceStatus(callbackMethod);
        }
        return true;
    }


    /**
     * Gives other classes the plugin's container. It is null until that plugin has handled its
     * first action.
     */
    public static BLJSBridgeContainer getBridgeContainer(BLNativeBridge plugin) {
        return plugin.mBLJSBridgeContainer;
    }

    /**
     * Exposes the log tag, the class's simple name.
     */
    public static String getTag() {
        return TAG;
    }
}
