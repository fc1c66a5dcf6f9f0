/*
 * Provider that builds a DeviceShareInfoPresenter from an account service and an endpoint data
 * manager, each supplied by its own provider.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class DeviceShareInfoPresenter_Factory implements Provider<DeviceShareInfoPresenter> {
  private final Provider<BLAccountService> blAccountServiceProvider;

  private final Provider<BLEndpointDataManager> blEndpointDataManagerProvider;

  public DeviceShareInfoPresenter_Factory(
      Provider<BLAccountService> blAccountServiceProvider,
      Provider<BLEndpointDataManager> blEndpointDataManagerProvider) {
    this.blAccountServiceProvider = blAccountServiceProvider;
    this.blEndpointDataManagerProvider = blEndpointDataManagerProvider;
  }

  @Override
  public DeviceShareInfoPresenter get() {
    // Both providers are asked on every call, so each get() yields a new presenter with whatever
    // instances they return at that moment.
    return newDeviceShareInfoPresenter(blAccountServiceProvider.get(), blEndpointDataManagerProvider.get());
  }

  public static DeviceShareInfoPresenter_Factory create(
      Provider<BLAccountService> blAccountServiceProvider,
      Provider<BLEndpointDataManager> blEndpointDataManagerProvider) {
    return new DeviceShareInfoPresenter_Factory(blAccountServiceProvider, blEndpointDataManagerProvider);
  }

  /**
   * Static constructor that takes the dependencies directly, for callers that already hold them.
   */
  public static DeviceShareInfoPresenter newDeviceShareInfoPresenter(
      BLAccountService BLAccountService,BLEndpointDataManager BLEndpointDataManager) {
    return new DeviceShareInfoPresenter(BLAccountService,BLEndpointDataManager);
  }
}
