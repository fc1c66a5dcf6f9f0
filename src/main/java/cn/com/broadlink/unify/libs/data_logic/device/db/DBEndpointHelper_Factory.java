/*
 * Provider that builds a new DBEndpointHelper on every get call, taking the helper class from the
 * injected provider each time.
 */
package cn.com.broadlink.unify.libs.data_logic.device.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;

import javax.inject.Provider;

public final class DBEndpointHelper_Factory implements Provider<DBEndpointHelper> {
    private final Provider<Class<? extends AppDBHelper>> helperClassProvider;

    public DBEndpointHelper_Factory(Provider<Class<? extends AppDBHelper>> helperClassProvider) {
        this.helperClassProvider = helperClassProvider;
    }

    @Override
    public DBEndpointHelper get() {
        return new DBEndpointHelper(helperClassProvider.get());
    }

    /**
     * Static factory that wraps the given provider without calling it; the provider is first
     * called on get.
     */
    public static DBEndpointHelper_Factory create(Provider<Class<? extends AppDBHelper>> helperClassProvider) {
        return new DBEndpointHelper_Factory(helperClassProvider);
    }

    /**
     * Builds a helper directly from a class, without going through a provider.
     */
    public static DBEndpointHelper newDBEndpointHelper(Class<? extends AppDBHelper> helperClass) {
        return new DBEndpointHelper(helperClass);
    }
}
