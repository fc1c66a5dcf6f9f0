package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

public final class CommonQrScanPresenter_Factory implements i5.a_2<CommonQrScanPresenter> {
    private final i5.a_2<BLFamilyDataManager> familyDataManagerProvider;

    private final i5.a_2<BLEndpointDataManager> endpointDataManagerProvider;

    public CommonQrScanPresenter_Factory(i5.a_2<BLFamilyDataManager> familyDataManagerProvider,
                                         i5.a_2<BLEndpointDataManager> endpointDataManagerProvider) {
        this.familyDataManagerProvider = familyDataManagerProvider;
        this.endpointDataManagerProvider = endpointDataManagerProvider;
    }

    @Override
    public CommonQrScanPresenter get() {
        return new CommonQrScanPresenter(familyDataManagerProvider.get(), endpointDataManagerProvider.get());
    }

    public static CommonQrScanPresenter_Factory create(
            i5.a_2<BLFamilyDataManager> familyDataManagerProvider,
            i5.a_2<BLEndpointDataManager> endpointDataManagerProvider) {
        return new CommonQrScanPresenter_Factory(familyDataManagerProvider, endpointDataManagerProvider);
    }

    public static CommonQrScanPresenter newCommonQrScanPresenter(
            BLFamilyDataManager familyDataManager, BLEndpointDataManager endpointDataManager) {
        return new CommonQrScanPresenter(familyDataManager, endpointDataManager);
    }
}
