/*
 * Request body for the room edit call, holding a list of rooms that each carry an action string.
 */
package cn.com.broadlink.unify.libs.data_logic.room.service.data;

import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.util.List;

public class ParamEditRoom {

    private List<EditRoomInfo> manageinfo;

    public List<EditRoomInfo> getManageinfo() {
        return manageinfo;
    }

    public void setManageinfo(List<EditRoomInfo> manageinfo) {
        this.manageinfo = manageinfo;
    }


    public static class EditRoomInfo extends BLRoomInfo{
        private String action;

        public EditRoomInfo(){
        }

        /**
         * Copies only the room id, name, type and order, so fields such as the family id stay
         * unset on the new object.
         */
        public EditRoomInfo(BLRoomInfo info){
            setRoomid(info.getRoomid());
            setName(info.getName());
            setType(info.getType());
            setOrder(info.getOrder());
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }
}
