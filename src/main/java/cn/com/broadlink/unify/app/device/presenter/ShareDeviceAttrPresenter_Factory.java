/*
 * Provider that builds a ShareDeviceAttrPresenter from two injected providers. Each get() pulls a
 * data manager and an account service from those providers and passes them to a new presenter.
 * Whether those dependencies are shared or fresh depends on the providers supplied.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class ShareDeviceAttrPresenter_Factory implements Provider<ShareDeviceAttrPresenter> {
    /**
     * Held as providers, not as instances, so each get() call resolves its dependencies at that
     * time.
     */
    private final Provider<BLEndpointDataManager> blEndpointDataManagerProvider;
    private final Provider<BLAccountService> blAccountServiceProvider;

    public ShareDeviceAttrPresenter_Factory(Provider<BLEndpointDataManager> blEndpointDataManagerProvider, Provider<BLAccountService> blAccountServiceProvider) {
        this.blEndpointDataManagerProvider = blEndpointDataManagerProvider;
        this.blAccountServiceProvider = blAccountServiceProvider;
    }

    @Override
    public ShareDeviceAttrPresenter get() {
        // The argument order matches the presenter constructor: data manager first, then account
        // service.
        return new ShareDeviceAttrPresenter(blEndpointDataManagerProvider.get(), blAccountServiceProvider.get());
    }

    /**
     * Unlike the single-instance factory above, each call creates a new factory bound to the given
     * providers.
     */
    public static ShareDeviceAttrPresenter_Factory create(Provider<BLEndpointDataManager> blEndpointDataManagerProvider, Provider<BLAccountService> blAccountServiceProvider) {
        return new ShareDeviceAttrPresenter_Factory(blEndpointDataManagerProvider, blAccountServiceProvider);
    }

    /**
     * Builds a presenter from ready instances, without going through providers.
     */
    public static ShareDeviceAttrPresenter newShareDeviceAttrPresenter(BLEndpointDataManager blEndpointDataManager, BLAccountService blAccountService) {
        return new ShareDeviceAttrPresenter(blEndpointDataManager, blAccountService);
    }
}
