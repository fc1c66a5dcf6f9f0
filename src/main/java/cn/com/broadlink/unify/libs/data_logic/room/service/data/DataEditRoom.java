/*
 * Request body holding the rooms to add, as a list of BLRoomInfo stored by reference; the list is
 * null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.room.service.data;

import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import java.util.List;

public class DataEditRoom {
    private List<BLRoomInfo> addroom;

    public List<BLRoomInfo> getAddroom() {
        return addroom;
    }

    public void setAddroom(List<BLRoomInfo> addroom) {
        this.addroom = addroom;
    }
}
