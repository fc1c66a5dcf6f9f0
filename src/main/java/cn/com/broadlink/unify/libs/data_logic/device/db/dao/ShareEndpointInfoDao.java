/*
 * Maps users to the endpoints shared with them and answers which endpoint rows a user can see. The
 * endpoint reads join EndpointInfoDao's table with this table's rows for the user, ordered by
 * share id. The device-scoped variants then filter that joined list in memory down to one device
 * and the rows whose gatewayId is that device. Deletes act on share rows only; endpoint rows stay.
 */
package cn.com.broadlink.unify.libs.data_logic.device.db.dao;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.ShareEndpointInfo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ShareEndpointInfoDao extends BaseDaoImpl<ShareEndpointInfo, Long> {

    public ShareEndpointInfoDao(AppDBHelper appDBHelper) throws SQLException {
        super(appDBHelper.getConnectionSource(), ShareEndpointInfo.class);
    }

    public ShareEndpointInfoDao(ConnectionSource connectionSource, Class<ShareEndpointInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<BLEndpointInfo> queryUserEndpoints(String common_username) throws SQLException {
        QueryBuilder<ShareEndpointInfo, Long> shareQB = queryBuilder();
        EndpointInfoDao blEndpointInfoDao = new EndpointInfoDao(connectionSource, BLEndpointInfo.class);
        shareQB.where().eq("userId", common_username);
        QueryBuilder<BLEndpointInfo, String> endpointQB = blEndpointInfoDao.queryBuilder();

        // The share query, filtered by userId and sorted ascending by id, is joined onto a fresh
        // endpoint query, so results follow share id order. These rows get no group members
        // attached.
        QueryBuilder<BLEndpointInfo, String> join = endpointQB.join(shareQB.orderBy("id", true));

        return join.query();
    }

    public List<BLEndpointInfo> queryUserEndpoints(String common_username, String did) throws SQLException {
        List<BLEndpointInfo> blEndpointInfos = queryUserEndpoints(common_username);
        List<BLEndpointInfo> blEndpointInfo = new ArrayList<>();
        for (BLEndpointInfo tmp : blEndpointInfos) {
            // Keeps the device itself and every row whose gateway is that device. For example, did
            // "G1" returns G1 and its sub-devices.
            if (tmp.getEndpointId().equals(did) || tmp.getGatewayId().equals(did)) {
                blEndpointInfo.add(tmp);
            }
        }
        return blEndpointInfo;
    }

    public void deleteUserEndpoints(String common_username) throws SQLException {
        DeleteBuilder<ShareEndpointInfo, Long> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq("userId", common_username);

        delete(deleteBuilder.prepare());
    }

    /**
     * Resolves the same set as the filtered query, then issues one delete per endpoint id, each
     * limited to this user. With did "G1" and rows G1, S1 (gateway G1) and X, the shares for G1
     * and S1 are removed and X is kept.
     */
    public void deleteUserEndpoints(String common_username, String did) throws SQLException {
        List<BLEndpointInfo> blEndpointInfos = queryUserEndpoints(common_username);
        List<String> gatewayId = new ArrayList<>();
        for (BLEndpointInfo tmp : blEndpointInfos) {
            if (tmp.getEndpointId().equals(did) || tmp.getGatewayId().equals(did)) {
                gatewayId.add(tmp.getEndpointId());
            }
        }
        for (String tmp : gatewayId) {
            DeleteBuilder<ShareEndpointInfo, Long> deleteBuilder = deleteBuilder();
            deleteBuilder.where().eq("userId", common_username).and().eq("endpointId", tmp);
            delete(deleteBuilder.prepare());
        }
    }

    /**
     * Returns the share rows themselves rather than endpoints.
     */
    public List<ShareEndpointInfo> queryUserShareEndpoints(String userId) throws SQLException {
        QueryBuilder<ShareEndpointInfo, Long> shareQB = queryBuilder();
        shareQB.where().eq("userId", userId);
        return query(shareQB.prepare());
    }

    /**
     * Narrows the user's share rows to a single endpointId.
     */
    public List<ShareEndpointInfo> queryUserShareEndpoints(String userId, String endpointId) throws SQLException {
        QueryBuilder<ShareEndpointInfo, Long> shareQB = queryBuilder();
        shareQB.where().eq("userId", userId).and().eq("endpointId", endpointId);
        return query(shareQB.prepare());
    }

}
