/*
 * Body for deleting scenes: a list of entries that each name one sceneId, so several scenes can go
 * in one request.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

import java.util.ArrayList;
import java.util.List;

public class ParamDeleteSceneInfo {
    /**
     * Starts empty, so callers can add entries through getSceneList() without setting a list
     * first.
     */
    private List<DeleteSceneInfo> sceneList = new ArrayList<>();

    public List<DeleteSceneInfo> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<DeleteSceneInfo> sceneList) {
        this.sceneList = sceneList;
    }

    public static class DeleteSceneInfo {
        private String sceneId;

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }
    }
}
