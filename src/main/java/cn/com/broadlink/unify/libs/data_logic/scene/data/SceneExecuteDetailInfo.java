/*
 * Holds one step of a scene execution record (its position, name, result string, execution time
 * and error message) and carries it between Android components through a Parcel. writeToParcel and
 * the Parcel constructor must handle the five fields in the same order, the int first and then
 * four strings, or values land in the wrong fields. SceneExecuteTaskInfo rebuilds lists of these
 * through CREATOR.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneExecuteDetailInfo implements Parcelable {

    private int order;

    private String name;

    private String result;

    private String executtime;

    private String errmsg;

    public String getErrmsg() {
        return errmsg;
    }

    public String getExecuttime() {
        return executtime;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getResult() {
        return result;
    }

    public void setErrmsg(final String errmsg) {
        this.errmsg = errmsg;
    }

    public void setExecuttime(final String executtime) {
        this.executtime = executtime;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setOrder(final int order) {
        this.order = order;
    }

    public void setResult(final String result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order here must match the read order in the Parcel constructor, so adding a
        // field means adding it at the same position in both.
        dest.writeInt(this.order);
        dest.writeString(this.name);
        dest.writeString(this.result);
        dest.writeString(this.executtime);
        dest.writeString(this.errmsg);
    }

    public SceneExecuteDetailInfo() {
    }

    public SceneExecuteDetailInfo(final Parcel in) {
        this.order = in.readInt();
        this.name = in.readString();
        this.result = in.readString();
        this.executtime = in.readString();
        this.errmsg = in.readString();
    }

    /**
     * Parcel and createTypedArrayList rebuild instances through CREATOR, which is how
     * SceneExecuteTaskInfo restores its detail list.
     */
    public static final Parcelable.Creator<SceneExecuteDetailInfo> CREATOR = new Parcelable.Creator<SceneExecuteDetailInfo>() {
        @Override
        public SceneExecuteDetailInfo createFromParcel(final Parcel source) {
            return new SceneExecuteDetailInfo(source);
        }

        @Override
        public SceneExecuteDetailInfo[] newArray(final int size) {
            return new SceneExecuteDetailInfo[size];
        }
    };

    /**
     * Candidate values for the result field; the field itself is a plain String and nothing in
     * this class checks it against these constants.
     */
    public static class RESULT {
        public static final String WAITING = "waiting";
        public static final String SUCC    = "success";
        public static final String FAIL    = "fail";
    }
}
