/*
 * Carries a product between Android components through Parcel: writeToParcel writes the seven
 * strings in one fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order. The public no-argument constructor serves code that fills the fields through
 * the setters instead.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product of the catalogue: its product id, name, model, icon, protocol, the product id of the
 * app it maps to and its profile JSON.
 */
public class ProductInfo implements Parcelable {
    /**
     * Android finds this factory by name when unparcelling, so it must stay public, static, final
     * and named CREATOR; newArray only allocates, leaving every slot null.
     */
    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel in) {
            return new ProductInfo(in);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };

    private String pid;
    private String name;
    private String model;
    private String shortcuticon;
    private String protocol;
    private String mappid;
    /**
     * Kept as a raw string; nothing in this class parses or checks it.
     */
    private String profile;

    public ProductInfo() {
    }

    /**
     * The reads must match writeToParcel field for field, because a parcel holds no field names.
     * For example, swapping the name and model reads would show the model as the name without any
     * error, and every later field shifts if one read is skipped.
     */
    protected ProductInfo(Parcel in) {
        pid = in.readString();
        name = in.readString();
        model = in.readString();
        shortcuticon = in.readString();
        protocol = in.readString();
        mappid = in.readString();
        profile = in.readString();
    }

    /**
     * flags is ignored because only strings are written; a null field goes in as null and comes
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(name);
        dest.writeString(model);
        dest.writeString(shortcuticon);
        dest.writeString(protocol);
        dest.writeString(mappid);
        dest.writeString(profile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getShortcuticon() {
        return shortcuticon;
    }

    public void setShortcuticon(String shortcuticon) {
        this.shortcuticon = shortcuticon;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getMappid() {
        return mappid;
    }

    public void setMappid(String mappid) {
        this.mappid = mappid;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
