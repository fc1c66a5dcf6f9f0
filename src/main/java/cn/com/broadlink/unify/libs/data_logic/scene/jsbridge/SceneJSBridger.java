/*
 * Builds a JSON string for the H5 side from BLSceneDataManager2's cached timer scenes: each
 * SceneTimerDB becomes an item holding its job id as sceneId and its name, and all items sit under
 * sceneList.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.jsbridge;

import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;
import cn.com.broadlink.unify.libs.h5_bridge.ISceneJSBridger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the H5 pages' scene question: the cached scenes of the current family.
 */
public class SceneJSBridger implements ISceneJSBridger {

    @Override
    public String sceneList() {
        JSONObject object = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            // An empty cache gives {"sceneList":[]}.
            for (SceneTimerDB scene : new BLSceneDataManager2().sceneCacheList()) {
                JSONObject item = new JSONObject();
                item.put("sceneId", scene.getJobId());
                item.put("name", scene.getName());
                array.put(item);
            }
            object.put("sceneList", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
