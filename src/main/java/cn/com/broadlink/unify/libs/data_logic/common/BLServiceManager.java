/*
 * Gives static access to shared helpers: a DBEndpointHelper created on first use and then reused,
 * and the Gson object held by GsonProvider.
 */
package cn.com.broadlink.unify.libs.data_logic.common;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.tools.GsonProvider;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BLServiceManager {

    // Lazily creates the endpoint DB helper through newEndpointDBHelper()
    private static final Lazy<DBEndpointHelper> endpointDBHelperDelegate = LazyKt.lazy(BLServiceManager::newEndpointDBHelper);

    /**
     * The first call runs newEndpointDBHelper(); later calls return that same object. Kotlin's
     * default lazy is synchronized, so concurrent first calls still build only one.
     */
    public static final DBEndpointHelper getEndpointDBHelper() {
        return endpointDBHelperDelegate.getValue();
    }

    public static final Gson getGson() {
        return GsonProvider.INSTANCE.getGson();
    }

    private BLServiceManager() {
    }

    /**
     * Builds a fresh helper on every call, so calling it directly skips the shared instance.
     */
    public static DBEndpointHelper newEndpointDBHelper() {
        return new DBEndpointHelper(AppDBHelper.class);
    }


    public static final BLServiceManager INSTANCE = new BLServiceManager();

}
