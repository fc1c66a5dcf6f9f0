/*
 * Parcelable value with two string fields. writeToParcel and the Parcel constructor must write and
 * read city, then code, in the same order, or the two values swap.
 */
package cn.com.broadlink.unify.app.family.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one city: its name and code.
 */
public class CityInfo implements Parcelable {

    private String city;

    private String code;

    public CityInfo() {
    }

    protected CityInfo(Parcel in) {
        this.city = in.readString();
        this.code = in.readString();
    }

    /**
     * Android rebuilds instances through this static CREATOR field; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel source) {
            return new CityInfo(source);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because neither field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeString(this.code);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
