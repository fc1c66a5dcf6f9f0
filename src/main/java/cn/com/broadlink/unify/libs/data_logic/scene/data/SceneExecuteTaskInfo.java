/*
 * Describes one run of a scene as a task: task and scene ids, a result, a task time, a delay
 * value, a name and the list of step details, and carries it across Parcels. writeToParcel writes
 * the six scalar fields and then the detail list with writeTypedList. The Parcel constructor reads
 * them back in the same order and rebuilds the list through SceneExecuteDetailInfo.CREATOR, so the
 * byte layout of each element is set by that class. RESULT gathers the result strings a task's
 * result can be compared with.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SceneExecuteTaskInfo implements Parcelable {

    private String taskid;
    private String sceneid;
    private String result;
    private String tasktime;
    private double nextdelay;
    private String name;
    /**
     * Starts as an empty list, so getDetail never returns null on a freshly built object.
     * setDetail can replace it with null; writeTypedList then writes a null marker that
     * createTypedArrayList reads back as null.
     */
    private List<SceneExecuteDetailInfo> detail = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so callers that add to it change this object.
     */
    public List<SceneExecuteDetailInfo> getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public double getNextdelay() {
        return nextdelay;
    }

    public String getResult() {
        return result;
    }

    public String getSceneid() {
        return sceneid;
    }

    public String getTaskid() {
        return taskid;
    }

    public String getTasktime() {
        return tasktime;
    }

    public void setDetail(final List<SceneExecuteDetailInfo> detail) {
        this.detail = detail;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNextdelay(final double nextdelay) {
        this.nextdelay = nextdelay;
    }

    public void setResult(final String result) {
        this.result = result;
    }

    public void setSceneid(final String sceneid) {
        this.sceneid = sceneid;
    }

    public void setTaskid(final String taskid) {
        this.taskid = taskid;
    }

    public void setTasktime(final String tasktime) {
        this.tasktime = tasktime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.taskid);
        dest.writeString(this.sceneid);
        dest.writeString(this.result);
        dest.writeString(this.tasktime);
        // nextdelay is written as a double between the strings, and the reader must call
        // readDouble at exactly the same point.
        dest.writeDouble(this.nextdelay);
        dest.writeString(this.name);
        dest.writeTypedList(this.detail);
    }

    public SceneExecuteTaskInfo() {
    }

    public SceneExecuteTaskInfo(final Parcel in) {
        this.taskid = in.readString();
        this.sceneid = in.readString();
        this.result = in.readString();
        this.tasktime = in.readString();
        this.nextdelay = in.readDouble();
        this.name = in.readString();
        // Each element is rebuilt through SceneExecuteDetailInfo.CREATOR, so that class's field
        // order decides how the bytes inside the list are read.
        this.detail = in.createTypedArrayList(SceneExecuteDetailInfo.CREATOR);
    }

    public static final Parcelable.Creator<SceneExecuteTaskInfo> CREATOR = new Parcelable.Creator<SceneExecuteTaskInfo>() {
        @Override
        public SceneExecuteTaskInfo createFromParcel(final Parcel source) {
            return new SceneExecuteTaskInfo(source);
        }

        @Override
        public SceneExecuteTaskInfo[] newArray(final int size) {
            return new SceneExecuteTaskInfo[size];
        }
    };

    /**
     * INITIAL is upper case while the other values are lower case, so comparisons with equals must
     * use the exact spelling.
     */
    public static class RESULT {
        public static final String SUCC     = "success";
        public static final String FAIL     = "fail";
        public static final String CANCEL   = "cancel";
        public static final String RUNNING  = "running";
        public static final String INITIAL  = "INITIAL";
    }
}
