/*
 * Provider for DBSceneHelper2 that takes the database helper class from another provider. Each get
 * call asks that provider again and builds a new helper; create returns a new factory each time,
 * and newDBSceneHelper2 builds a helper from a class passed directly.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;

import javax.inject.Provider;

public final class DBSceneHelper2_Factory implements Provider<DBSceneHelper2> {
    private final Provider<Class<? extends AppDBHelper>> helperClassProvider;

    public DBSceneHelper2_Factory(Provider<Class<? extends AppDBHelper>> helperClassProvider) {
        this.helperClassProvider = helperClassProvider;
    }

    @Override
    public DBSceneHelper2 get() {
        return new DBSceneHelper2(helperClassProvider.get());
    }

    public static DBSceneHelper2_Factory create(Provider<Class<? extends AppDBHelper>> helperClassProvider) {
        return new DBSceneHelper2_Factory(helperClassProvider);
    }

    public static DBSceneHelper2 newDBSceneHelper2(Class<? extends AppDBHelper> helperClass) {
        return new DBSceneHelper2(helperClass);
    }
}
