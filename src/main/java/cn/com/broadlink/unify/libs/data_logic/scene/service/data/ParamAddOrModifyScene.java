/*
 * Body for add or update: one DataSceneInfo, with the operation chosen by the query flag.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

public class ParamAddOrModifyScene {
    private DataSceneInfo sceneInfo;

    public DataSceneInfo getSceneInfo() {
        return sceneInfo;
    }

    public void setSceneInfo(DataSceneInfo sceneInfo) {
        this.sceneInfo = sceneInfo;
    }
}
