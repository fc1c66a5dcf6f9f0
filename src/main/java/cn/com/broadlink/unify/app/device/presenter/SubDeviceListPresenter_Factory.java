/*
 * Provider that builds a SubDeviceListPresenter from one injected BLEndpointDataManager provider.
 * Each get() resolves the manager and passes it to a new presenter.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class SubDeviceListPresenter_Factory implements Provider<SubDeviceListPresenter> {
    private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

    public SubDeviceListPresenter_Factory(Provider<BLEndpointDataManager> endpointDataManagerProvider) {
        this.endpointDataManagerProvider = endpointDataManagerProvider;
    }

    @Override
    public SubDeviceListPresenter get() {
        // The manager is fetched from the provider on every call instead of being cached in the
        // factory.
        return new SubDeviceListPresenter(endpointDataManagerProvider.get());
    }

    public static SubDeviceListPresenter_Factory create(Provider<BLEndpointDataManager> endpointDataManagerProvider) {
        return new SubDeviceListPresenter_Factory(endpointDataManagerProvider);
    }

    /**
     * Builds a presenter from a ready manager, without going through a provider.
     */
    public static SubDeviceListPresenter newSubDeviceListPresenter(BLEndpointDataManager endpointDataManager) {
        return new SubDeviceListPresenter(endpointDataManager);
    }
}
