/*
 * Supplies DeviceInfoModifyPresenter through javax.inject Provider. It holds providers for the
 * data manager and the name factory and asks each for a value on every get. Each call therefore
 * builds a new presenter with whatever instances those providers return at that moment.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class DeviceInfoModifyPresenter_Factory implements Provider<DeviceInfoModifyPresenter> {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  private final Provider<BLEndpointNameFactory> endpointNameFactoryProvider;

  public DeviceInfoModifyPresenter_Factory(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLEndpointNameFactory> endpointNameFactoryProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.endpointNameFactoryProvider = endpointNameFactoryProvider;
  }

  @Override
  public DeviceInfoModifyPresenter get() {
    // Arguments follow the presenter constructor's order: data manager first, then name factory.
    return newDeviceInfoModifyPresenter(endpointDataManagerProvider.get(), endpointNameFactoryProvider.get());
  }

  /**
   * create only wraps the two providers; nothing is fetched from them until get.
   */
  public static DeviceInfoModifyPresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLEndpointNameFactory> endpointNameFactoryProvider) {
    return new DeviceInfoModifyPresenter_Factory(endpointDataManagerProvider, endpointNameFactoryProvider);
  }

  /**
   * Static construction path that builds the presenter from ready instances without a factory.
   */
  public static DeviceInfoModifyPresenter newDeviceInfoModifyPresenter(
      BLEndpointDataManager dataManager, BLEndpointNameFactory endpointNameFactory) {
    return new DeviceInfoModifyPresenter(dataManager, endpointNameFactory);
  }
}
