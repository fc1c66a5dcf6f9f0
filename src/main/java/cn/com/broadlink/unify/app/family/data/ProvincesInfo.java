/*
 * Holds one province's name, code and list of cities, and makes it Parcelable so it can travel in
 * fragment arguments; the Parcel constructor reads the fields in the same order that writeToParcel
 * writes them.
 */
package cn.com.broadlink.unify.app.family.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProvincesInfo implements Parcelable {

    private String          province;

    private String          code;

    /**
     * Starts as an empty list, but setCitys can replace it with null, and a null list that was
     * written to a Parcel is read back as null.
     */
    private List<CityInfo> citys = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: province, code, then the typed city
        // list; changing one without the other misreads every field.
        dest.writeString(this.province);
        dest.writeString(this.code);
        dest.writeTypedList(this.citys);
    }

    public ProvincesInfo() {
    }

    public ProvincesInfo(Parcel in) {
        this.province = in.readString();
        this.code = in.readString();
        this.citys = in.createTypedArrayList(CityInfo.CREATOR);
    }

    public static final Creator<ProvincesInfo> CREATOR = new Creator<ProvincesInfo>() {
        @Override
        public ProvincesInfo createFromParcel(Parcel source) {
            return new ProvincesInfo(source);
        }

        @Override
        public ProvincesInfo[] newArray(int size) {
            return new ProvincesInfo[size];
        }
    };

    public List<CityInfo> getCitys() {
        return citys;
    }

    public String getCode() {
        return code;
    }

    public String getProvince() {
        return province;
    }

    public void setCitys(List<CityInfo> citys) {
        this.citys = citys;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
