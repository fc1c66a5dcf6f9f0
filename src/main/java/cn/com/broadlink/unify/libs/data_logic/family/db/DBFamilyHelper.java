/*
 * Persists family records through ORMLite by wrapping each FamilyInfoDao operation. The static
 * init and dropTable work on a raw ConnectionSource to create or remove the FamilyInfo table. The
 * instance methods instead build a fresh FamilyInfoDao from getHelper() on every call. Every
 * SQLException is printed and swallowed, so the void methods return normally and the query methods
 * return null when they fail.
 */
package cn.com.broadlink.unify.libs.data_logic.family.db;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.db.BaseDBHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.dao.FamilyInfoDao;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class DBFamilyHelper extends BaseDBHelper {

    public DBFamilyHelper(Class<? extends AppDBHelper> helperClass) {
        super(helperClass);
    }

    public static void init(ConnectionSource connectionSource) throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, BLFamilyInfo.class);
    }

    public static void dropTable(ConnectionSource connectionSource) throws SQLException {
        // The true flag tells ORMLite to ignore errors, such as the table not existing.
        TableUtils.dropTable(connectionSource, BLFamilyInfo.class, true);
    }

    /**
     * Replaces the whole stored list in one transaction; an empty list leaves the table empty.
     */
    public void updateAllFamilyList(List<BLFamilyInfo> familyList) {
        try {
            FamilyInfoDao familyInfoDao = new FamilyInfoDao(getHelper());
            familyInfoDao.updateAllFamilyList(familyList);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows come back newest first by createTime, and the result is null rather than an empty list
     * when the query fails.
     */
    public List<BLFamilyInfo> getFamilyList() {
        try {
            FamilyInfoDao familyInfoDao = new FamilyInfoDao(getHelper());
            return familyInfoDao.familyList();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Inserts when no row has this familyId; otherwise it overwrites the existing row.
     */
    public void createOrUpdateFamily(BLFamilyInfo BLFamilyInfo) {
        try {
            FamilyInfoDao familyInfoDao = new FamilyInfoDao(getHelper());
            familyInfoDao.createOrUpdate(BLFamilyInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteFamily(String familyId) {
        try {
            FamilyInfoDao familyInfoDao = new FamilyInfoDao(getHelper());
            familyInfoDao.deleteById(familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAllFamilyList() {
        try {
            FamilyInfoDao familyInfoDao = new FamilyInfoDao(getHelper());
            familyInfoDao.deleteAllFamilyList();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty id returns null without opening a DAO, and an unknown id also yields null.
     */
    public BLFamilyInfo getFamily(String familyId) {
        if (!TextUtils.isEmpty(familyId)) {
            try {
                FamilyInfoDao familyInfoDao = new FamilyInfoDao(getHelper());
                return familyInfoDao.queryForId(familyId);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
