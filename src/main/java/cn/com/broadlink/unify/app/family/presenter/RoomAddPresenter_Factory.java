/*
 * Provider that builds a new RoomAddPresenter on each get(), using a BLRoomDataManager taken from
 * the wrapped provider at that moment. create and newRoomAddPresenter are static ways to build the
 * factory or a presenter directly.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class RoomAddPresenter_Factory implements Provider<RoomAddPresenter> {
  private final Provider<BLRoomDataManager> roomDataManagerProvider;

  public RoomAddPresenter_Factory(Provider<BLRoomDataManager> roomDataManagerProvider) {
    this.roomDataManagerProvider = roomDataManagerProvider;
  }

  @Override
  public RoomAddPresenter get() {
    return newRoomAddPresenter(roomDataManagerProvider.get());
  }

  public static RoomAddPresenter_Factory create(
      Provider<BLRoomDataManager> roomDataManagerProvider) {
    return new RoomAddPresenter_Factory(roomDataManagerProvider);
  }

  public static RoomAddPresenter newRoomAddPresenter(BLRoomDataManager dataManager) {
    return new RoomAddPresenter(dataManager);
  }
}
