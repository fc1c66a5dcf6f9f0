/*
 * Builds DBRoomHelper objects for injection. The factory holds a provider of the database helper
 * class; each get asks that provider for the class and passes it to a new DBRoomHelper, so every
 * call yields a separate helper.
 */
package cn.com.broadlink.unify.libs.data_logic.room.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;

import javax.inject.Provider;

public final class DBRoomHelper_Factory implements Provider<DBRoomHelper> {
    private final Provider<Class<? extends AppDBHelper>> helperClassProvider;

    public DBRoomHelper_Factory(Provider<Class<? extends AppDBHelper>> helperClassProvider) {
        this.helperClassProvider = helperClassProvider;
    }

    @Override
    public DBRoomHelper get() {
        return newDBRoomHelper(helperClassProvider.get());
    }

    public static DBRoomHelper_Factory create(Provider<Class<? extends AppDBHelper>> helperClassProvider) {
        return new DBRoomHelper_Factory(helperClassProvider);
    }

    /**
     * Static path for building a helper directly from a known class without going through a
     * provider.
     */
    public static DBRoomHelper newDBRoomHelper(Class<? extends AppDBHelper> helperClass) {
        return new DBRoomHelper(helperClass);
    }
}
