// Stand-in for the account SDK's cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult:
// the logged-in user's phone, email and country.
package cn.com.broadlink.account.result;

import android.os.Parcel;

import cn.com.broadlink.base.BLBaseResult;

public class BLGetUserPhoneAndEmailResult extends BLBaseResult {

    private String phone;
    private String email;
    private String country;

    public BLGetUserPhoneAndEmailResult() {
    }

    protected BLGetUserPhoneAndEmailResult(Parcel in) {
        super(in);
        phone = in.readString();
        email = in.readString();
        country = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(country);
    }

    public static final Creator<BLGetUserPhoneAndEmailResult> CREATOR = new Creator<BLGetUserPhoneAndEmailResult>() {
        @Override
        public BLGetUserPhoneAndEmailResult createFromParcel(Parcel in) {
            return new BLGetUserPhoneAndEmailResult(in);
        }

        @Override
        public BLGetUserPhoneAndEmailResult[] newArray(int size) {
            return new BLGetUserPhoneAndEmailResult[size];
        }
    };

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
}
