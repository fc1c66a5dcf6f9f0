/*
 * Carries a room list through an event bus to subscribers; the constructor and setter store the
 * list reference itself, so the sender and every receiver share one list object.
 */
package cn.com.broadlink.unify.libs.data_logic.room.data;

import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import java.util.List;

/** EventBus message: the room list has changed; roomList is the new list when the sender has it. */
public class MessageRoomListInfo {
    private List<BLRoomInfo> roomList;

    public MessageRoomListInfo(List<BLRoomInfo> roomList) {
        this.roomList = roomList;
    }

    public List<BLRoomInfo> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<BLRoomInfo> roomList) {
        this.roomList = roomList;
    }
}
