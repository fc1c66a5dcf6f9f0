/*
 * ORMLite maps each row to one share: the receiving user, the sharer, the time as text and the
 * shared device.
 */
package cn.com.broadlink.unify.libs.data_logic.device.db.data;

import cn.com.broadlink.unify.libs.data_logic.device.db.dao.ShareEndpointInfoDao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A device shared with userId by ownerUserId. The endpointId column refers to the EndPointInfo row,
 * which ShareEndpointInfoDao joins on.
 */
@DatabaseTable(tableName = "ShareEndpointInfo", daoClass = ShareEndpointInfoDao.class)
public class ShareEndpointInfo {
    /**
     * Generated by the database on insert, so there is no setter and the value stays 0 until the
     * row is created.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String ownerUserId;
    @DatabaseField
    private String shareTime;
    /**
     * Only the endpoint's id is stored in this column; foreignAutoRefresh has ORMLite load the
     * full BLEndpointInfo each time a share row is read.
     */
    @DatabaseField(columnName = "endpointId", foreign = true, foreignAutoRefresh = true)
    private BLEndpointInfo endpointInfo;

    public long getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public BLEndpointInfo getEndpointInfo() {
        return endpointInfo;
    }

    public void setEndpointInfo(BLEndpointInfo endpointInfo) {
        this.endpointInfo = endpointInfo;
    }
}
