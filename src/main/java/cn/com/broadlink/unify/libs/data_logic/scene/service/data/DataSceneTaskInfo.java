/*
 * Returned by a cloud run and sent back unchanged to cancel it, so both taskid and license must be
 * kept from the run's reply.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

/** A scene run in the cloud: its task id and the app licence it runs under. */
public class DataSceneTaskInfo {
    private String taskid;
    private String license;

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
