/*
 * A process-wide, lazily created singleton maps scene ids to the task info of their failed runs.
 * Creation uses double-checked locking on a volatile field, with the lock taken on
 * ProbeDeviceContainer.class. The map itself has no locking, and getFailMap returns the live map,
 * so edits made through it are seen by every caller.
 */
package cn.com.broadlink.unify.app.scene.common;

import cn.com.broadlink.unify.app.main.common.ProbeDeviceContainer;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;

import java.util.HashMap;

public class SceneExecuteFailContainer {
    public HashMap<String, SceneExecuteTaskInfo> mSceneResultMap = new HashMap<String, SceneExecuteTaskInfo>();
    public static volatile SceneExecuteFailContainer mInstance;

    public static SceneExecuteFailContainer instance() {
        if (mInstance == null) {
            synchronized (ProbeDeviceContainer.class) {
                if (mInstance == null) {
                    mInstance = new SceneExecuteFailContainer();
                }
            }
        }
        return mInstance;
    }

    public void addFailInfo(String sceneId, SceneExecuteTaskInfo info) {
        mSceneResultMap.put(sceneId, info);
    }

    public void clear() {
        mSceneResultMap.clear();
    }

    public boolean existFailInfo(String sceneId) {
        // A key stored with a null value counts as having no failure info.
        return mSceneResultMap.get(sceneId) == null ? false : true;
    }

    public HashMap<String, SceneExecuteTaskInfo> getFailMap() {
        return mSceneResultMap;
    }

    public void removeFailInfo(String sceneId) {
        mSceneResultMap.remove(sceneId);
    }
}
