/*
 * Gives typed access to the room table in the app database. The static init and dropTable methods
 * manage the BLRoomInfo table itself. Each instance method creates a RoomInfoDao on the helper
 * from BaseDBHelper, runs one operation, and catches SQLException by printing the stack trace.
 * Failures therefore never reach callers: a lookup returns null, a list query returns an empty
 * list, and a write does nothing. The manager relies on this and calls these methods without
 * checks.
 */
package cn.com.broadlink.unify.libs.data_logic.room.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.db.BaseDBHelper;
import cn.com.broadlink.unify.libs.data_logic.room.db.dao.RoomInfoDao;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBRoomHelper extends BaseDBHelper {

    public DBRoomHelper(Class<? extends AppDBHelper> helperClass) {
        super(helperClass);
    }

    public static void init(ConnectionSource connectionSource) throws SQLException {
        // Creating only when absent lets init run on every database open without failing on an
        // existing table.
        TableUtils.createTableIfNotExists(connectionSource, BLRoomInfo.class);
    }

    public static void dropTable(ConnectionSource connectionSource) throws SQLException {
        // The true flag tells ORMLite to ignore errors, such as a missing table, while dropping.
        TableUtils.dropTable(connectionSource, BLRoomInfo.class, true);
    }

    public BLRoomInfo roomInfo(String roomId) {
        BLRoomInfo roomInfo = null;
        try {
            RoomInfoDao deviceDao = new RoomInfoDao(getHelper());
            // queryForId yields null when no row has this id.
            roomInfo = deviceDao.queryForId(roomId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return roomInfo;
    }

    public void updateAllRoom(List<BLRoomInfo> roomList, String familyId) {
        // A null list is a no-op, so a response that carries no rooms writes nothing.
        if (null == roomList) {
            return;
        }
        try {
            RoomInfoDao deviceDao = new RoomInfoDao(getHelper());
            deviceDao.updateAllRoom(roomList, familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteFamilyRooms(String familyId) {
        try {
            RoomInfoDao deviceDao = new RoomInfoDao(getHelper());
            deviceDao.deleteFamilyRooms(familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteRoom(String roomId) {
        try {
            RoomInfoDao deviceDao = new RoomInfoDao(getHelper());
            deviceDao.deleteById(roomId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each room is deleted through the single-id method with its own try, so one failure does not
     * stop the rest.
     */
    public void deleteRoom(List<BLRoomInfo> roomList) {
        if (null == roomList) {
            return;
        }
        for (BLRoomInfo info : roomList) {
            deleteRoom(info.getRoomid());
        }
    }

    public void createRoom(BLRoomInfo roomInfo, String familyId) {
        try {
            // The caller's object is stamped with the family id before it is saved.
            roomInfo.setFamilyId(familyId);
            RoomInfoDao deviceDao = new RoomInfoDao(getHelper());
            // createOrUpdate inserts a new row or overwrites the one with the same id, so adding
            // an already cached room replaces it.
            deviceDao.createOrUpdate(roomInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateRoomInfo(BLRoomInfo roomInfo) {
        try {
            RoomInfoDao deviceDao = new RoomInfoDao(getHelper());
            deviceDao.createOrUpdate(roomInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<BLRoomInfo> familyRoomList(String familyId) {
        // The empty list is what callers get back when the query throws.
        List<BLRoomInfo> roomList = new ArrayList<>();
        try {
            RoomInfoDao deviceDao = new RoomInfoDao(getHelper());
            roomList = deviceDao.familyRoomList(familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return roomList;
    }

    public List<BLRoomInfo> familyRoomListOrderByCreatTime(String familyId) {
        List<BLRoomInfo> roomList = new ArrayList<>();
        try {
            RoomInfoDao deviceDao = new RoomInfoDao(getHelper());
            roomList = deviceDao.familyRoomListOrderByCreatTime(familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return roomList;
    }
}
