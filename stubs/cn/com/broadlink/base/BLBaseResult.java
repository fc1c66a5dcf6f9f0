// Stand-in for the device SDK's cn.com.broadlink.base.BLBaseResult (not served by any registry):
// the status and message every SDK call returns; status 0 means success.
package cn.com.broadlink.base;

import android.os.Parcel;
import android.os.Parcelable;

public class BLBaseResult implements Parcelable {

    private int status;
    private String msg;

    public BLBaseResult() {
    }

    protected BLBaseResult(Parcel in) {
        status = in.readInt();
        msg = in.readString();
    }

    public boolean succeed() {
        return status == 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The account calls report their code as "error"; it is the same value as the status. */
    public int getError() {
        return status;
    }

    public void setError(int error) {
        this.status = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BLBaseResult> CREATOR = new Creator<BLBaseResult>() {
        @Override
        public BLBaseResult createFromParcel(Parcel in) {
            return new BLBaseResult(in);
        }

        @Override
        public BLBaseResult[] newArray(int size) {
            return new BLBaseResult[size];
        }
    };
}
