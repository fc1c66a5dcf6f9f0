/*
 * Gives the scene layer a small facade over two ORMLite tables: scene rows (BLSceneInfo) and their
 * per-device command rows (SceneDevItemInfo). Each instance method builds a fresh SceneInfoDao or
 * SceneDevItemInfoDao from getHelper(), runs one DAO call, and catches SQLException by printing
 * its stack trace. Callers therefore see a failure only as nothing done, a null or an empty list.
 * The static init and dropTable create and remove both tables and, unlike the instance methods,
 * let SQLException reach the caller. Writes that touch both tables go through SceneInfoDao, which
 * keeps command rows in step with scene rows.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.db.BaseDBHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.dao.SceneDevItemInfoDao;
import cn.com.broadlink.unify.libs.data_logic.scene.db.dao.SceneInfoDao;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneInfo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBSceneHelper extends BaseDBHelper {


    /**
     * helperClass goes to BaseDBHelper, and the getHelper() that every method below uses comes
     * from that base.
     */
    public DBSceneHelper(final Class<? extends AppDBHelper> helperClass) {
        super(helperClass);
    }

    /**
     * 新建或保存场景
     * @param familyId
     * @param sceneInfo
     */
    public void createOrUpdateScene(String familyId,DataSceneInfo sceneInfo){
        try {
            SceneInfoDao sceneInfoDao = new SceneInfoDao(getHelper());
            // Sets familyId on sceneInfo itself, writes the scene row, then replaces every command
            // row of that scene with sceneInfo.getScenedev(). The command replace runs in a
            // transaction, but the scene write does not.
            sceneInfoDao.createOrUpdate(sceneInfo,familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * 删除场景
     * @param sceneId
     */
    public void deleteSceneInfo(String sceneId){
        try {
            SceneInfoDao sceneInfoDao = new SceneInfoDao(getHelper());
            // Removes the scene row by id and then its command rows, with no transaction around
            // the two deletes.
            sceneInfoDao.deleteScene(sceneId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * 删除家庭下的所有场景
     * @param familyId
     */
    public void deleteSceneList(String familyId){
        try {
            SceneInfoDao sceneInfoDao = new SceneInfoDao(getHelper());
            // In one transaction, looks up the family's scenes and deletes each one together with
            // its command rows.
            sceneInfoDao.deleteFamilyScene(familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取某一场景信息
     * @param sceneId
     * @return
     */
    public BLSceneInfo getSceneInfoBySceneId(String sceneId){
        try {
            SceneInfoDao sceneInfoDao = new SceneInfoDao(getHelper());
            // Returns null both when no row has this id and when the query throws.
            return sceneInfoDao.queryForId(sceneId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }


   /**
    * Saves every scene of the list under familyId in one transaction, replacing each scene's
    * command rows. Scenes already stored for the family that are not in the list stay in place.
    */
   public void insterSceneList(String familyId,List<DataSceneInfo> sceneInfoList){
       try {
           SceneInfoDao sceneInfoDao = new SceneInfoDao(getHelper());
           sceneInfoDao.insertSceneList(sceneInfoList,familyId);
       } catch (SQLException e) {
           e.printStackTrace();
       }
   }


    /**
     * 获取场景命令列表
     * @param sceneId
     * @return
     */
    public List<SceneDevItemInfo> sceneDevCmdListList(String sceneId){
        try {
            SceneDevItemInfoDao sceneDevItemInfoDao = new SceneDevItemInfoDao(getHelper());
            // Rows come back ordered by the order column, ascending. A null result means the query
            // failed, while an empty list means the scene has no commands.
            return sceneDevItemInfoDao.querySceneCmdList(sceneId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<BLSceneInfo> sceneInfoList(String familyId){
        // The result is never null: a failed query yields an empty list.
        List<BLSceneInfo> list=new ArrayList<>();
        try {
            SceneInfoDao sceneInfoDao = new SceneInfoDao(getHelper());
            List<BLSceneInfo> blSceneInfoList = sceneInfoDao.querySceneList(familyId);
            for (BLSceneInfo blSceneInfo : blSceneInfoList) {
                // Drops scenes whose extend info reports false from sourceApp(); only the rest are
                // returned.
                if(!blSceneInfo.getExtendInfo().sourceApp()){
                    continue;
                }
                list.add(blSceneInfo);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }
    public void updateSceneExtend(String sceneId,String extend){
        try {
            SceneInfoDao sceneInfoDao = new SceneInfoDao(getHelper());
            // Read-modify-write: loads the row, changes the extend string and saves it with the
            // base createOrUpdate(BLSceneInfo), which leaves command rows untouched. An unknown id
            // does nothing.
            BLSceneInfo sceneInfo = sceneInfoDao.queryForId(sceneId);
            if(sceneInfo!=null){
                sceneInfo.setExtend(extend);
                sceneInfoDao.createOrUpdate(sceneInfo);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void updateSceneName(String sceneId,String sceneName){
        try {
            SceneInfoDao sceneInfoDao = new SceneInfoDao(getHelper());
            BLSceneInfo sceneInfo = sceneInfoDao.queryForId(sceneId);
            if(sceneInfo!=null){
                // Same pattern as updateSceneExtend, changing only the friendly name.
                sceneInfo.setFriendlyName(sceneName);
                sceneInfoDao.createOrUpdate(sceneInfo);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     *  创建场景相关的数据表
     */
    public static void init(ConnectionSource connectionSource) throws SQLException {

        // createTableIfNotExists means repeated calls leave existing tables and their data alone.
        TableUtils.createTableIfNotExists(connectionSource, BLSceneInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, SceneDevItemInfo.class);

    }


    public static void dropTable(ConnectionSource connectionSource) throws SQLException{
        // The true argument tells ORMLite to ignore errors, so dropping a table that does not
        // exist does not throw.
        TableUtils.dropTable(connectionSource,BLSceneInfo.class,true);
        TableUtils.dropTable(connectionSource,SceneDevItemInfo.class,true);

    }

    /**
     * Deletes each id with its command rows one after another, without a transaction, so a failure
     * partway leaves the earlier ids already removed.
     */
    public void deleteSceneInfo(ArrayList<String> sceneIdList){
        try {
            SceneInfoDao sceneInfoDao = new SceneInfoDao(getHelper());
            sceneInfoDao.deleteScene(sceneIdList);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same deletion as deleteSceneInfo(ArrayList), but inside one transaction, so a failure rolls
     * back every id in the list.
     */
    public void deleteSceneList(List<String> sceneIdList){
        try {
            SceneInfoDao sceneInfoDao = new SceneInfoDao(getHelper());
            sceneInfoDao.deleteSceneList(sceneIdList);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
