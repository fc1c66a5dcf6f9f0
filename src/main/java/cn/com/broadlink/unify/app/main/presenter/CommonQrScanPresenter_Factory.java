/*
 * Builds CommonQrScanPresenter instances for a javax.inject Provider. Each get call pulls a family
 * manager and an endpoint manager from their own providers, so each presenter receives whatever
 * those providers return at that moment. create wraps the two providers in a new factory, while
 * newCommonQrScanPresenter builds a presenter directly from ready instances.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class CommonQrScanPresenter_Factory implements Provider<CommonQrScanPresenter> {
    private final Provider<BLFamilyDataManager> familyDataManagerProvider;

    private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

    public CommonQrScanPresenter_Factory(Provider<BLFamilyDataManager> familyDataManagerProvider,
                                         Provider<BLEndpointDataManager> endpointDataManagerProvider) {
        this.familyDataManagerProvider = familyDataManagerProvider;
        this.endpointDataManagerProvider = endpointDataManagerProvider;
    }

    @Override
    public CommonQrScanPresenter get() {
        // The arguments follow the constructor's order, family manager first and endpoint manager
        // second.
        return new CommonQrScanPresenter(familyDataManagerProvider.get(), endpointDataManagerProvider.get());
    }

    public static CommonQrScanPresenter_Factory create(
            Provider<BLFamilyDataManager> familyDataManagerProvider,
            Provider<BLEndpointDataManager> endpointDataManagerProvider) {
        return new CommonQrScanPresenter_Factory(familyDataManagerProvider, endpointDataManagerProvider);
    }

    public static CommonQrScanPresenter newCommonQrScanPresenter(
            BLFamilyDataManager familyDataManager, BLEndpointDataManager endpointDataManager) {
        return new CommonQrScanPresenter(familyDataManager, endpointDataManager);
    }
}
