package cn.com.broadlink.unify.app.product.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A home Wi-Fi network the user entered: SSID, password, the scan's capabilities string and the
 * security type the AP config sends to the device. Saved as JSON in the bl_wifi_info preferences
 * and passed between the add-device screens as INTENT_WIFI.
 */
public class BLWifiInfo implements Parcelable {

    private String ssid;
    private String password;
    private String capabilities;
    private int    type;

    public BLWifiInfo() {
    }

    public BLWifiInfo(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    protected BLWifiInfo(Parcel in) {
        ssid = in.readString();
        password = in.readString();
        capabilities = in.readString();
        type = in.readInt();
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeString(password);
        dest.writeString(capabilities);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BLWifiInfo> CREATOR = new Creator<BLWifiInfo>() {
        @Override
        public BLWifiInfo createFromParcel(Parcel in) {
            return new BLWifiInfo(in);
        }

        @Override
        public BLWifiInfo[] newArray(int size) {
            return new BLWifiInfo[size];
        }
    };
}
