/*
 * Extends the stored scene row with its device steps, so one object matches the form the cloud
 * sends and takes.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;

import java.util.List;

/**
 * A scene as the cloud sends and takes it: the scene row with its device steps.
 */
public class DataSceneInfo extends BLSceneInfo {
    private List<SceneDevItemInfo> scenedev;

    public List<SceneDevItemInfo> getScenedev() {
        return scenedev;
    }

    public void setScenedev(List<SceneDevItemInfo> scenedev) {
        this.scenedev = scenedev;
    }

    /**
     * Copies the scene row's fields from info.
     */
    public void paste(BLSceneInfo info) {
        // Copies the five row fields by reference and leaves scenedev untouched, so the steps must
        // be set separately. A null info throws on the first getter.
        setSceneId(info.getSceneId());
        setFriendlyName(info.getFriendlyName());
        setIcon(info.getIcon());
        setFamilyId(info.getFamilyId());
        setExtend(info.getExtend());
    }
}
