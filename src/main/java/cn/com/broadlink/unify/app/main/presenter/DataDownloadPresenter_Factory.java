/*
 * Builds DataDownloadPresenter instances for a javax.inject Provider. Each get call draws a family
 * manager and an endpoint manager from the stored providers and passes them to the constructor in
 * that order. create wraps two providers in a new factory, while newDataDownloadPresenter builds a
 * presenter straight from existing managers without going through providers.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class DataDownloadPresenter_Factory implements Provider<DataDownloadPresenter> {
    private final Provider<BLFamilyDataManager> familyDataManagerProvider;

    private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

    public DataDownloadPresenter_Factory(
            Provider<BLFamilyDataManager> familyDataManagerProvider,
            Provider<BLEndpointDataManager> endpointDataManagerProvider) {
        this.familyDataManagerProvider = familyDataManagerProvider;
        this.endpointDataManagerProvider = endpointDataManagerProvider;
    }

    @Override
    public DataDownloadPresenter get() {
        // Each get returns a new presenter, so every presenter has its own in-progress flag and
        // backup task.
        return new DataDownloadPresenter(familyDataManagerProvider.get(), endpointDataManagerProvider.get());
    }

    public static DataDownloadPresenter_Factory create(
            Provider<BLFamilyDataManager> familyDataManagerProvider,
            Provider<BLEndpointDataManager> endpointDataManagerProvider) {
        return new DataDownloadPresenter_Factory(familyDataManagerProvider, endpointDataManagerProvider);
    }

    public static DataDownloadPresenter newDataDownloadPresenter(
            BLFamilyDataManager familyDataManager, BLEndpointDataManager endpointDataManager) {
        return new DataDownloadPresenter(familyDataManager, endpointDataManager);
    }
}
