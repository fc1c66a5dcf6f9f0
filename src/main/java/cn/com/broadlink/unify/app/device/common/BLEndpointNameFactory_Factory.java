/*
 * Supplies BLEndpointNameFactory instances to dependency injection as a javax.inject Provider. The
 * endpoint data manager is pulled from its own provider each time an instance is built.
 */
package cn.com.broadlink.unify.app.device.common;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class BLEndpointNameFactory_Factory implements Provider<BLEndpointNameFactory> {

    private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

    public BLEndpointNameFactory_Factory(Provider<BLEndpointDataManager> endpointDataManagerProvider) {
        this.endpointDataManagerProvider = endpointDataManagerProvider;
    }

    @Override
    public BLEndpointNameFactory get() {
        // Each call builds a new BLEndpointNameFactory with whatever manager the inner provider
        // returns at that moment.
        return newBLEndpointNameFactory(endpointDataManagerProvider.get());
    }

    /**
     * Wraps the given provider without resolving it.
     */
    public static BLEndpointNameFactory_Factory create(Provider<BLEndpointDataManager> endpointDataManagerProvider) {
        return new BLEndpointNameFactory_Factory(endpointDataManagerProvider);
    }

    /**
     * Lets a caller build a factory directly from a manager that is already resolved.
     */
    public static BLEndpointNameFactory newBLEndpointNameFactory(BLEndpointDataManager endDataManager) {
        return new BLEndpointNameFactory(endDataManager);
    }
}
