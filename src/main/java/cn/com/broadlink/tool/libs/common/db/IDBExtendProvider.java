/*
 * Supplies the app database's extra version count and creates and clears its tables.
 */
package cn.com.broadlink.tool.libs.common.db;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public interface IDBExtendProvider {

    int dbVersion();

    void dbs(ConnectionSource cs) throws SQLException;

    void clearDB(ConnectionSource cs);
}
