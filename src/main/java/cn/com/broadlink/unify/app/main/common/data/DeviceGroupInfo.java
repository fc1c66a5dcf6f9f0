/*
 * Carries a named group with two flags and two string lists, and can be passed between Android
 * components as a Parcelable. The Parcel constructor rebuilds the object from the exact field
 * order that writeToParcel writes, so the two methods must change together. The getters hand out
 * the live lists, so callers that modify them change this object.
 */
package cn.com.broadlink.unify.app.main.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DeviceGroupInfo implements Parcelable {
    /**
     * Used by the Android framework to rebuild instances from a Parcel; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<DeviceGroupInfo> CREATOR = new Parcelable.Creator<DeviceGroupInfo>() {
        @Override // android.os.Parcelable.Creator
        public DeviceGroupInfo createFromParcel(Parcel parcel) {
            return new DeviceGroupInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public DeviceGroupInfo[] newArray(int size) {
            return new DeviceGroupInfo[size];
        }
    };
    private boolean gateway;
    private String name;
    /**
     * Starts as an empty list so a group built with the no-argument constructor never returns null
     * here; the Parcel constructor replaces it.
     */
    private List<String> pids = new ArrayList();
    private List<String> srvs = new ArrayList();
    private boolean supportPwr;

    public DeviceGroupInfo() {
    }

    /**
     * Reads name, gateway, supportPwr, pids, srvs in that order. This must match writeToParcel
     * exactly, or every later field is read from the wrong bytes.
     */
    public DeviceGroupInfo(Parcel parcel) {
        this.name = parcel.readString();
        // Any non-zero byte counts as true, which accepts the 1 or 0 that writeToParcel writes.
        this.gateway = parcel.readByte() != 0;
        this.supportPwr = parcel.readByte() != 0;
        // createStringArrayList gives null when a null list was written, so the empty-list default
        // is lost in that case.
        this.pids = parcel.createStringArrayList();
        this.srvs = parcel.createStringArrayList();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    public String getName() {
        return this.name;
    }

    public List<String> getPids() {
        return this.pids;
    }

    public List<String> getSrvs() {
        return this.srvs;
    }

    public boolean isGateway() {
        return this.gateway;
    }

    public boolean isSupportPwr() {
        return this.supportPwr;
    }

    public void setGateway(boolean gateway) {
        this.gateway = gateway;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPids(List<String> pids) {
        this.pids = pids;
    }

    public void setSrvs(List<String> srvs) {
        this.srvs = srvs;
    }

    public void setSupportPwr(boolean supportPwr) {
        this.supportPwr = supportPwr;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeByte(this.gateway ? (byte) 1 : 0);
        parcel.writeByte(this.supportPwr ? (byte) 1 : 0);
        parcel.writeStringList(this.pids);
        parcel.writeStringList(this.srvs);
    }
}
