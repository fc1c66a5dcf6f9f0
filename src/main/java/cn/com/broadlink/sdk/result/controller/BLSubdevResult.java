/*
 * Adds a sub-device status int to BLBaseResult and parcels it after the base fields.
 * BLFirmwareVersionResult builds on this class.
 */
package cn.com.broadlink.sdk.result.controller;

import android.os.Parcel;

import cn.com.broadlink.base.BLBaseResult;

public class BLSubdevResult extends BLBaseResult {

    /**
     * Starts at -1 in objects made with the no-argument constructor, so a caller that never sets
     * it reads -1. The Parcel constructor overwrites it with the stored value.
     */
    private int subdevStatus = -1;

    public BLSubdevResult() {

    }

    @Override
    public void writeToParcel(Parcel outParcel, int flags) {
        super.writeToParcel(outParcel, flags);
        // Written after the base fields to match the Parcel constructor, which calls super(in)
        // before readInt.
        outParcel.writeInt(subdevStatus);
    }

    public BLSubdevResult(Parcel in) {
        super(in);
        subdevStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getSubdevStatus() {
        return subdevStatus;
    }

    public void setSubdevStatus(int subdevStatus) {
        this.subdevStatus = subdevStatus;
    }

    public static final Creator<BLSubdevResult> CREATOR = new Creator<BLSubdevResult>() {
        @Override
        public BLSubdevResult createFromParcel(Parcel in) {
            return new BLSubdevResult(in);
        }

        @Override
        public BLSubdevResult[] newArray(int size) {
            return new BLSubdevResult[size];
        }
    };
}
