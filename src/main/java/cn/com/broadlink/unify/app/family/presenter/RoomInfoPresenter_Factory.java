/*
 * Provider for RoomInfoPresenter that holds one provider per dependency, for endpoint data and
 * room data. On each get() it takes a fresh value from both and builds a new presenter.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class RoomInfoPresenter_Factory implements Provider<RoomInfoPresenter> {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  private final Provider<BLRoomDataManager> roomDataManagerProvider;

  public RoomInfoPresenter_Factory(Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.roomDataManagerProvider = roomDataManagerProvider;
  }

  @Override
  public RoomInfoPresenter get() {
    // Arguments follow constructor order: the endpoint manager first, then the room manager.
    return newRoomInfoPresenter(endpointDataManagerProvider.get(), roomDataManagerProvider.get());
  }

  /**
   * create wraps the two providers, while newRoomInfoPresenter skips providers and builds from
   * concrete managers.
   */
  public static RoomInfoPresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider) {
    return new RoomInfoPresenter_Factory(endpointDataManagerProvider, roomDataManagerProvider);
  }

  public static RoomInfoPresenter newRoomInfoPresenter(BLEndpointDataManager endpointDataManager,
      BLRoomDataManager roomDataManager) {
    return new RoomInfoPresenter(endpointDataManager, roomDataManager);
  }
}
