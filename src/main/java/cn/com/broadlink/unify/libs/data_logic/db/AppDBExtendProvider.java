/*
 * Gives the shared database the app's table helpers: dbs passes the connection to each helper's
 * init, clearDB asks each to drop its table, and both walk the helpers in the same order.
 */
package cn.com.broadlink.unify.libs.data_logic.db;

import cn.com.broadlink.tool.libs.common.db.IDBExtendProvider;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.DBFamilyHelper;
import cn.com.broadlink.unify.libs.data_logic.room.db.DBRoomHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.DBSceneHelper;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.DBSceneHelper2;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * The app's tables in AppDBHelper's database: devices (with groups and shares), families, rooms
 * and both kinds of scenes. Handed to BLDBCreateHelper at start-up, before the database is opened.
 */
public class AppDBExtendProvider implements IDBExtendProvider {

    @Override
    public int dbVersion() {
        return 0;
    }

    @Override
    public void dbs(ConnectionSource cs) throws SQLException {
        // Nothing here catches a SQLException, so a failure in one init skips the later helpers
        // and reaches the caller.
        DBEndpointHelper.init(cs);
        DBFamilyHelper.init(cs);
        DBRoomHelper.init(cs);
        DBSceneHelper.init(cs);
        DBSceneHelper2.init(cs);
    }

    @Override
    public void clearDB(ConnectionSource cs) {
        try {
            DBEndpointHelper.dropTable(cs);
            DBFamilyHelper.dropTable(cs);
            DBRoomHelper.dropTable(cs);
            DBSceneHelper.dropTable(cs);
            DBSceneHelper2.dropTable(cs);
        } catch (SQLException e) {
            // A failed drop is only printed, so the tables after it stay and the caller gets no
            // sign of the failure.
            e.printStackTrace();
        }
    }
}
