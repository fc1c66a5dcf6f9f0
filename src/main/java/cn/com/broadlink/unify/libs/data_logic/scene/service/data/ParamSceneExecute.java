/*
 * Carries the two values a scene-run request needs: the scene id and the license string. Both are
 * stored exactly as set and stay null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

public class ParamSceneExecute {
    private String sceneid;
    private String license;

    public String getSceneid() {
        return sceneid;
    }

    public void setSceneid(String sceneid) {
        this.sceneid = sceneid;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
