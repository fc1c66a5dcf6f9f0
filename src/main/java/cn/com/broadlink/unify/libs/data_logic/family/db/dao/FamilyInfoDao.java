/*
 * Gives data access to BLFamilyInfo rows keyed by their familyId string. It adds a newest-first
 * listing and two bulk operations to ORMLite's BaseDaoImpl. The bulk operations run inside
 * TransactionManager.callInTransaction, so a SQLException partway through rolls the table back to
 * its prior rows. updateAllFamilyList reuses deleteAllFamilyList before reinserting.
 */
package cn.com.broadlink.unify.libs.data_logic.family.db.dao;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class FamilyInfoDao extends BaseDaoImpl<BLFamilyInfo, String> {

    public FamilyInfoDao(ConnectionSource connectionSource, Class<BLFamilyInfo> dataClass)
            throws SQLException {
        super(connectionSource, dataClass);
    }

    public FamilyInfoDao(AppDBHelper appDBHelper) throws SQLException {
        super(appDBHelper.getConnectionSource(), BLFamilyInfo.class);
    }

    public List<BLFamilyInfo> familyList() throws SQLException {
        final QueryBuilder<BLFamilyInfo, String> queryBuilder = queryBuilder();
        // false means descending order; createTime is a String column, so rows sort by the text,
        // not by a parsed time.
        queryBuilder.orderBy("createTime", false);
        return this.query(queryBuilder.prepare());
    }

    public void deleteAllFamilyList() throws SQLException {
        TransactionManager.callInTransaction(this.connectionSource, new Callable<Void>() {
            @Override
            public Void call() throws SQLException {
                // Rows are read first and then removed one by one by id, all inside the same
                // transaction.
                List<BLFamilyInfo> BLFamilyInfoList = queryForAll();
                for (BLFamilyInfo BLFamilyInfo : BLFamilyInfoList) {
                    deleteById(BLFamilyInfo.getFamilyId());
                }
                return null;
            }
        });
    }

    public void updateAllFamilyList(final List<BLFamilyInfo> familyList) throws SQLException {
        TransactionManager.callInTransaction(this.connectionSource, new Callable<Void>() {
            @Override
            public Void call() throws SQLException {
                deleteAllFamilyList();
                // createOrUpdate lets a later entry with a repeated familyId overwrite an earlier
                // one instead of failing.
                for (BLFamilyInfo BLFamilyInfo : familyList) {
                    createOrUpdate(BLFamilyInfo);
                }
                return null;
            }
        });
    }
}
