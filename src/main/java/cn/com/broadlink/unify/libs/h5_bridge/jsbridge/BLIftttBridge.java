/*
 * Cordova plugin that lets a device web page read and store scene and IFTTT data. The extern cache
 * is one JSON string kept in H5Preference: saveH5ExternCacheCmds replaces it whole,
 * getH5ExternCacheAction returns it inside an envelope, and removeH5ExternDid drops one device id
 * key from it. getSceneAction wraps the scene edit strings held by BLSceneDataManager2, and
 * saveSceneCmds passes the page's command to the hosting activity.
 */
package cn.com.broadlink.unify.libs.h5_bridge.jsbridge;

import android.app.Activity;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;
import cn.com.broadlink.unify.libs.h5_bridge.IDeviceH5JsBridger;
import cn.com.broadlink.unify.libs.h5_bridge.tools.H5Preference;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BLIftttBridge extends CordovaPlugin {

    public final static String DEVICE_GET_EXTERN_ACTION = "getH5ExternCacheAction";
    private final static String GET_SCENE_ACTION = "getSceneAction";

    public final static String DEVICE_SET_EXTERN_ACTION = "saveH5ExternCacheCmds";
    private final static String SAVE_SENE_CMDS = "saveSceneCmds";

    /**
     * Static, so other code can prune the cache without a plugin instance. Example: {"a":1,"b":2}
     * with deviceId "a" is stored back as {"b":2}. With no cache nothing happens, and a cache that
     * fails to parse is logged and left unchanged.
     */
    public static void removeH5ExternDid(String deviceId) {
        try {
            if (H5Preference.getH5MbExternAction() != null) {
                JSONObject jsonObject = new JSONObject(H5Preference.getH5MbExternAction());
                jsonObject.remove(deviceId);
                H5Preference.setH5MbExternAction(jsonObject.toString());
                BLLogUtils.e("removeH5ExternDid" + jsonObject);
            }
        } catch (JSONException e) {
            BLLogUtils.d("removeH5ExternDid", e.getMessage());
        }
    }

    /**
     * Stores the page's text as is, without parsing; text that is not a JSON object will later
     * make removeH5ExternDid's parse fail.
     */
    private void saveExternAction(String param) {
        H5Preference.setH5MbExternAction(param);
        BLLogUtils.e("externAction" + param);
    }

    /**
     * Builds {"error":0,"status":0,"data":...,"deviceTypeData":...}, where each non-empty input is
     * parsed as a JSON object and null or empty becomes "". A parse failure ends the try early, so
     * if action is not a JSON object the result is just {"error":0,"status":0}.
     */
    private String wrapData(String action, String deviceDataTypeAction) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("error", 0);
            jsonObject.put("status", 0);
            if (action != null && !action.isEmpty()) {
                JSONObject jsonActionObj = new JSONObject(action);
                jsonObject.put("data", jsonActionObj);
            } else {
                jsonObject.put("data", "");
            }

            if (deviceDataTypeAction != null && !deviceDataTypeAction.isEmpty()) {
                JSONObject deviceTypeDataObj = new JSONObject(deviceDataTypeAction);
                jsonObject.put("deviceTypeData", deviceTypeDataObj);
            } else {
                jsonObject.put("deviceTypeData", "");
            }

        } catch (JSONException e) {
            BLLogUtils.d("sceneAction wrapped", e.getMessage());
        }

        return jsonObject.toString();

    }

    private String wrapExternData() {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("error", 0);
            jsonObject.put("status", 0);
            // The cache is put as a string, not parsed, so the page gets "data" as JSON text. When
            // no cache exists, putting null removes the key, and the output is
            // {"error":0,"status":0}.
            jsonObject.put("data", H5Preference.getH5MbExternAction());
            BLLogUtils.d("wrapExternData", "wrapExternData" + H5Preference.getH5MbExternAction());

        } catch (JSONException e) {
            BLLogUtils.d("wrapExternData wrapped", e.getMessage());
        }

        String wrapdata = jsonObject.toString();
        BLLogUtils.d("wrapExternData", wrapdata);
        return wrapdata;

    }

    /**
     * Returns true for every URL, so no page URL is refused access to this plugin.
     */
    @Override
    public Boolean shouldAllowBridgeAccess(String url) {
        return true;
    }

    /**
     * Returns false only for a null action. Reads answer through the callback, the two save
     * actions send no callback, and unknown actions still return true. data.getString(0) throws
     * JSONException when the page passes an empty array, and execute passes it on.
     */
    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {

        if (action == null) {
            return false;
        }

        switch (action) {
            case GET_SCENE_ACTION:
                return getSceneAction(data, callbackContext);
            case DEVICE_GET_EXTERN_ACTION:
                return getExternAction(callbackContext);
            case DEVICE_SET_EXTERN_ACTION:
                saveExternAction(data.getString(0));
                break;
            case SAVE_SENE_CMDS:
                saveIftttCmds(data.getString(0));
                break;
            default:
                break;
        }
        return true;
    }

    private boolean getExternAction(CallbackContext callbackContext) {
        callbackContext.success(wrapExternData());
        return true;
    }

    private boolean getSceneAction(JSONArray data, CallbackContext callbackContext) {
        // Reads the current static scene edit strings instead of anything in data, so the page
        // sees whatever the scene editor last stored there.
        String action = BLSceneDataManager2.SCENE_EDIT_ACTION;
        String actionDeviceDataType = BLSceneDataManager2.SCENE_EDIT_DEVICE_TYPE_ACTION;

        callbackContext.success(wrapData(action, actionDeviceDataType));
        return true;
    }

    private void saveIftttCmds(String sceneCmd) {
        // The hosting activity must implement IDeviceH5JsBridger, or this cast throws
        // ClassCastException.
        Activity activity = this.cordova.getActivity();
        ((IDeviceH5JsBridger) activity).deviceIftttParamSelected(sceneCmd);
    }

}
