/*
 * Provider that builds a DeviceInfoPresenter from an endpoint data manager and a room data
 * manager, each taken from its own provider.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class DeviceInfoPresenter_Factory implements Provider<DeviceInfoPresenter> {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  private final Provider<BLRoomDataManager> roomDataManagerProvider;
  public DeviceInfoPresenter_Factory(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,Provider<BLRoomDataManager>
      roomDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.roomDataManagerProvider = roomDataManagerProvider;
  }

  @Override
  public DeviceInfoPresenter get() {
    // Both providers are asked again on every call, so each get() returns a new presenter built
    // with whatever the providers supply at that moment.
    return newDeviceInfoPresenter(endpointDataManagerProvider.get(),roomDataManagerProvider.get());
  }

  public static DeviceInfoPresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,Provider<BLRoomDataManager>
      roomDataManagerProvider) {
    return new DeviceInfoPresenter_Factory(endpointDataManagerProvider,roomDataManagerProvider);
  }

  /**
   * Static constructor that builds the presenter straight from managers, with no providers
   * involved.
   */
  public static DeviceInfoPresenter newDeviceInfoPresenter(
      BLEndpointDataManager endpointDataManager,BLRoomDataManager roomDataManager) {
    return new DeviceInfoPresenter(endpointDataManager,roomDataManager);
  }
}
