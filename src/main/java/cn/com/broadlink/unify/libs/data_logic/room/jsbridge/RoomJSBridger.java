/*
 * Looks up a room by id in the local cache through BLRoomDataManager and renders it as a JSON
 * string with roomId and name for the H5 side.
 */
package cn.com.broadlink.unify.libs.data_logic.room.jsbridge;

import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.h5_bridge.IRoomJSBridger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the H5 pages' room question from the cached rooms.
 */
public class RoomJSBridger implements IRoomJSBridger {

    @Override
    public String roomInfo(String roomId) {
        BLRoomInfo info = new BLRoomDataManager().roomInfo(roomId);
        JSONObject object = new JSONObject();
        // An unknown id gives null, which yields the empty object "{}" instead of an error, so the
        // page has to test for roomId.
        if (info != null) {
            try {
                object.put("roomId", info.getRoomid());
                object.put("name", info.getName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object.toString();
    }
}
