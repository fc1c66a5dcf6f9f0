/*
 * Reads and writes endpoint rows keyed by endpointId, and keeps each group endpoint's member list
 * in step through BLGroupItemInfoDao on the same connection source. Writes go through the
 * overridden createOrUpdate, which replaces the stored members before upserting the endpoint. The
 * batch methods run that save for each item inside one transaction. Reads by family, room, product
 * or id attach members to rows whose devicetypeFlag is 2. The gateway, mac and all-rows reads
 * return rows without members.
 */
package cn.com.broadlink.unify.libs.data_logic.device.db.dao;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class EndpointInfoDao extends BaseDaoImpl<BLEndpointInfo, String> {

    public EndpointInfoDao(AppDBHelper appDBHelper) throws SQLException {
        super(appDBHelper.getConnectionSource(), BLEndpointInfo.class);
    }

    public EndpointInfoDao(ConnectionSource connectionSource, Class<BLEndpointInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Fills groupdevice in place on each row with flag 2 and returns the same list. Other rows
     * keep the empty list they get when read from the database. A flagged row with an empty
     * endpointId gets null, since BLGroupItemInfoDao.query returns null for it.
     */
    private List<BLEndpointInfo> queryGroupDevice(List<BLEndpointInfo> blEndpointInfos) throws SQLException {
        BLGroupItemInfoDao groupItemInfoDao = new BLGroupItemInfoDao(connectionSource, BLGroupItemInfo.class);
        for (BLEndpointInfo tmp : blEndpointInfos) {
            if (tmp.getDevicetypeFlag() == 2) {
                tmp.setGroupdevice(groupItemInfoDao.query(tmp.getEndpointId()));
            }
        }
        return blEndpointInfos;
    }

    /**
     * Removes the row whose id is gatewayId, then every row whose gatewayId column holds that id.
     * Deleting gateway "G1" therefore also removes its sub-devices, while a plain device id
     * removes only itself unless other rows point to it.
     */
    public void delete(String gatewayId) throws SQLException {
        deleteById(gatewayId);

        // 删除子设备
        DeleteBuilder<BLEndpointInfo, String> deleteBuilder = deleteBuilder();

        deleteBuilder.where().eq("gatewayId", gatewayId);

        delete(deleteBuilder.prepare());
    }

    public void deleteFamilyEndpoints(String familyId) throws SQLException {
        DeleteBuilder<BLEndpointInfo, String> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq("familyId", familyId);
        delete(deleteBuilder.prepare());
    }

    /**
     * No ordering is set, so when several rows share a mac the one returned is whichever the
     * database yields first. No match gives null.
     */
    public BLEndpointInfo endpointInfoByMac(String mac) throws SQLException {
        QueryBuilder<BLEndpointInfo, String> queryBuilder = queryBuilder();

        queryBuilder.where().eq("mac", mac);

        List<BLEndpointInfo> query = query(queryBuilder.prepare());
        return !query.isEmpty() ? query.get(0) : null;
    }

    public List<BLEndpointInfo> endpointsForFamily(String familyId) throws SQLException {
        QueryBuilder<BLEndpointInfo, String> queryBuilder = queryBuilder();

        queryBuilder.where().eq("familyId", familyId);
        // Sorts ascending by the order column, which holds the positions updateOrder saves.
        queryBuilder.orderBy("order", true);

        return queryGroupDevice(query(queryBuilder.prepare()));
    }

    /**
     * Rows must match both the gateway and the family. Members are not attached here, unlike the
     * family, room and product reads.
     */
    public List<BLEndpointInfo> endpointsForGeteway(String gatewayId, String familyId) throws SQLException {
        QueryBuilder<BLEndpointInfo, String> queryBuilder = queryBuilder();

        Where<BLEndpointInfo, String> where = queryBuilder.where();
        where.eq("gatewayId", gatewayId);
        where.and();
        where.eq("familyId", familyId);

        return query(queryBuilder.prepare());
    }

    public List<BLEndpointInfo> endpointsForPid(String familyId, String pid) throws SQLException {
        QueryBuilder<BLEndpointInfo, String> queryBuilder = queryBuilder();

        Where<BLEndpointInfo, String> where = queryBuilder.where();
        // With an empty familyId the family filter is skipped and the query spans every family.
        // For example, ("", "p1") matches all rows with productId p1, while ("f1", "p1") also
        // requires familyId f1.
        if (!TextUtils.isEmpty(familyId)) {
            where.eq("familyId", familyId);
            where.and();
        }
        where.eq("productId", pid);

        return queryGroupDevice(query(queryBuilder.prepare()));
    }

    public List<BLEndpointInfo> endpointsForRoom(String roomId) throws SQLException {
        QueryBuilder<BLEndpointInfo, String> queryBuilder = queryBuilder();

        queryBuilder.where().eq("roomId", roomId);
        queryBuilder.orderBy("order", true);

        return queryGroupDevice(query(queryBuilder.prepare()));
    }

    /**
     * Overwrites the entity's familyId before saving, so the row lands in the given family
     * whatever it held before.
     */
    public void insertEndpointInfo(String familyId, BLEndpointInfo endpointInfo) throws SQLException {
        endpointInfo.setFamilyId(familyId);
        createOrUpdate(endpointInfo);
    }

    /**
     * Returns the group rows that list this endpoint as a member, or null for an empty id.
     */
    public List<BLGroupItemInfo> queryGroupItemInfoList(String deviceUid) throws SQLException {
        BLGroupItemInfoDao groupItemInfoDao = new BLGroupItemInfoDao(connectionSource, BLGroupItemInfo.class);
        return groupItemInfoDao.queryByEndpointId(deviceUid);
    }

    /**
     * Members are replaced before the endpoint row is written, and a null member list clears them.
     * Because the method is synchronized on this DAO instance, two saves through it cannot
     * interleave their delete and insert steps.
     */
    @Override
    public synchronized CreateOrUpdateStatus createOrUpdate(BLEndpointInfo data) throws SQLException {
        BLGroupItemInfoDao groupItemInfoDao = new BLGroupItemInfoDao(connectionSource, BLGroupItemInfo.class);
        groupItemInfoDao.createOrUpdate(data.getEndpointId(), data.getGroupdevice());
        return super.createOrUpdate(data);
    }

    /**
     * Members are attached only when the row exists and its flag is 2. An unknown id returns null.
     */
    @Override
    public BLEndpointInfo queryForId(String endpointId) throws SQLException {
        BLGroupItemInfoDao groupItemInfoDao = new BLGroupItemInfoDao(connectionSource, BLGroupItemInfo.class);
        BLEndpointInfo BLEndpointInfo = super.queryForId(endpointId);
        if (BLEndpointInfo != null && BLEndpointInfo.getDevicetypeFlag() == 2) {
            BLEndpointInfo.setGroupdevice(groupItemInfoDao.query(endpointId));
        }
        return BLEndpointInfo;
    }


    /**
     * Loads every row and deletes them one by one by id inside a single transaction, so a failure
     * rolls back all the deletes.
     */
    public void deleteAllEndpoints() throws SQLException {
        TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
            @Override
            public Void call() throws SQLException {
                List<BLEndpointInfo> endpointInfos = queryForAll();
                for (BLEndpointInfo endpointInfo : endpointInfos) {
                    deleteById(endpointInfo.getEndpointId());
                }
                return null;
            }
        });
    }

    /**
     * One transaction covers the whole list, so a failing item rolls back the earlier ones. A null
     * list does nothing.
     */
    public void insertList(final String familyId, final List<BLEndpointInfo> endPointInfos) throws SQLException {
        TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
            @Override
            public Void call() throws SQLException {
                if (endPointInfos != null) {
                    for (BLEndpointInfo blEndpointInfo : endPointInfos) {
                        insertEndpointInfo(familyId, blEndpointInfo);
                    }
                }
                return null;
            }
        });
    }

    /**
     * Saves each entity as it stands, including its order value and members, so callers must set
     * the new order values before calling.
     */
    public void updateOrder(final List<BLEndpointInfo> endPointInfos) throws SQLException {
        TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
            @Override
            public Void call() throws SQLException {
                if (endPointInfos != null) {
                    for (BLEndpointInfo endpointInfo : endPointInfos) {
                        createOrUpdate(endpointInfo);
                    }
                }
                return null;
            }
        });
    }



}
