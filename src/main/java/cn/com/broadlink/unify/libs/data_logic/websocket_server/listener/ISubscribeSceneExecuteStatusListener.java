/*
 * Callback that receives, in one call, a map from string keys to scene execution task info.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.listener;

import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;

import java.util.HashMap;

public interface ISubscribeSceneExecuteStatusListener {
    void onChanged(HashMap<String, SceneExecuteTaskInfo> resultMap);
}
