/*
 * Response data holding the sceneId of a scene that was just added or updated.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

public class DataSceneId {
    private String sceneId;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
