/*
 * Result that holds a single firmware version string. It extends BLSubdevResult, whose
 * subdevStatus starts at -1 in objects built with the no-argument constructor.
 */
package cn.com.broadlink.sdk.result.controller;

import android.os.Parcel;

public class BLFirmwareVersionResult extends BLSubdevResult {

    private String version;

    public BLFirmwareVersionResult() {

    }

    @Override
    public void writeToParcel(Parcel outParcel, int flags) {
        // The Parcel constructor reads back the version string written here. Any added field must
        // be written and read at the same position on both sides.
        outParcel.writeString(version);
    }

    public BLFirmwareVersionResult(Parcel in) {
        version = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Android uses this CREATOR to rebuild the type from a parcel, by way of the Parcel
     * constructor.
     */
    public static final Creator<BLFirmwareVersionResult> CREATOR = new Creator<BLFirmwareVersionResult>() {
        @Override
        public BLFirmwareVersionResult createFromParcel(Parcel in) {
            return new BLFirmwareVersionResult(in);
        }

        @Override
        public BLFirmwareVersionResult[] newArray(int size) {
            return new BLFirmwareVersionResult[size];
        }
    };
}
