/*
 * Holds one scene timer both as an ORMLite row in the "SceneTimer" table and as an Android
 * Parcelable, so the same object can be stored locally and passed between components. The job id
 * is the primary key and the only field used by equals and hashCode. Endpoint ids are kept in one
 * comma-joined column, and the array getter and setter convert to and from that string.
 * writeToParcel and the Parcel constructor must keep the same field order, or a rebuilt timer gets
 * values shifted into the wrong fields.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.db.data;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.unify.libs.data_logic.scene2.db.SceneTimerDao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

/**
 * ORMLite reads this table through SceneTimerDao rather than a generic DAO.
 */
@DatabaseTable(tableName = "SceneTimer", daoClass = SceneTimerDao.class)
public class SceneTimerDB implements Parcelable {

    /**
     * Primary key: saving a timer with an existing jobId updates that row, and equality relies on
     * this value alone.
     */
    @DatabaseField(id = true)
    private String jobId;

    @DatabaseField
    private String familyId;
    @DatabaseField
    private String userid;
    @DatabaseField
    private int type;
    @DatabaseField
    private String name;
    @DatabaseField
    private String modeName;
    @DatabaseField
    private String pushUrl;
    @DatabaseField
    private boolean enable;
    @DatabaseField
    private String weekdays;
    @DatabaseField
    private String time;
    @DatabaseField
    private String zone;
    @DatabaseField
    private String action;
    /**
     * Stored as one string such as "a,b,c"; callers should go through the array getter and setter
     * instead of building it by hand.
     */
    @DatabaseField
    private String endpointIdStringArray;

    @DatabaseField
    private String extern;

    public SceneTimerDB() {
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    /**
     * Splits the stored string on commas, so "a,b,c" comes back as three elements; a column that
     * was never set (null) gives an empty array rather than null.
     */
    public String[] getEndpointIdStringArray() {
        if (endpointIdStringArray == null) {
            return new String[0];
        }
        return endpointIdStringArray.split(",");
    }

    /**
     * Joins the ids with commas and no trailing separator, so {"a","b"} is stored as "a,b" and an
     * empty array as "". The array must not be null, because its length is read at once.
     */
    public void setEndpointIdStringArray(String[] endpointIds) {
        StringBuilder endpointIdStringArray = new StringBuilder();
        if (endpointIds.length > 0) {
            endpointIdStringArray.append(endpointIds[0]);
            for (int i = 1; i < endpointIds.length; i++) {
                endpointIdStringArray.append(",").append(endpointIds[i]);
            }
        }
        this.endpointIdStringArray = endpointIdStringArray.toString();
    }

    /**
     * A timer with a null jobId equals only itself, so unsaved timers never match each other in
     * sets or list lookups.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SceneTimerDB)) {
            return false;
        }
        SceneTimerDB mSceneTimerDB = (SceneTimerDB) o;
        if (getJobId() != null) {
            return getJobId().equals(mSceneTimerDB.getJobId());
        }
        return false;
    }

    /**
     * Hashes the jobId alone to stay consistent with equals.
     */
    public int hashCode() {
        return Objects.hash(getJobId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order the Parcel constructor expects; a field added to one
     * side must be added at the same position on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jobId);
        dest.writeString(this.familyId);
        dest.writeString(this.userid);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.modeName);
        dest.writeString(this.pushUrl);
        // Parcel has no boolean write here, so enable goes out as a byte of 1 or 0.
        dest.writeByte((byte) (this.enable ? 1 : 0));
        dest.writeString(this.weekdays);
        dest.writeString(this.time);
        dest.writeString(this.zone);
        dest.writeString(this.action);
        dest.writeString(this.endpointIdStringArray);
        dest.writeString(this.extern);
    }

    /**
     * Sets only the name; every other field keeps its Java default until a setter is called.
     */
    public SceneTimerDB(String name) {
        this.name = name;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    public SceneTimerDB(Parcel in) {
        this.jobId = in.readString();
        this.familyId = in.readString();
        this.userid = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
        this.modeName = in.readString();
        this.pushUrl = in.readString();
        this.enable = in.readByte() != 0;
        this.weekdays = in.readString();
        this.time = in.readString();
        this.zone = in.readString();
        this.action = in.readString();
        this.endpointIdStringArray = in.readString();
        this.extern = in.readString();
    }

    /**
     * Android uses this creator to rebuild timers and timer arrays from a Parcel.
     */
    public static final Creator<SceneTimerDB> CREATOR = new Creator<SceneTimerDB>() {
        @Override
        public SceneTimerDB createFromParcel(Parcel source) {
            return new SceneTimerDB(source);
        }

        @Override
        public SceneTimerDB[] newArray(int size) {
            return new SceneTimerDB[size];
        }
    };

    public String getExtern() {
        return extern;
    }

    public void setExtern(String extern) {
        this.extern = extern;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
