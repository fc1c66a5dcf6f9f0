package cn.com.broadlink.unify.libs.data_logic.device.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;

import i5.a_2;

/**
 * Each get call builds a new DBEndpointHelper from the class that helperClassProvider returns at
 * that moment.
 */
public final class DBEndpointHelper_Factory implements a_2 {
    private final a_2<Class<? extends AppDBHelper>> helperClassProvider;

    public DBEndpointHelper_Factory(a_2<Class<? extends AppDBHelper>> helperClassProvider) {
        this.helperClassProvider = helperClassProvider;
    }

    @Override
    public DBEndpointHelper get() {
        return new DBEndpointHelper(helperClassProvider.get());
    }

    public static DBEndpointHelper_Factory create(a_2<Class<? extends AppDBHelper>> helperClassProvider) {
        return new DBEndpointHelper_Factory(helperClassProvider);
    }

    /**
     * Builds a helper directly from a class without going through a provider.
     */
    public static DBEndpointHelper newDBEndpointHelper(Class<? extends AppDBHelper> helperClass) {
        return new DBEndpointHelper(helperClass);
    }
}
