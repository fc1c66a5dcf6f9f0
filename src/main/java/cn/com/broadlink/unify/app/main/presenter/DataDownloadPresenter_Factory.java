package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

public final class DataDownloadPresenter_Factory implements i5.a_2<DataDownloadPresenter> {
    private final i5.a_2<BLFamilyDataManager> familyDataManagerProvider;

    private final i5.a_2<BLEndpointDataManager> endpointDataManagerProvider;

    public DataDownloadPresenter_Factory(
            i5.a_2<BLFamilyDataManager> familyDataManagerProvider,
            i5.a_2<BLEndpointDataManager> endpointDataManagerProvider) {
        this.familyDataManagerProvider = familyDataManagerProvider;
        this.endpointDataManagerProvider = endpointDataManagerProvider;
    }

    @Override
    public DataDownloadPresenter get() {
        return new DataDownloadPresenter(familyDataManagerProvider.get(), endpointDataManagerProvider.get());
    }

    public static DataDownloadPresenter_Factory create(
            i5.a_2<BLFamilyDataManager> familyDataManagerProvider,
            i5.a_2<BLEndpointDataManager> endpointDataManagerProvider) {
        return new DataDownloadPresenter_Factory(familyDataManagerProvider, endpointDataManagerProvider);
    }

    public static DataDownloadPresenter newDataDownloadPresenter(
            BLFamilyDataManager familyDataManager, BLEndpointDataManager endpointDataManager) {
        return new DataDownloadPresenter(familyDataManager, endpointDataManager);
    }
}
