/*
 * OrmLite SQLite helper for "UnifyApp.db" whose tables come entirely from the IDBExtendProvider
 * registered in BLDBCreateHelper; without a provider, creation and upgrade do nothing.
 */
package cn.com.broadlink.tool.libs.common.db;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import android.database.sqlite.SQLiteDatabase;

public class AppDBHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "UnifyApp.db";
    public static final int DATABASE_VERSION = 7;

    private IDBExtendProvider mIDBExtendProvider;

    public AppDBHelper(Context context) {
        // The schema version is the provider's dbVersion() plus 7, or 7 with no provider; for
        // example, dbVersion() 3 gives 10, so raising either number triggers onUpgrade. The
        // provider must be registered before construction, because it is read here and kept for
        // the callbacks.
        super(context, DATABASE_NAME, null,
                BLDBCreateHelper.getDBExtendProvider() == null ?
                7 : BLDBCreateHelper.getDBExtendProvider().dbVersion() + DATABASE_VERSION);
        mIDBExtendProvider = BLDBCreateHelper.getDBExtendProvider();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            if(mIDBExtendProvider != null){
                mIDBExtendProvider.dbs(connectionSource);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no migration: the provider clears its tables and onCreate rebuilds them, so stored
     * rows are lost on every upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        cleanDB(connectionSource);
        onCreate(sqLiteDatabase, connectionSource);
    }

    public void cleanDB(ConnectionSource connectionSource) {
        if(mIDBExtendProvider != null){
            mIDBExtendProvider.clearDB(connectionSource);
        }
    }
}
