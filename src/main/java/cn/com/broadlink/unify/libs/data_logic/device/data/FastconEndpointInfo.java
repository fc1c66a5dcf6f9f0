/*
 * Carries one heard device as a Parcelable, so lists of them can be passed between Android
 * components; CREATOR rebuilds each one through the Parcel constructor.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device not yet set up that a Fastcon master device hears: its device id and product id.
 */
public class FastconEndpointInfo implements Parcelable {
    public static final Creator<FastconEndpointInfo> CREATOR = new Creator<FastconEndpointInfo>() {
        @Override
        public FastconEndpointInfo createFromParcel(Parcel in) {
            return new FastconEndpointInfo(in);
        }

        @Override
        public FastconEndpointInfo[] newArray(int size) {
            return new FastconEndpointInfo[size];
        }
    };

    private String did;
    private String pid;

    public FastconEndpointInfo() {
    }

    /**
     * Reads did then pid, the order writeToParcel writes them; changing one side alone swaps the
     * two values.
     */
    protected FastconEndpointInfo(Parcel in) {
        did = in.readString();
        pid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(did);
        dest.writeString(pid);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
