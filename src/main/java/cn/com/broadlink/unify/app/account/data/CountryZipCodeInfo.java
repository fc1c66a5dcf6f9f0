/*
 * Country entry holding a name, country code, area code, pinyin, lid and a limit flag, passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order, five strings then an int, or values land in the wrong fields. CREATOR
 * rebuilds entries through that constructor, while the no-argument constructor and setters fill
 * entries built in code.
 */
package cn.com.broadlink.unify.app.account.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryZipCodeInfo implements Parcelable {
    private String countryName;     //国家名称
    private String countryCode;      //国家编码
    private String countryAreaCode; //区号
    private String pinyin;
    private String lid;
    /**
     * Kept as a boolean but written to the parcel as the int 1 for true and 0 for false.
     */
    private boolean islimit;


    public CountryZipCodeInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, country code, area code, pinyin, lid,
     * then the flag.
     */
    public CountryZipCodeInfo( Parcel in ) {
        countryName = in.readString();
        countryCode = in.readString();
        countryAreaCode = in.readString();
        pinyin = in.readString();
        lid = in.readString();
        // Only 1 becomes true; 0 or any other int read back becomes false.
        islimit = in.readInt() == 1;
    }

    /**
     * The Parcelable contract requires this; Android uses it to recreate entries and typed arrays
     * when unparcelling.
     */
    public static final Parcelable.Creator<CountryZipCodeInfo> CREATOR = new Parcelable.Creator<CountryZipCodeInfo>() {
        @Override public CountryZipCodeInfo createFromParcel( Parcel in ) {
            return new CountryZipCodeInfo(in);
        }

        @Override public CountryZipCodeInfo[] newArray( int size ) {
            // Only the size is set; every slot of the new array starts as null.
            return new CountryZipCodeInfo[size];
        }
    };

    @Override public int describeContents() {
        // 0 reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString(countryName);
        dest.writeString(countryCode);
        dest.writeString(countryAreaCode);
        dest.writeString(pinyin);
        dest.writeString(lid);
        dest.writeInt(islimit ? 1 : 0);
    }

    public String getCountryAreaCode() {
        return countryAreaCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLid() {
        return lid;
    }

    public String getPinyin() {
        return pinyin;
    }

    public boolean isIslimit() {
        return islimit;
    }

    public void setCountryAreaCode(String countryAreaCode) {
        this.countryAreaCode = countryAreaCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setIslimit(boolean islimit) {
        this.islimit = islimit;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
