/*
 * Wraps SceneTimerDao calls for the scene timer table, making a fresh DAO over the helper's
 * connection for each call and printing and swallowing any SQLException. Callers never see
 * database errors: write methods just do nothing, the lookup returns null and the family list
 * comes back empty. The static init and dropTable create and remove the table on a given
 * connection source.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.db.BaseDBHelper;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBSceneHelper2 extends BaseDBHelper {

    public void createOrUpdateScene(final SceneTimerDB sceneInfo) {
        try {
            new SceneTimerDao(getHelper()).createOrUpdate(sceneInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteSceneByFamily(String familyId) {
        try {
            new SceneTimerDao(getHelper()).deleteFamilyScene(familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteSceneById(String sceneId) {
        try {
            new SceneTimerDao(getHelper()).deleteScene(sceneId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteSceneList(List<String> jobIds) {
        try {
            new SceneTimerDao(getHelper()).deleteSceneList(jobIds);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public SceneTimerDB getSceneInfoBySceneId(String sceneId) {
        try {
            // The DAO's id is the jobId, so sceneId is matched against jobId.
            return new SceneTimerDao(getHelper()).queryForId(sceneId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void insertSceneList(List<SceneTimerDB> sceneInfoList) {

        try {
            new SceneTimerDao(getHelper()).insertSceneList(sceneInfoList);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public List<SceneTimerDB> sceneListInFamily(String familyId) {
        // Rows are copied into a list made up front, so a failed query yields an empty list, not
        // null.
        List<SceneTimerDB> sceneTimerDBList = new ArrayList<>();
        try {
            sceneTimerDBList.addAll(new SceneTimerDao(getHelper()).querySceneList(familyId));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return sceneTimerDBList;
    }

    public DBSceneHelper2(Class<? extends AppDBHelper> helperClass) {
        super(helperClass);
    }

    public static void dropTable(ConnectionSource connectionSource) throws SQLException {
        // The true flag makes ORMLite ignore errors, such as the table not existing.
        TableUtils.dropTable(connectionSource, SceneTimerDB.class, true);
    }

    public static void init(ConnectionSource connectionSource) throws SQLException {
        // Leaves an existing table and its rows as they are.
        TableUtils.createTableIfNotExists(connectionSource, SceneTimerDB.class);
    }
}
