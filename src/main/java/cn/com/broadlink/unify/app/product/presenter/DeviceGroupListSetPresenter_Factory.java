/*
 * Provider that builds a fresh DeviceGroupListSetPresenter on each get call, asking the wrapped
 * provider for a BLEndpointDataManager every time, so that provider's scoping decides whether
 * presenters share a manager. The static helpers either wrap a provider or build a presenter
 * directly from a given manager.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class DeviceGroupListSetPresenter_Factory implements Provider<DeviceGroupListSetPresenter> {
  private final Provider<BLEndpointDataManager> dataManagerProvider;

  public DeviceGroupListSetPresenter_Factory(Provider<BLEndpointDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeviceGroupListSetPresenter get() {
    return new DeviceGroupListSetPresenter(dataManagerProvider.get());
  }

  public static DeviceGroupListSetPresenter_Factory create(
      Provider<BLEndpointDataManager> dataManagerProvider) {
    return new DeviceGroupListSetPresenter_Factory(dataManagerProvider);
  }

  public static DeviceGroupListSetPresenter newDeviceGroupListSetPresenter(
      BLEndpointDataManager dataManager) {
    return new DeviceGroupListSetPresenter(dataManager);
  }
}
