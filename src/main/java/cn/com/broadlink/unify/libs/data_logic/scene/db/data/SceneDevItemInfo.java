/*
 * ORMLite row of table SceneDevItemInfo, with SceneDevItemInfoDao as its DAO. sceneId links each
 * row to its BLSceneInfo, and order places the row among that scene's steps. content is a JSON
 * string column that getContentInfo parses on each call into the nested ContentInfo, whose
 * cmdParamList holds the BLStdData commands.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.db.data;

import android.text.TextUtils;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.unify.libs.data_logic.scene.db.dao.SceneDevItemInfoDao;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

/**
 * One device step of a scene: the device (or sub-device of a gateway), its place in the scene and
 * the commands it is sent (content JSON).
 */
@DatabaseTable(tableName = "SceneDevItemInfo", daoClass = SceneDevItemInfoDao.class)
public class SceneDevItemInfo {
    /**
     * id is the key, not sceneId, so one scene can own many rows.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String sceneId;
    @DatabaseField
    private String endpointId;
    @DatabaseField
    private String gatewayId;
    /**
     * Stored as given; nothing here keeps it unique within a scene.
     */
    @DatabaseField
    private int order;
    @DatabaseField
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The content JSON parsed; an empty one when there is none.
     */
    public ContentInfo getContentInfo() {
        // Null and empty content both skip parsing and give an empty ContentInfo.
        if (!TextUtils.isEmpty(content)) {
            // Unlike BLSceneInfo.getExtendInfo, there is no catch here, so a parse failure reaches
            // the caller.
            ContentInfo info = JSON.parseObject(content, ContentInfo.class);
            // A null parse result also falls back to an empty ContentInfo.
            if (info != null) {
                return info;
            }
        }
        return new ContentInfo();
    }

    /** The commands of a scene step, sent in order. */
    public static class ContentInfo {
        /**
         * Starts as an empty list, so a new ContentInfo, or one parsed from JSON that lacks
         * cmdParamList, gives an empty list rather than null; the setter can still store null.
         */
        private List<BLStdData> cmdParamList = new ArrayList<>();

        public List<BLStdData> getCmdParamList() {
            return cmdParamList;
        }

        public void setCmdParamList(List<BLStdData> cmdParamList) {
            this.cmdParamList = cmdParamList;
        }
    }
}
