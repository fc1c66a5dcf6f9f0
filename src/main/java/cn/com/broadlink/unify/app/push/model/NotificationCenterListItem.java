/*
 * A mutable holder that NotificationCenterPresenter fills from a cached endpoint and its latest
 * push record, and that NotificationCenterListAdapter reads to draw a row.
 */
package cn.com.broadlink.unify.app.push.model;

/**
 * One row of the notification centre: a device with its latest message and unread count.
 */
public class NotificationCenterListItem {

    /**
     * The device id. The presenter looks up this key in the unread-count JSON, so it has to match
     * the id the push server uses.
     */
    private String did;
    private String deviceName;
    private String roomName;
    private String icon;
    private String lastContent;
    private String lastTime;
    /**
     * Starts at 0, and stays 0 when the unread query fails or lacks this id; the adapter hides the
     * badge at 0.
     */
    private int unreadCount;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
