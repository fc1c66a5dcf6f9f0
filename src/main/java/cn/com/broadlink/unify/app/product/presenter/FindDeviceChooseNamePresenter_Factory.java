/*
 * Builds FindDeviceChooseNamePresenter instances from three injected providers: an endpoint data
 * manager, a room data manager and an endpoint name factory. get() takes a value from each
 * provider on every call and constructs a new presenter from them. create() only wraps the
 * providers in a factory, while newFindDeviceChooseNamePresenter builds a presenter directly from
 * dependencies the caller already holds.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class FindDeviceChooseNamePresenter_Factory implements Provider<FindDeviceChooseNamePresenter> {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  private final Provider<BLRoomDataManager> roomDataManagerProvider;

  private final Provider<BLEndpointNameFactory> endpointNameFactoryProvider;

  public FindDeviceChooseNamePresenter_Factory(Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider,
      Provider<BLEndpointNameFactory> endpointNameFactoryProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.roomDataManagerProvider = roomDataManagerProvider;
    this.endpointNameFactoryProvider = endpointNameFactoryProvider;
  }

  @Override
  public FindDeviceChooseNamePresenter get() {
    // Argument order must match the presenter constructor: endpoint manager, room manager, then
    // name factory.
    return new FindDeviceChooseNamePresenter(endpointDataManagerProvider.get(), roomDataManagerProvider.get(), endpointNameFactoryProvider.get());
  }

  public static FindDeviceChooseNamePresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider,
      Provider<BLEndpointNameFactory> endpointNameFactoryProvider) {
    return new FindDeviceChooseNamePresenter_Factory(endpointDataManagerProvider, roomDataManagerProvider, endpointNameFactoryProvider);
  }

  /**
   * Skips the providers entirely, so no provider lookup happens on this path.
   */
  public static FindDeviceChooseNamePresenter newFindDeviceChooseNamePresenter(
      BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager,
      BLEndpointNameFactory endpointNameFactory) {
    return new FindDeviceChooseNamePresenter(endpointDataManager, roomDataManager, endpointNameFactory);
  }
}
