/*
 * Holds five display strings for an appliance (a category, a name and three icon references) and
 * lets Android pass the object between components as a Parcelable. The parcel constructor reads
 * the fields back in exactly the order writeToParcel writes them, and CREATOR ties the two
 * together when a Parcel is unmarshalled.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BLDevApplianceInfo implements Parcelable {

    private String category;
    private String name;
    private String showIcon;
    private String itemIcon;
    private String h5ShowIcon;

    /**
     * Reads the fields in the same order writeToParcel writes them. Reordering either side without
     * the other would shift every value into the wrong field.
     */
    public BLDevApplianceInfo(Parcel in) {
        category = in.readString();
        name = in.readString();
        showIcon = in.readString();
        itemIcon = in.readString();
        h5ShowIcon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(name);
        dest.writeString(showIcon);
        dest.writeString(itemIcon);
        dest.writeString(h5ShowIcon);
    }

    @Override
    public int describeContents() {

        // No file descriptors are written into the parcel, so no special content flags are
        // reported.
        return 0;
    }

    public static final Creator<BLDevApplianceInfo> CREATOR = new Creator<BLDevApplianceInfo>() {

        @Override
        public BLDevApplianceInfo createFromParcel(Parcel source) {

            return new BLDevApplianceInfo(source);
        }

        @Override
        public BLDevApplianceInfo[] newArray(int size) {

            return new BLDevApplianceInfo[size];
        }

    };

    public String getCategory() {

        return category;
    }

    /**
     * The no-argument constructor leaves every field null until the setters below fill them in.
     * Null strings still round-trip through writeString and readString.
     */
    public BLDevApplianceInfo() {

    }

    public String getH5ShowIcon() {

        return h5ShowIcon;
    }

    public String getItemIcon() {

        return itemIcon;
    }

    public String getName() {

        return name;
    }

    public String getShowIcon() {

        return showIcon;
    }

    public void setCategory(String category) {

        this.category = category;
    }

    public void setH5ShowIcon(String h5ShowIcon) {

        this.h5ShowIcon = h5ShowIcon;
    }

    public void setItemIcon(String itemIcon) {

        this.itemIcon = itemIcon;
    }

    public void setName(String name) {

        this.name = name;
    }

    public void setShowIcon(String showIcon) {

        this.showIcon = showIcon;
    }

}
