/*
 * Holds one family record, stored as a row of the FamilyInfo table through FamilyInfoDao and
 * passed between Android components as a Parcelable. Some getters rewrite the raw values: city and
 * province codes equal to "Other areas" read as null, certain names read as a fixed label, and an
 * empty master falls back to createuser. Parceling and ORMLite work on the fields directly, so the
 * raw values survive both. The extend string holds JSON, which getExtendInfo and setExtendInfo
 * convert to and from BLFamilyExtendInfo with fastjson.
 */
package cn.com.broadlink.unify.libs.data_logic.family.db.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.family.db.dao.FamilyInfoDao;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "FamilyInfo", daoClass = FamilyInfoDao.class)
public class BLFamilyInfo implements Parcelable {
    /**
     * familyId is the primary key, so createOrUpdate and queryForId match on it.
     */
    @DatabaseField(id = true)
    private String familyId;
    @DatabaseField()
    private String createuser;
    @DatabaseField()
    private String name;
    @DatabaseField()
    private String description;
    @DatabaseField()
    private int familylimit;
    @DatabaseField()
    private String countryCode;
    @DatabaseField()
    private String provinceCode;
    @DatabaseField()
    private String cityCode;
    @DatabaseField()
    private String icon;
    @DatabaseField()
    private String createTime;
    @DatabaseField()
    private String master;
    @DatabaseField()
    private String extend;


    public BLFamilyInfo() {
    }

    /**
     * Reads in exactly the order that writeToParcel writes; adding or moving a field must change
     * both, or later values shift.
     */
    public BLFamilyInfo(Parcel in) {
        this.familyId = in.readString();
        this.createuser = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.familylimit = in.readInt();
        this.countryCode = in.readString();
        this.provinceCode = in.readString();
        this.cityCode = in.readString();
        this.icon = in.readString();
        this.createTime = in.readString();
        this.master = in.readString();
        this.extend = in.readString();
    }

    /**
     * CREATOR lets Android rebuild single instances and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<BLFamilyInfo> CREATOR = new Creator<BLFamilyInfo>() {
        @Override
        public BLFamilyInfo createFromParcel(Parcel source) {
            return new BLFamilyInfo(source);
        }

        @Override
        public BLFamilyInfo[] newArray(int size) {
            return new BLFamilyInfo[size];
        }
    };

    public String getCityCode() {
        // A stored "Other areas" returns null, while any other value, including null, is returned
        // as stored.
        return "Other areas".equals(cityCode) ? null : cityCode;
    }

    /**
     * Never returns null: an empty extend and a parse failure, which is logged, both give a fresh
     * default BLFamilyExtendInfo. Edits to that result are not saved until it is passed to
     * setExtendInfo.
     */
    public BLFamilyExtendInfo getExtendInfo() {
        try {
            if (!TextUtils.isEmpty(getExtend())) {
                return JSON.parseObject(getExtend(), BLFamilyExtendInfo.class);
            }
        } catch (Exception e) {
            BLLogUtils.e("BLEndpointInfo", e.getMessage(), e);
        }
        return new BLFamilyExtendInfo();
    }

    // Default-prefixed or overly long names are shown as a generic name
    public String getName() {
        // Example: "Acme_01" or a 15-character name reads as "My home", a 14-character name is
        // kept, and null stays null.
        return (name != null && (name.startsWith("Acme_") || name.length() >= 15)) ? "My home" : name;
    }

    public String getProvinceCode() {
        return "Other areas".equals(provinceCode) ? null : provinceCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; raw fields are written, so the getter
        // rewrites do not apply here.
        dest.writeString(this.familyId);
        dest.writeString(this.createuser);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.familylimit);
        dest.writeString(this.countryCode);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.icon);
        dest.writeString(this.createTime);
        dest.writeString(this.master);
        dest.writeString(this.extend);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateuser() {
        return createuser;
    }

    public String getDescription() {
        return description;
    }

    public String getExtend() {
        return extend;
    }

    public String getFamilyId() {
        return familyId;
    }

    public int getFamilylimit() {
        return familylimit;
    }

    public String getIcon() {
        return icon;
    }

    public String getMaster() {
        // A null or empty master yields createuser instead.
        return TextUtils.isEmpty(master) ? createuser : master;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateuser(String createuser) {
        this.createuser = createuser;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setExtendInfo(BLFamilyExtendInfo extendInfo) {
        // A null argument is ignored and leaves the current extend string in place.
        if (extendInfo != null) {
            setExtend(JSON.toJSONString(extendInfo));
        }
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilylimit(int familylimit) {
        this.familylimit = familylimit;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
