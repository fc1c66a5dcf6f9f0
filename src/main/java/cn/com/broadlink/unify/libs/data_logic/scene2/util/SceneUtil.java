/*
 * Converts scene actions between two JSON forms. The H5 form is a flat object of property names to
 * values. The cloud form is an array of "devControl" entries, each holding an endpoint's ids and a
 * BLStdData params/vals pair. It also checks a scene name against the cached scene list.
 * parseAction2Cloud copies the same action into one entry per endpoint, while parseAction2H5 reads
 * back only the first entry. One eagerly built instance is shared through getInstance.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.util;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsDeviceStatesKey;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.ifttt.IFTActionData;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.ifttt.IFTActionDataDevice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SceneUtil {

    private static final String TAG = SceneUtil.class.getSimpleName();
    /**
     * Used only by isRepeatName, which reads its cached scene list.
     */
    private final BLSceneDataManager2 sceneDataManager2 = new BLSceneDataManager2();
    private static final SceneUtil instance = new SceneUtil();

    private SceneUtil() {

    }

    /**
     * Returns true when any cached scene other than the one with this jobId has exactly the same
     * name. The match is case-sensitive. With cache {A:"Home", B:"Away"}, isRepeatName("A","Home")
     * is false because A itself is skipped, and isRepeatName("B","Home") is true.
     */
    public boolean isRepeatName(String jobId,String name) {
        List<SceneTimerDB> sceneList = sceneDataManager2.sceneCacheList();
        for (SceneTimerDB scene : sceneList){
            // Every cached scene needs a non-null job id and name, since equals is called on them.
            if(scene.getJobId().equals(jobId)){
                continue;
            }
            if (scene.getName().equals(name)){
                return true;
            }
        }
        return false;
    }



    /**
     * h5 到 cloud 的action转换
     */
    public String parseAction2Cloud(String action, List<BLEndpointInfo> endpointInfoList) {
        // The result has one entry per endpoint, so an empty endpoint list yields "[]".
        List<IFTActionData> iftActionDataList = new ArrayList<>();
        for (BLEndpointInfo endpointInfo : endpointInfoList) {
            IFTActionData iftActionData = new IFTActionData();
            iftActionData.setType("devControl");
            IFTActionDataDevice dataInfo = new IFTActionDataDevice();
            dataInfo.setDeviceTypeFlag(endpointInfo.getDevicetypeFlag());
            dataInfo.setEndpointId(endpointInfo.getEndpointId());
            dataInfo.setGatewayId(endpointInfo.getGatewayId());
            // The action string is parsed again for each endpoint, so every entry gets its own
            // BLStdData and lists.
            JSONObject jsonObject = JSON.parseObject(action);
            Set<Map.Entry<String, Object>> entrySet = jsonObject.entrySet();
            BLStdData bLStdData = new BLStdData();
            ArrayList<String> params = new ArrayList<>();
            ArrayList<ArrayList<BLStdData.Value>> vals = new ArrayList<>();
            // Each key becomes a param, and its value is wrapped as a one-element list at the same
            // index, keeping params.get(i) paired with vals.get(i). For example
            // {"pwr":1,"temp":26} gives params [pwr, temp] and vals [[1], [26]], in the parsed
            // object's iteration order.
            for (Map.Entry<String, Object> entry : entrySet) {
                params.add(entry.getKey());
                Object val = entry.getValue();
                ArrayList<BLStdData.Value> objects = new ArrayList<>();
                BLStdData.Value value = new BLStdData.Value();
                value.setVal(val);
                objects.add(value);
                vals.add(objects);
            }
            // When getDeviceStatusInt returns a value for this endpoint's "model", it is appended
            // after the action's own keys. It is added even if the action already has a "model"
            // key.
            Integer model = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointInfo.getEndpointId(), "model");
            if (model != null) {
                params.add("model");
                BLStdData.Value value = new BLStdData.Value();
                value.setVal(model);
                ArrayList<BLStdData.Value> objects = new ArrayList<>();
                objects.add(value);
                vals.add(objects);
            }
            bLStdData.setParams(params);
            bLStdData.setVals(vals);
            dataInfo.setContentInfo(bLStdData);
            iftActionData.setDataInfo(dataInfo);
            iftActionDataList.add(iftActionData);
        }
        String cloudActionJsonStr = JSON.toJSONString(iftActionDataList);
        BLLogUtils.i(TAG, "parseAction2Cloud h5 action: " + action);
        BLLogUtils.i(TAG, "parseAction2Cloud cloud action: " + cloudActionJsonStr);
        return cloudActionJsonStr;
    }

    /**
     * Cloud 到 H5 的action转换
     */
    public String parseAction2H5(String cloudAction) {
        // Only the first cloud entry is read. A null or empty array, or a first entry without
        // device data, returns "".
        List<IFTActionData> dataList = JSON.parseArray(cloudAction, IFTActionData.class);
        String actionStr = "";
        if (dataList != null && !dataList.isEmpty()) {
            IFTActionDataDevice iftActionDataDevice = (IFTActionDataDevice) dataList.get(0).dataInfo(IFTActionDataDevice.class);
            if (iftActionDataDevice != null) {
                BLStdData stdData = iftActionDataDevice.contentInfo();
                ArrayList<String> params = stdData.getParams();
                ArrayList<ArrayList<BLStdData.Value>> vals = stdData.getVals();
                JSONObject jsonObject = new JSONObject();
                // Params are paired with vals by index, and only the first Value of each list is
                // used. Params with no matching vals entry are dropped. For example, params [pwr,
                // temp, model] with vals [[1], [26]] gives {"pwr":1,"temp":26}.
                for (int i = 0; i < params.size(); i++) {
                    if(i<vals.size()){
                        Object value = vals.get(i).get(0).getVal();
                        jsonObject.put(params.get(i), value);
                    }
                }
                actionStr = jsonObject.toString();
            }
        }
        BLLogUtils.i(TAG, "parseAction2H5 cloud action: " + cloudAction);
        BLLogUtils.i(TAG, "parseAction2H5 h5 action: " + actionStr);
        return actionStr;
    }



    /**
     * Returns the single instance created when the class loads.
     */
    public static SceneUtil getInstance() {
        return instance;
    }
}
