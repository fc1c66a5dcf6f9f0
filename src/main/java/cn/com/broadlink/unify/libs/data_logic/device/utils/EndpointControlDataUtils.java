/*
 * Builds and reads standard control payloads. In these payloads the params list of key names is
 * index-aligned with vals, and each vals entry is a list of Value. getDevStatus turns a map into a
 * "get" payload with one single-value list per key, and both setDevStatus overloads reuse it and
 * switch the act to "set". queryDeviceStatus builds "get" requests that carry keys only, or no
 * keys at all. checkOutItfValue and convertKeyValue read payloads back by taking the first Value
 * at the index of each param.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device status management
 */
public class EndpointControlDataUtils {

    public static final String ACT_SET = "set";
    public static final String ACT_GET = "get";


    /**
     * Returns the first Value of the first param equal to requestProfile whose value list is
     * non-empty. If that param's list is empty, the search continues to any later param with the
     * same name. The result is null when profile_data is null or nothing matches.
     */
    public static Object checkOutItfValue(BLStdData profile_data, String requestProfile) {
        if (profile_data != null) {
            for (int i = 0; i < profile_data.getParams().size(); i++) {
                if (profile_data.getParams().get(i).equals(requestProfile)) {
                    ArrayList<BLStdData.Value> value = profile_data.getVals().get(i);
                    if (value != null && !value.isEmpty()) {
                        return value.get(0).getVal();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Configure device key and value pairs
     *
     * @param data
     * @return
     */
    public static HashMap<String, Object> convertKeyValue(BLStdData data) {
        HashMap<String, Object> map = new HashMap<>();
        // Requires vals to hold at least as many entries as params, each containing at least one
        // Value, or the get calls throw; a repeated param name keeps its last value.
        for (int i = 0; i < data.getParams().size(); i++) {
            Object value = ((BLStdData.Value) ((ArrayList) data.getVals().get(i)).get(0)).getVal();
            map.put(data.getParams().get(i), value);
        }
        return map;
    }

    /**
     * Device status
     *
     * @param map  Key and value pairs
     * @return
     */
    public static BLStdControlParam getDevStatus(HashMap<String, Object> map) {
        BLStdControlParam param = new BLStdControlParam();
        param.setAct(ACT_GET);
        // HashMap order decides the key order in the payload, so it is not fixed; params and vals
        // stay aligned because each entry appends to both in the same pass.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            //add data
            param.getParams().add(key);
            // param value
            BLStdData.Value baseValue = new BLStdData.Value();
            baseValue.setVal(value);
            ArrayList<BLStdData.Value> list = new ArrayList<>();
            list.add(baseValue);
            param.getVals().add(list);
        }
        return param;
    }

    /**
     * Sets the device status to the given key and value pairs
     */
    public static BLStdControlParam setDevStatus(HashMap<String, Object> map) {
        // Builds the same payload as a get and only overrides the act, so params and vals are
        // identical.
        BLStdControlParam param = getDevStatus(map);
        param.setAct(ACT_SET);
        return param;
    }

    /**
     * Sets one device status key
     */
    public static BLStdControlParam setDevStatus(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return setDevStatus(map);
    }

    /**
     * Get device status
     * @param profile
     * @return
     */
    public static BLStdControlParam queryDeviceStatus(String profile) {
        // Only the key name is added; no vals are attached to a get request.
        BLStdControlParam param = new BLStdControlParam();
        param.setAct(ACT_GET);
        param.getParams().add(profile);
        return param;
    }

    /**
     * Get device status
     * @return
     */
    public static BLStdControlParam queryDeviceStatus() {
        // With no params at all, the request asks for every status the device reports.
        BLStdControlParam param = new BLStdControlParam();
        param.setAct(ACT_GET);
        return param;
    }

    /**
     * Set dehumidifier device data
     * @param param
     */
    public static void setDehumidifierParam(BLStdControlParam param) {
        // Both fixed values pass through getString below, so the payload carries the strings "0"
        // and "7", not integers.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status_data", 0);
            jsonObject.put("model", 7);
            ArrayList<String> list = new ArrayList<>();
            ArrayList<ArrayList<BLStdData.Value>> valueList = new ArrayList<>();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                list.add(key);
                String value = jsonObject.getString(key);
                ArrayList<BLStdData.Value> values = new ArrayList<>();
                BLStdData.Value value1 = new BLStdData.Value();
                value1.setVal(value);
                values.add(value1);
                valueList.add(values);
            }
            // Replaces whatever params and vals the caller's object held; the act is left as the
            // caller set it.
            param.setParams(list);
            param.setVals(valueList);
        } catch (JSONException e) {
            BLLogUtils.e("setDehumidifierParam", e.getMessage());
        }
    }

    /**
     * Request the version information of heat pump 3.0 and above devices
     * @param param
     */
    public static void setHeatPump3orUpVersionParam(BLStdControlParam param) {
        // Sets the act and replaces params with the single key "ver"; any existing vals are left
        // untouched.
        param.setAct(ACT_GET);
        ArrayList<String> list = new ArrayList<>();
        list.add("ver");
        param.setParams(list);
    }

}
