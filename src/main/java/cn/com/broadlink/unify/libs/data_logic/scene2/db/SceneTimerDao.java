/*
 * ORMLite DAO for SceneTimerDB rows keyed by a String id, which deleteScene treats as the jobId.
 * Family queries filter on the familyId column; family deletion and list insertion each run in one
 * transaction, so a failure rolls back the whole batch.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class SceneTimerDao extends BaseDaoImpl<SceneTimerDB, String> {
    public SceneTimerDao(AppDBHelper helper) throws SQLException {
        super(helper.getConnectionSource(), SceneTimerDB.class);
    }

    public SceneTimerDao(ConnectionSource connectionSource, Class<SceneTimerDB> dataClass)
            throws SQLException {
        super(connectionSource, dataClass);
    }

    public void deleteFamilyScene(final String familyId) throws SQLException {
        // Querying and deleting inside one transaction means a failed delete leaves all of the
        // family's rows in place.
        TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
            @Override
            public Void call() throws SQLException {
                List<SceneTimerDB> sceneTimerDBList = querySceneList(familyId);
                for (SceneTimerDB sceneTimerDB : sceneTimerDBList) {
                    deleteScene(sceneTimerDB.getJobId());
                }
                return null;
            }
        });
    }

    public void deleteScene(String jobId) throws SQLException {
        deleteById(jobId);
    }

    public void deleteSceneList(List<String> jobIds) throws SQLException {
        // Removes all ids in one statement; ids with no row are passed over.
        deleteIds(jobIds);
    }

    public List<SceneTimerDB> querySceneList(String familyId) throws SQLException {
        QueryBuilder<SceneTimerDB, String> queryBuilder = queryBuilder();
        // The string must match the column name of the family id field in SceneTimerDB.
        queryBuilder.where().eq("familyId", familyId);
        PreparedQuery<SceneTimerDB> preparedQuery = queryBuilder.prepare();
        return query(preparedQuery);
    }

    public void insertSceneList(final List<SceneTimerDB> sceneInfoList) throws SQLException {

        TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
            @Override
            public Void call() throws SQLException {
                for (SceneTimerDB info : sceneInfoList) {
                    // createOrUpdate updates a row whose id already exists instead of failing on a
                    // duplicate key, so inserting an overlapping list does not throw.
                    upsertScene(info);
                }
                return null;
            }
        });

    }

    public void upsertScene(SceneTimerDB sceneInfo) throws SQLException {
        createOrUpdate(sceneInfo);
    }

}
