/*
 * ORMLite row of table SceneInfo, with SceneInfoDao as its DAO. Name, icon and familyId are plain
 * columns. extend is a raw JSON string column that getExtendInfo parses with fastjson on every
 * call, so each call gives a fresh object, and changes made to that object are not written back
 * into extend.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.db.data;

import android.text.TextUtils;

import cn.com.broadlink.unify.libs.data_logic.scene.db.dao.SceneInfoDao;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A scene of a family, keyed by sceneId; its commands are SceneDevItemInfo rows.
 */
@DatabaseTable(tableName = "SceneInfo", daoClass = SceneInfoDao.class)
public class BLSceneInfo {
    /**
     * The primary key, so the table holds at most one row per scene.
     */
    @DatabaseField(id = true)
    private String sceneId;
    @DatabaseField
    private String friendlyName;
    @DatabaseField
    private String icon;
    @DatabaseField
    private String familyId;
    @DatabaseField
    private String extend;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    /**
     * The extend JSON parsed; an empty one when there is none.
     */
    public BLSceneExtendInfo getExtendInfo() {
        // TextUtils.isEmpty covers both null and "", so either one skips parsing.
        if (!TextUtils.isEmpty(extend)) {
            try {
                // A parse failure is printed and falls through to the fallback below.
                return JSON.parseObject(extend, BLSceneExtendInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The fallback has a null source, so calling sourceApp() on it returns false.
        return new BLSceneExtendInfo();
    }
}
