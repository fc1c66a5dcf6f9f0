/*
 * Supplies DeviceGroupListSetPresenter instances through javax.inject Provider. Each get asks the
 * wrapped provider for a data manager and builds a new presenter with it.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class DeviceGroupListSetPresenter_Factory implements Provider<DeviceGroupListSetPresenter> {
  private final Provider<BLEndpointDataManager> dataManagerProvider;

  public DeviceGroupListSetPresenter_Factory(
      Provider<BLEndpointDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeviceGroupListSetPresenter get() {
    return newDeviceGroupListSetPresenter(dataManagerProvider.get());
  }

  public static DeviceGroupListSetPresenter_Factory create(
      Provider<BLEndpointDataManager> dataManagerProvider) {
    // create only wraps the provider; nothing is fetched until get is called.
    return new DeviceGroupListSetPresenter_Factory(dataManagerProvider);
  }

  /**
   * Static construction path that builds a presenter without a factory instance.
   */
  public static DeviceGroupListSetPresenter newDeviceGroupListSetPresenter(
      BLEndpointDataManager dataManager) {
    return new DeviceGroupListSetPresenter(dataManager);
  }
}
