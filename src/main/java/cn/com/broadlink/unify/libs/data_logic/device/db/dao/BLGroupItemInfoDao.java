/*
 * Stores the member rows of a group endpoint, keyed by the group's endpoint id in the groupDid
 * column, and reads them back by group or by member endpoint. Saving a group's members replaces
 * them. createOrUpdate(groupId, list) first deletes every row for that group, then inserts the new
 * list in one transaction, so rows missing from the new list disappear. EndpointInfoDao builds
 * instances on its own connection source to attach these rows to endpoints whose type flag is 2.
 */
package cn.com.broadlink.unify.libs.data_logic.device.db.dao;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class BLGroupItemInfoDao extends BaseDaoImpl<BLGroupItemInfo, Integer> {

    public BLGroupItemInfoDao(AppDBHelper appDBHelper) throws SQLException {
        super(appDBHelper.getConnectionSource(), BLGroupItemInfo.class);
    }

    public BLGroupItemInfoDao(ConnectionSource connectionSource, Class<BLGroupItemInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Each item gets groupId stamped on it before its upsert, so callers need not set it. A null
     * list just clears the group.
     */
    public void createOrUpdate(final String groupId, final List<BLGroupItemInfo> groupItemInfos) throws SQLException {
        delete(groupId);

        TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
            @Override
            public Void call() throws SQLException {
                if (groupItemInfos != null) {
                    for (BLGroupItemInfo groupItemInfo : groupItemInfos) {
                        groupItemInfo.setGroupDid(groupId);
                        createOrUpdate(groupItemInfo);
                    }
                }
                return null;
            }
        });
    }

    public void delete(String groupDid) throws SQLException {
        DeleteBuilder<BLGroupItemInfo, Integer> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq("groupDid", groupDid);
        delete(deleteBuilder.prepare());
    }

    public List<BLGroupItemInfo> query(String groupDid) throws SQLException {
        // A null or empty id returns null rather than an empty list, so callers must check for
        // null.
        if (TextUtils.isEmpty(groupDid)) {
            return null;
        }
        QueryBuilder<BLGroupItemInfo, Integer> queryBuilder = queryBuilder();

        queryBuilder.where().eq("groupDid", groupDid);

        return query(queryBuilder.prepare());
    }

    /**
     * Matches on the member's endpointId column, so it finds every group row that lists this
     * endpoint as a member.
     */
    public List<BLGroupItemInfo> queryByEndpointId(String did) throws SQLException {
        if (TextUtils.isEmpty(did)) {
            return null;
        }
        QueryBuilder<BLGroupItemInfo, Integer> queryBuilder = queryBuilder();

        queryBuilder.where().eq("endpointId", did);

        return query(queryBuilder.prepare());
    }


}
