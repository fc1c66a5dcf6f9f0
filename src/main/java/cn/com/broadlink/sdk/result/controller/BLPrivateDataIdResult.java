/*
 * Wraps a single data ID string on top of the BLBaseResult fields and makes it Parcelable. In the
 * parcel the base fields come first and dataId follows; writeToParcel writes them and the Parcel
 * constructor reads them in that same order.
 */
package cn.com.broadlink.sdk.result.controller;

import android.os.Parcel;

import cn.com.broadlink.base.BLBaseResult;

/**
 * 私有数据的ID
 */
public class BLPrivateDataIdResult extends BLBaseResult {

    private String dataId;

    public BLPrivateDataIdResult() {

    }

    @Override
    public void writeToParcel(Parcel outParcel, int flags) {
        // super must write first because the Parcel constructor reads the base fields through
        // super(in) before dataId. Swapping either side misreads every value.
        super.writeToParcel(outParcel, flags);
        outParcel.writeString(dataId);
    }

    public BLPrivateDataIdResult(Parcel in) {
        super(in);
        dataId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    /**
     * Android rebuilds this result through the static CREATOR, which calls the Parcel constructor.
     * newArray returns an array whose slots are all null.
     */
    public static final Creator<BLPrivateDataIdResult> CREATOR = new Creator<BLPrivateDataIdResult>() {
        @Override
        public BLPrivateDataIdResult createFromParcel(Parcel in) {
            return new BLPrivateDataIdResult(in);
        }

        @Override
        public BLPrivateDataIdResult[] newArray(int size) {
            return new BLPrivateDataIdResult[size];
        }
    };
}
