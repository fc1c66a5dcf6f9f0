/*
 * Supplies RoomOrderEditPresenter instances through the javax.inject Provider contract, building
 * each one from a room data manager and an endpoint data manager. The constructor and create only
 * store the two providers. get pulls one value from each provider per call.
 * newRoomOrderEditPresenter builds a presenter from instances the caller already holds, with no
 * provider involved.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class RoomOrderEditPresenter_Factory implements Provider<RoomOrderEditPresenter> {
  private final Provider<BLRoomDataManager> roomDataManagerProvider;

  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  public RoomOrderEditPresenter_Factory(Provider<BLRoomDataManager> roomDataManagerProvider,
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    this.roomDataManagerProvider = roomDataManagerProvider;
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public RoomOrderEditPresenter get() {
    // Each call pulls from the room provider and then the endpoint provider, and returns a new
    // presenter. Whether the two managers are shared across presenters depends on how those
    // providers are scoped.
    return new RoomOrderEditPresenter(roomDataManagerProvider.get(), endpointDataManagerProvider.get());
  }

  public static RoomOrderEditPresenter_Factory create(
      Provider<BLRoomDataManager> roomDataManagerProvider,
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    return new RoomOrderEditPresenter_Factory(roomDataManagerProvider, endpointDataManagerProvider);
  }

  public static RoomOrderEditPresenter newRoomOrderEditPresenter(
      BLRoomDataManager roomDataManager, BLEndpointDataManager endpointDataManager) {
    return new RoomOrderEditPresenter(roomDataManager, endpointDataManager);
  }
}
