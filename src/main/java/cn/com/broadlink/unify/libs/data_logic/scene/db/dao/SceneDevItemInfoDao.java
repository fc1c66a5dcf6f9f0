/*
 * ORMLite DAO for the command rows of scenes, keyed by a String id and grouped by the sceneId
 * column. Rows are deleted and queried by scene. A scene's whole command list is replaced in one
 * transaction: the old rows are deleted first, then each new row is stamped with the scene id and
 * saved. SceneInfoDao builds one of these on its own connection source whenever a scene is saved
 * or deleted.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.db.dao;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class SceneDevItemInfoDao extends BaseDaoImpl<SceneDevItemInfo, String> {

    /**
     * Builds the DAO from an AppDBHelper's connection source. The second constructor serves
     * SceneInfoDao, which already holds a connection source.
     */
    public SceneDevItemInfoDao(AppDBHelper helper) throws SQLException {
        super(helper.getConnectionSource(), SceneDevItemInfo.class);
    }

    public SceneDevItemInfoDao(ConnectionSource connectionSource, Class<SceneDevItemInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }


    public void  deteSceneCmdList(String sceneId) throws SQLException {
        DeleteBuilder<SceneDevItemInfo, String> deleteBuilder = deleteBuilder();
        // Matches on the column named "sceneId"; a scene with no rows deletes nothing.
        deleteBuilder.where().eq("sceneId",sceneId);
        delete(deleteBuilder.prepare());
    }


    public void createOrUpdateSceneCmdList(final List<SceneDevItemInfo> cmdList, final String sceneId) throws SQLException {
        TransactionManager.callInTransaction(connectionSource,
                new Callable<Void>() {
                    public Void call() throws SQLException {
                        //删除过时数据
                        deteSceneCmdList(sceneId);
                        // A null or empty cmdList leaves the scene with no command rows after the
                        // delete above.
                        if(cmdList!=null){
                            for (SceneDevItemInfo sceneDevItemInfo : cmdList) {
                                // Overwrites each item's scene id, so every saved row belongs to
                                // the scene being saved whatever the incoming objects held.
                                sceneDevItemInfo.setSceneId(sceneId);
                                createOrUpdate(sceneDevItemInfo);
                            }
                        }
                        return null;
                    }
                });
    }

    public List<SceneDevItemInfo> querySceneCmdList(String secenId) throws SQLException {
        QueryBuilder<SceneDevItemInfo, String> builder = queryBuilder();
        builder.where().eq("sceneId",secenId);
        // Ascending by the order column, so the list follows each row's order value, smallest
        // first.
        builder.orderBy("order",true);
        return query(builder.prepare());
    }

}
