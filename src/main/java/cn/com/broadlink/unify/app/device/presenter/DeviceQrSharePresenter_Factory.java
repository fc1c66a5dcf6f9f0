package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

/**
 * Provider that builds a DeviceQrSharePresenter from an endpoint data manager pulled from its
 * single provider.
 */
public final class DeviceQrSharePresenter_Factory implements Provider<DeviceQrSharePresenter> {
  private final Provider<BLEndpointDataManager> blEndpointDataManagerProvider;

  public DeviceQrSharePresenter_Factory(
      Provider<BLEndpointDataManager> blEndpointDataManagerProvider) {
    this.blEndpointDataManagerProvider = blEndpointDataManagerProvider;
  }

  @Override
  public DeviceQrSharePresenter get() {
    // The manager is fetched afresh on every get(), and each call returns a new presenter.
    return newDeviceQrSharePresenter(blEndpointDataManagerProvider.get());
  }

  public static DeviceQrSharePresenter_Factory create(
      Provider<BLEndpointDataManager> blEndpointDataManagerProvider) {
    return new DeviceQrSharePresenter_Factory(blEndpointDataManagerProvider);
  }

  public static DeviceQrSharePresenter newDeviceQrSharePresenter(
      BLEndpointDataManager BLEndpointDataManager) {
    return new DeviceQrSharePresenter(BLEndpointDataManager);
  }
}
