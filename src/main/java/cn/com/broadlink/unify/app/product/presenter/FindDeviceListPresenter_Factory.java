/*
 * Builds FindDeviceListPresenter instances by taking an endpoint data manager and a family data
 * manager from their providers on each get() call and passing them to the constructor in that
 * order. create() wraps the two providers in a factory, while newFindDeviceListPresenter builds a
 * presenter directly from managers the caller already holds, without any provider lookup.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class FindDeviceListPresenter_Factory implements Provider<FindDeviceListPresenter> {
  private final Provider<BLEndpointDataManager> managerProvider;

  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  public FindDeviceListPresenter_Factory(Provider<BLEndpointDataManager> managerProvider,
      Provider<BLFamilyDataManager> familyDataManagerProvider) {
    this.managerProvider = managerProvider;
    this.familyDataManagerProvider = familyDataManagerProvider;
  }

  @Override
  public FindDeviceListPresenter get() {
    // Each call constructs a new presenter instance.
    return new FindDeviceListPresenter(managerProvider.get(), familyDataManagerProvider.get());
  }

  public static FindDeviceListPresenter_Factory create(
      Provider<BLEndpointDataManager> managerProvider,
      Provider<BLFamilyDataManager> familyDataManagerProvider) {
    return new FindDeviceListPresenter_Factory(managerProvider, familyDataManagerProvider);
  }

  public static FindDeviceListPresenter newFindDeviceListPresenter(
      BLEndpointDataManager manager, BLFamilyDataManager familyDataManager) {
    return new FindDeviceListPresenter(manager, familyDataManager);
  }
}
