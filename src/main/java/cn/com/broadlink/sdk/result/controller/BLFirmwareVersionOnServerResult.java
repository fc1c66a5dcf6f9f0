/*
 * Holds firmware version information fetched from a server: three version strings plus two nested
 * ServerVersionBean records, each with a url, device type, version, change log and an int flag.
 * The outer result and the bean are both Parcelable. The outer writeToParcel embeds each bean
 * through writeParcelable, so the bean's own write and read order forms part of the outer parcel
 * layout.
 */
package cn.com.broadlink.sdk.result.controller;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.base.BLBaseResult;

public class BLFirmwareVersionOnServerResult extends BLBaseResult {

    public ServerVersionBean serverVersion;
    public ServerVersionBean serverprofileversion;
    public String version;
    public String mcuVersion;
    public String profileversion;

    public BLFirmwareVersionOnServerResult() {
        // Only the no-argument constructor sets the inherited status to 0. The Parcel constructor
        // takes the status from the parcel through super(in).
        setStatus(0);
    }

    @Override
    public void writeToParcel(Parcel outParcel, int flags) {
        // The parcel form is the base fields, then these five fields in this order. The Parcel
        // constructor reads them in the same order, so both must change together.
        super.writeToParcel(outParcel, flags);
        // writeParcelable also records the bean's class name, and a null bean is written as a null
        // marker, so readParcelable returns null for it rather than failing.
        outParcel.writeParcelable(serverVersion, flags);
        outParcel.writeParcelable(serverprofileversion, flags);
        outParcel.writeString(version);
        outParcel.writeString(mcuVersion);
        outParcel.writeString(profileversion);
    }

    public BLFirmwareVersionOnServerResult(Parcel in) {
        super(in);
        // The class loader of ServerVersionBean lets the stored class name be resolved on read.
        // Both beans use it because they share one type.
        serverVersion = in.readParcelable(ServerVersionBean.class.getClassLoader());
        serverprofileversion = in.readParcelable(ServerVersionBean.class.getClassLoader());
        version = in.readString();
        mcuVersion = in.readString();
        profileversion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BLFirmwareVersionOnServerResult> CREATOR = new Creator<BLFirmwareVersionOnServerResult>() {
        @Override
        public BLFirmwareVersionOnServerResult createFromParcel(Parcel in) {
            return new BLFirmwareVersionOnServerResult(in);
        }

        @Override
        public BLFirmwareVersionOnServerResult[] newArray(int size) {
            return new BLFirmwareVersionOnServerResult[size];
        }
    };


    /**
     * A plain data record with public mutable fields and no validation. Its strings stay null
     * until set or read from a parcel, and upgradeflag stays 0.
     */
    public static class ServerVersionBean implements Parcelable {
        public String url;
        public String devtype;
        public String version;
        public String changeLog;
        public int    upgradeflag;

        public ServerVersionBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel outParcel, int flags) {
            // Writes four strings and then upgradeflag as an int, and the Parcel constructor reads
            // them back in exactly this order. Changing only one side shifts every later value,
            // including the outer result's strings that follow the beans.
            outParcel.writeString(url);
            outParcel.writeString(devtype);
            outParcel.writeString(version);
            outParcel.writeString(changeLog);
            outParcel.writeInt(upgradeflag);
        }

        public ServerVersionBean(Parcel in) {
            url = in.readString();
            devtype = in.readString();
            version = in.readString();
            changeLog = in.readString();
            upgradeflag = in.readInt();
        }

        public static final Creator<ServerVersionBean> CREATOR = new Creator<ServerVersionBean>() {
            @Override
            public ServerVersionBean createFromParcel(Parcel in) {
                return new ServerVersionBean(in);
            }

            @Override
            public ServerVersionBean[] newArray(int size) {
                return new ServerVersionBean[size];
            }
        };
    }

}
