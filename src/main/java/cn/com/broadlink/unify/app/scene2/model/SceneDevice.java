/*
 * Holds one device row for scene screens: an endpoint record, the room it belongs to, an offline
 * flag and a selection flag. Instances are built empty and filled through setters, or read back
 * from a Parcel in a fixed field order.
 */
package cn.com.broadlink.unify.app.scene2.model;

import android.os.Parcel;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

public class SceneDevice {
    private BLEndpointInfo info;
    private String         roomName;
    private boolean        offline;
    /**
     * Selection state kept apart from the endpoint record, so it can change without touching that
     * record.
     */
    private boolean        isSelected;

    public BLEndpointInfo getInfo() {
        return info;
    }

    public void setInfo(BLEndpointInfo info) {
        this.info = info;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public SceneDevice() {
    }

    /**
     * Reads the values in the order info, roomName, offline, isSelected. Whoever writes the Parcel
     * must use this same order and write each boolean as one byte, or every later field reads the
     * wrong data.
     */
    public SceneDevice(Parcel in) {
        // The class loader lets the Parcel rebuild a BLEndpointInfo. A parcelable written as null
        // reads back as null.
        info = in.readParcelable(BLEndpointInfo.class.getClassLoader());
        roomName = in.readString();
        // Any nonzero byte counts as true: 1 gives true, 0 gives false.
        offline = in.readByte() != 0;
        isSelected = in.readByte() != 0;
    }
}
