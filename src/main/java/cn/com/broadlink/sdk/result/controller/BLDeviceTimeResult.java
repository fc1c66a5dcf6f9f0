/*
 * Carries a device time reply as a Parcelable result: a time string, an int difference and two
 * long values on top of the BLBaseResult fields. writeToParcel and the Parcel constructor must
 * keep the same field order, with the base fields first.
 */
package cn.com.broadlink.sdk.result.controller;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.base.BLBaseResult;

public class BLDeviceTimeResult extends BLBaseResult {

    private String time;
    private int    difftime;

    private long requestConsumeImMs;
    private long timeStamp;

    public BLDeviceTimeResult() {

    }

    @Override
    public void writeToParcel(Parcel outParcel, int flags) {
        // Base fields are written first because the Parcel constructor calls super(in) before it
        // reads these four. Any reorder here must be mirrored there.
        super.writeToParcel(outParcel, flags);
        outParcel.writeString(time);
        outParcel.writeInt(difftime);
        outParcel.writeLong(requestConsumeImMs);
        outParcel.writeLong(timeStamp);
    }

    public BLDeviceTimeResult(Parcel in) {
        super(in);
        time = in.readString();
        difftime = in.readInt();
        requestConsumeImMs = in.readLong();
        timeStamp = in.readLong();
    }

    /**
     * Android rebuilds this type through this static CREATOR field. createFromParcel hands off to
     * the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<BLDeviceTimeResult> CREATOR = new Parcelable.Creator<BLDeviceTimeResult>() {
        @Override
        public BLDeviceTimeResult createFromParcel(Parcel source) {
            return new BLDeviceTimeResult(source);
        }

        @Override
        public BLDeviceTimeResult[] newArray(int size) {
            return new BLDeviceTimeResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDifftime() {
        return difftime;
    }

    public long getRequestConsumeImMs() {
        return requestConsumeImMs;
    }

    public String getTime() {
        return time;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setDifftime(int difftime) {
        this.difftime = difftime;
    }

    public void setRequestConsumeImMs(long requestConsumeImMs) {
        this.requestConsumeImMs = requestConsumeImMs;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
