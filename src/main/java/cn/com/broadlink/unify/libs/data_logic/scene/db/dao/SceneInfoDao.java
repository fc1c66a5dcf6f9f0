/*
 * ORMLite DAO for scene rows, keyed by scene id and filtered by familyId, which also keeps each
 * scene's command rows in SceneDevItemInfoDao in step. Saving a scene writes its row and then
 * replaces its command list; deleting a scene removes its row and then its commands. The list and
 * family operations loop over these single-scene calls. deleteFamilyScene, deleteSceneList and
 * insertSceneList wrap that loop in one transaction, so a failure undoes the whole batch.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.db.dao;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneInfo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SceneInfoDao extends BaseDaoImpl<BLSceneInfo, String> {

    public SceneInfoDao(AppDBHelper helper) throws SQLException {
        super(helper.getConnectionSource(), BLSceneInfo.class);
    }

    public SceneInfoDao(ConnectionSource connectionSource, Class<BLSceneInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Changes the passed DataSceneInfo by setting its familyId before it is saved.
     */
    public void createOrUpdate(DataSceneInfo sceneInfo, String familyId)
            throws SQLException {
        sceneInfo.setFamilyId(familyId);
        // Calls the base createOrUpdate(BLSceneInfo), which inserts or updates by scene id. The
        // command list is then replaced, and a null getScenedev() leaves the scene with no
        // commands.
        createOrUpdate(sceneInfo);
        // Each call creates a new command DAO that shares this DAO's connection source.
        SceneDevItemInfoDao cmdDao = new SceneDevItemInfoDao(connectionSource, SceneDevItemInfo.class);
        cmdDao.createOrUpdateSceneCmdList(sceneInfo.getScenedev(), sceneInfo.getSceneId());
    }

    public void deleteScene(String sceneId) throws SQLException{
        // The scene row goes first, then its commands. If the second delete throws, the scene is
        // gone but its commands remain, unless a caller's transaction rolls back.
        deleteById(sceneId);
        SceneDevItemInfoDao cmdDao = new SceneDevItemInfoDao(connectionSource, SceneDevItemInfo.class);
        cmdDao.deteSceneCmdList(sceneId);
    }

    public List<BLSceneInfo> querySceneList(String familyId) throws SQLException {
        QueryBuilder<BLSceneInfo, String> stringStringQueryBuilder = queryBuilder();
        // Returns every scene of the family with no filtering; an unknown family gives an empty
        // list.
        stringStringQueryBuilder.where().eq("familyId",familyId);
        return query(stringStringQueryBuilder.prepare());
    }

    public void deleteScene(ArrayList<String> scenes) throws SQLException{
        // One command DAO is reused across the loop, and there is no transaction here, unlike
        // deleteSceneList.
        SceneDevItemInfoDao cmdDao = new SceneDevItemInfoDao(connectionSource, SceneDevItemInfo.class);
        for (String sceneId : scenes) {
            deleteById(sceneId);
            cmdDao.deteSceneCmdList(sceneId);
        }
    }


    public void deleteFamilyScene(final String familyId) throws SQLException {
        TransactionManager.callInTransaction(connectionSource,
                new Callable<Void>() {
                    public Void call() throws SQLException {
                        // Reads the family's scenes inside the transaction and deletes each one by
                        // id together with its commands.
                        List<BLSceneInfo> blSceneInfoList = querySceneList(familyId);
                        for (BLSceneInfo blSceneInfo : blSceneInfoList) {
                            deleteScene(blSceneInfo.getSceneId());
                        }
                        return null;
                    }
                });
    }

    /**
     * Same effect as deleteScene(ArrayList) for any List, but all ids are deleted in one
     * transaction.
     */
    public void deleteSceneList(final List<String> sceneInfoList) throws SQLException {
        TransactionManager.callInTransaction(connectionSource,
                new Callable<Void>() {
                    public Void call() throws SQLException {
                        for (String scenedev : sceneInfoList) {
                            deleteScene(scenedev);
                        }
                        return null;
                    }
                });
    }

    public void insertSceneList(final List<DataSceneInfo> sceneInfoList,final String familyId) throws SQLException {
        TransactionManager.callInTransaction(connectionSource,
                new Callable<Void>() {
                    public Void call() throws SQLException {
                        for (DataSceneInfo scenedev : sceneInfoList) {
                            // Each scene gets familyId set and its command rows replaced; a
                            // failure on any scene rolls back all of them.
                            createOrUpdate(scenedev,familyId);
                        }
                        return null;
                    }
                });
    }



}
