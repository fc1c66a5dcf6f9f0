/*
 * Plain mutable row holder with no logic. Every field stays null, or 0 for order, until its setter
 * is called.
 */
package cn.com.broadlink.unify.app.device_group.data;

/**
 * One row of the group member list: a room title (roomId only) or a device of that room.
 * checkStatus is "1" for a chosen device, "0" for one that can be chosen, "-1" for one that
 * cannot; order is the place of a chosen device in the group.
 */
public class DeviceGroupSelectData {
    private String did;
    private String pid;
    private String roomId;
    /**
     * Kept as a string rather than an int or boolean, so callers must compare it with the string
     * values "1", "0" and "-1".
     */
    private String checkStatus;
    /**
     * Starts at 0 until set, so 0 alone does not tell a chosen device from an unset one.
     */
    private int order;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
