/*
 * Serves both as the ORMLite row of table RoomInfo, with RoomInfoDao as its DAO, and as a
 * Parcelable for passing a room between Android components. writeToParcel and the Parcel
 * constructor handle the six fields in the order they are declared, with strings and ints mixed.
 * ORMLite needs the public no-argument constructor to build the rows it reads.
 */
package cn.com.broadlink.unify.libs.data_logic.room.db.data;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.unify.libs.data_logic.room.db.dao.RoomInfoDao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A room of a family, keyed by roomid, as the cloud sends it and as it is cached.
 */
@DatabaseTable(tableName = "RoomInfo", daoClass = RoomInfoDao.class)
public class BLRoomInfo implements Parcelable {

    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<BLRoomInfo> CREATOR = new Creator<BLRoomInfo>() {
        @Override
        public BLRoomInfo createFromParcel(Parcel in) {
            return new BLRoomInfo(in);
        }

        @Override
        public BLRoomInfo[] newArray(int size) {
            return new BLRoomInfo[size];
        }
    };

    /**
     * id = true makes roomid the primary key, so the table holds at most one row per roomid.
     */
    @DatabaseField(id = true)
    private String roomid;
    @DatabaseField
    private String name;
    @DatabaseField
    private int type;
    /**
     * order is stored as given; nothing here keeps it unique or within a range.
     */
    @DatabaseField
    private int order;
    /**
     * familyId ties the row to its family; nothing here checks that it is set.
     */
    @DatabaseField
    private String familyId;
    @DatabaseField
    private String createTime;

    public BLRoomInfo() {
    }

    /**
     * Must follow writeToParcel exactly. Reading order before type would swap the two ints
     * silently, because both are plain ints.
     */
    protected BLRoomInfo(Parcel in) {
        roomid = in.readString();
        name = in.readString();
        type = in.readInt();
        order = in.readInt();
        familyId = in.readString();
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomid);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(order);
        dest.writeString(familyId);
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
