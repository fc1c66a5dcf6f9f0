package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

/**
 * Provider that builds a DeviceSharePresenter from an endpoint data manager taken from its single
 * provider.
 */
public final class DeviceSharePresenter_Factory implements Provider<DeviceSharePresenter> {
  private final Provider<BLEndpointDataManager> blEndpointDataManagerProvider;

  public DeviceSharePresenter_Factory(
      Provider<BLEndpointDataManager> blEndpointDataManagerProvider) {
    this.blEndpointDataManagerProvider = blEndpointDataManagerProvider;
  }

  @Override
  public DeviceSharePresenter get() {
    // A fresh manager is requested on every call, and each get() returns a new presenter.
    return newDeviceSharePresenter(blEndpointDataManagerProvider.get());
  }

  public static DeviceSharePresenter_Factory create(
      Provider<BLEndpointDataManager> blEndpointDataManagerProvider) {
    return new DeviceSharePresenter_Factory(blEndpointDataManagerProvider);
  }

  public static DeviceSharePresenter newDeviceSharePresenter(
      BLEndpointDataManager BLEndpointDataManager) {
    return new DeviceSharePresenter(BLEndpointDataManager);
  }
}
