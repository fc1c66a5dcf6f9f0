/*
 * Wraps a family's room list as one body; the list of BLRoomInfo is stored by reference and is
 * null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.room.service.data;

import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import java.util.List;

public class DataFamilyRoom {
    private List<BLRoomInfo> roomList;

    public List<BLRoomInfo> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<BLRoomInfo> roomList) {
        this.roomList = roomList;
    }
}
