/*
 * Parcelable value for one country, built by CountryContentProvider. Fields travel in the order
 * country, code, pinyin, provinces, and the Parcel constructor reads them back in that same order.
 * provinces starts as an empty list, so load() can add to it without a null check.
 */
package cn.com.broadlink.unify.app.family.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for one country: its name, code, the spelling it is sorted and searched by,
 * and the provinces under it (empty when the data has none).
 */
public class CountryInfo implements Parcelable {

    private String country;

    private String code;

    private String pinyin;

    /**
     * If a null list is set through setProvinces, writeTypedList writes a null marker, and after
     * unparceling the field is null rather than empty.
     */
    private List<ProvincesInfo> provinces = new ArrayList<>();

    public CountryInfo() {
    }

    protected CountryInfo(Parcel in) {
        this.country = in.readString();
        this.code = in.readString();
        this.pinyin = in.readString();
        // Replaces the initial empty list; each ProvincesInfo is rebuilt through its own CREATOR.
        this.provinces = in.createTypedArrayList(ProvincesInfo.CREATOR);
    }

    public static final Creator<CountryInfo> CREATOR = new Creator<CountryInfo>() {
        @Override
        public CountryInfo createFromParcel(Parcel source) {
            return new CountryInfo(source);
        }

        @Override
        public CountryInfo[] newArray(int size) {
            return new CountryInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.country);
        dest.writeString(this.code);
        dest.writeString(this.pinyin);
        dest.writeTypedList(this.provinces);
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Returns the held list itself, which load() adds to directly.
     */
    public List<ProvincesInfo> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvincesInfo> provinces) {
        this.provinces = provinces;
    }
}
