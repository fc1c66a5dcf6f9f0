/*
 * Stores and reads cached room records through ORMLite, keyed by a String id, with every query and
 * delete limited to one familyId value. Reads return a family's rooms either by ascending order or
 * newest first, and updateAllRoom writes a whole list in one transaction after stamping each
 * record with the family id.
 */
package cn.com.broadlink.unify.libs.data_logic.room.db.dao;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class RoomInfoDao extends BaseDaoImpl<BLRoomInfo, String> {

    public RoomInfoDao(AppDBHelper helper) throws SQLException {
        super(helper.getConnectionSource(), BLRoomInfo.class);
    }

    public List<BLRoomInfo> familyRoomList(String familyId) throws SQLException {
        QueryBuilder<BLRoomInfo, String> builder = queryBuilder();
        // An unknown family id matches no rows, so the result is an empty list rather than an
        // error.
        builder.where().eq("familyId", familyId);
        // Ascending sort on the "order" column, so a room with order 0 comes before one with order
        // 3.
        builder.orderBy("order", true);
        return query(builder.prepare());
    }

    public List<BLRoomInfo> familyRoomListOrderByCreatTime(String familyId) throws SQLException {
        QueryBuilder<BLRoomInfo, String> builder = queryBuilder();
        builder.where().eq("familyId", familyId);
        builder.orderBy("createTime", false);
        return query(builder.prepare());
    }

    public void deleteFamilyRooms(String familyId) throws SQLException {
        DeleteBuilder<BLRoomInfo, String> builder = deleteBuilder();
        builder.where().eq("familyId", familyId);
        delete(builder.prepare());
    }

    public RoomInfoDao(ConnectionSource connectionSource, Class<BLRoomInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public void updateAllRoom(final List<BLRoomInfo> list,final String familyID) throws SQLException {
        // ORMLite rolls the transaction back if any createOrUpdate throws, so a partly written
        // list is not kept.
        TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
            @Override
            public Void call() throws SQLException {
                for (BLRoomInfo info : list) {
                    // The caller's objects are changed in place. Existing ids are updated and new
                    // ones inserted, and stored rooms missing from the list are left untouched.
                    info.setFamilyId(familyID);
                    createOrUpdate(info);
                }
                return null;
            }
        });
    }
}
