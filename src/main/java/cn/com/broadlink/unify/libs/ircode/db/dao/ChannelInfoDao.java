/*
 * OrmLite DAO for IRChannelInfo rows with Long ids, scoped by the deviceId column. The single-row
 * lookups filter on deviceId combined with name or serialnum and return the first match or null,
 * while the list query returns every row for one device. Bulk writes run createOrUpdate for each
 * item inside one transaction, and device deletion removes all rows with that deviceId.
 */
package cn.com.broadlink.unify.libs.ircode.db.dao;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRChannelInfo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import lombok.SneakyThrows;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ChannelInfoDao extends BaseDaoImpl<IRChannelInfo, Long> {
    public ChannelInfoDao(AppDBHelper helper) throws SQLException {
        super(helper.getConnectionSource(), IRChannelInfo.class);
    }

    @SneakyThrows
    public void deleteDeviceChannel(String deviceId) {
        DeleteBuilder<IRChannelInfo, Long> builder = deleteBuilder();
        Where<IRChannelInfo, Long> where = builder.where();
        where.eq("deviceId", deviceId);
        delete(builder.prepare());
    }

    public IRChannelInfo queryChannelInfoByName(String name, String deviceId) throws SQLException {
        QueryBuilder<IRChannelInfo, Long> builder = queryBuilder();
        Where<IRChannelInfo, Long> where = builder.where();
        where.eq("deviceId", deviceId);
        where.and();
        where.eq("name", name);
        List<IRChannelInfo> list = query(builder.prepare());
        // Several rows may share a device and name; only the first row the query returns is used,
        // and an empty result gives null rather than an exception.
        if (list == null || list.size() <= 0) {
            return null;
        }

        return list.get(0);
    }

    public IRChannelInfo queryChannelInfoBySerialnum(int serialnum, String deviceId) throws SQLException {
        QueryBuilder<IRChannelInfo, Long> builder = queryBuilder();
        Where<IRChannelInfo, Long> where = builder.where();
        where.eq("deviceId", deviceId);
        where.and();
        where.eq("serialnum", serialnum);
        List<IRChannelInfo> list = query(builder.prepare());
        if (list == null || list.size() <= 0) {
            return null;
        }

        return list.get(0);
    }

    public List<IRChannelInfo> queryChannelListByDeviceId(String deviceId) throws SQLException {
        QueryBuilder<IRChannelInfo, Long> builder = queryBuilder();
        Where<IRChannelInfo, Long> where = builder.where();
        where.eq("deviceId", deviceId);
        return query(builder.prepare());
    }

    @SneakyThrows
    public void update(final List<IRChannelInfo> irDeviceList) {
        // All createOrUpdate calls share one transaction, so an exception on any item rolls back
        // the items written before it; a null list commits an empty transaction.
        TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
            @Override
            public Void call() throws SQLException {
                if (irDeviceList != null) {
                    for (IRChannelInfo IRDevice : irDeviceList) {
                        createOrUpdate(IRDevice);
                    }
                }
                return null;
            }
        });
    }

    /**
     * Builds the DAO from a connection source and entity class directly, without going through
     * AppDBHelper.
     */
    public ChannelInfoDao(ConnectionSource connectionSource, Class<IRChannelInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
