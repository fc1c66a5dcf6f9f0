/*
 * Supplies HomeScenePresenter instances as a javax.inject Provider: get builds a new presenter
 * from fresh endpoint and room managers on every call. create wraps the two providers, and
 * newHomeScenePresenter builds one directly from concrete managers in the constructor's endpoint,
 * room order.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class HomeScenePresenter_Factory implements Provider<HomeScenePresenter> {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  private final Provider<BLRoomDataManager> roomDataManagerProvider;

  public HomeScenePresenter_Factory(Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.roomDataManagerProvider = roomDataManagerProvider;
  }

  @Override
  public HomeScenePresenter get() {
    // The endpoint manager comes first and the room manager second, matching the constructor's
    // parameter order.
    return newHomeScenePresenter(endpointDataManagerProvider.get(), roomDataManagerProvider.get());
  }

  public static HomeScenePresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider) {
    return new HomeScenePresenter_Factory(endpointDataManagerProvider, roomDataManagerProvider);
  }

  public static HomeScenePresenter newHomeScenePresenter(
      BLEndpointDataManager mEndpointDataManager, BLRoomDataManager mRoomDataManger) {
    return new HomeScenePresenter(mEndpointDataManager, mRoomDataManger);
  }
}
