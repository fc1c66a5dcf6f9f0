/*
 * Plain holder filled for each step of a scene run: status and progress are ints stored as given,
 * and devItemInfo refers to the step just handled.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.data;

import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;

/** Progress of a scene run on the phone: the step just sent, its status and the percent done. */
public class BLSceneExecuteProgressResult {
    private int status;
    /**
     * Stored unchecked; nothing here clamps it to 0 through 100.
     */
    private int progress;
    /**
     * Held by reference, not copied, so later edits to that step show through here.
     */
    private SceneDevItemInfo devItemInfo;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public SceneDevItemInfo getDevItemInfo() {
        return devItemInfo;
    }

    public void setDevItemInfo(SceneDevItemInfo devItemInfo) {
        this.devItemInfo = devItemInfo;
    }
}
