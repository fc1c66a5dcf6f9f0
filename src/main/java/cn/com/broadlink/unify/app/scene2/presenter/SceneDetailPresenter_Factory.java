/*
 * Implements javax.inject Provider to build SceneDetailPresenter from two injected providers. get
 * resolves both providers on every call and returns a new presenter each time, so no instance is
 * shared. create wraps the providers, and newSceneDetailPresenter builds a presenter directly from
 * managers it is given.
 */
package cn.com.broadlink.unify.app.scene2.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;

import javax.inject.Provider;

public final class SceneDetailPresenter_Factory implements Provider<SceneDetailPresenter> {
  private final Provider<BLSceneDataManager2> sceneDataManager2Provider;

  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  public SceneDetailPresenter_Factory(
      Provider<BLSceneDataManager2> sceneDataManager2Provider,
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    this.sceneDataManager2Provider = sceneDataManager2Provider;
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public SceneDetailPresenter get() {
    // Arguments are fetched in constructor order: the scene data manager first, then the endpoint
    // data manager.
    return new SceneDetailPresenter(sceneDataManager2Provider.get(), endpointDataManagerProvider.get());
  }

  public static SceneDetailPresenter_Factory create(
      Provider<BLSceneDataManager2> sceneDataManager2Provider,
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    return new SceneDetailPresenter_Factory(sceneDataManager2Provider, endpointDataManagerProvider);
  }

  public static SceneDetailPresenter newSceneDetailPresenter(BLSceneDataManager2 sceneDataManager2,
      BLEndpointDataManager endpointDataManager) {
    return new SceneDetailPresenter(sceneDataManager2, endpointDataManager);
  }
}
