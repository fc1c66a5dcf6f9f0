/*
 * A javax.inject Provider that builds a SceneDeviceSelectPresenter from an endpoint data manager
 * provider and a room data manager provider. get asks both providers on each call and passes their
 * values to the constructor, so each get returns a new presenter. create builds the factory, and
 * newSceneDeviceSelectPresenter builds a presenter directly from ready instances.
 */
package cn.com.broadlink.unify.app.scene2.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class SceneDeviceSelectPresenter_Factory implements Provider<SceneDeviceSelectPresenter> {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  private final Provider<BLRoomDataManager> blRoomDataManagerProvider;

  public SceneDeviceSelectPresenter_Factory(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> blRoomDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.blRoomDataManagerProvider = blRoomDataManagerProvider;
  }

  @Override
  public SceneDeviceSelectPresenter get() {
    // The endpoint manager is fetched first and the room manager second, matching the
    // constructor's argument order.
    return newSceneDeviceSelectPresenter(endpointDataManagerProvider.get(), blRoomDataManagerProvider.get());
  }

  public static SceneDeviceSelectPresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> blRoomDataManagerProvider) {
    return new SceneDeviceSelectPresenter_Factory(endpointDataManagerProvider, blRoomDataManagerProvider);
  }

  public static SceneDeviceSelectPresenter newSceneDeviceSelectPresenter(
      BLEndpointDataManager endpointDataManager, BLRoomDataManager bLRoomDataManager) {
    return new SceneDeviceSelectPresenter(endpointDataManager, bLRoomDataManager);
  }
}
