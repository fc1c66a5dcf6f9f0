/*
 * Data of the scene list response: the family's scenes, each with its steps, null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

import java.util.List;

public class DataSceneList {
    private List<DataSceneInfo> scenes;

    public List<DataSceneInfo> getScenes() {
        return scenes;
    }

    public void setScenes(List<DataSceneInfo> scenes) {
        this.scenes = scenes;
    }
}
