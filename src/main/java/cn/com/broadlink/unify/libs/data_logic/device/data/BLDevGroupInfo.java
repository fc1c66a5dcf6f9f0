/*
 * Extends the product profile's group description with an optional appliance record and carries
 * both across a Parcel. writeToParcel writes the parent's fields first and then the appliance. The
 * parcel constructor reads them back in that same order, starting with the parent constructor.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;

public class BLDevGroupInfo extends BLProductProfileInfo.GroupInfo {
    private BLDevApplianceInfo vDevice;

    public BLDevGroupInfo() {
        super();
    }

    /**
     * Copies only the name, params and predefined category from the given group. vDevice stays
     * null until setVDevice is called.
     */
    public BLDevGroupInfo(BLProductProfileInfo.GroupInfo groupInfo) {
        this.setName(groupInfo.getName());
        this.setParams(groupInfo.getParams());
        this.setPredefinedcategory(groupInfo.getPredefinedcategory());
    }

    public BLDevGroupInfo(Parcel in) {
        super(in);
        // Passes the appliance class's loader so readParcelable can locate its CREATOR. A null
        // written by writeParcelable comes back as null here.
        this.vDevice = in.readParcelable(BLDevApplianceInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BLDevApplianceInfo getVDevice() {

        return vDevice;
    }

    public void setVDevice(BLDevApplianceInfo vDevice) {

        this.vDevice = vDevice;
    }

    public static final Parcelable.Creator<BLDevGroupInfo> CREATOR = new Parcelable.Creator<BLDevGroupInfo>() {

        @Override
        public BLDevGroupInfo createFromParcel(Parcel source) {

            return new BLDevGroupInfo(source);
        }

        @Override
        public BLDevGroupInfo[] newArray(int size) {

            return new BLDevGroupInfo[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.vDevice, flags);
    }
}
