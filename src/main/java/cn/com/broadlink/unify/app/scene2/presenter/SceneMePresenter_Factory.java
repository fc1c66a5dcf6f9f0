/*
 * A javax.inject Provider that makes a new SceneMePresenter on every get, passing the scene data
 * manager its provider returns at that moment. create and newSceneMePresenter are static shortcuts
 * for building the factory and the presenter.
 */
package cn.com.broadlink.unify.app.scene2.presenter;

import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;

import javax.inject.Provider;

public final class SceneMePresenter_Factory implements Provider<SceneMePresenter> {
  private final Provider<BLSceneDataManager2> sceneDataManager2Provider;

  public SceneMePresenter_Factory(Provider<BLSceneDataManager2> sceneDataManager2Provider) {
    this.sceneDataManager2Provider = sceneDataManager2Provider;
  }

  @Override
  public SceneMePresenter get() {
    // The data manager provider is asked again on each call, never cached here.
    return newSceneMePresenter(sceneDataManager2Provider.get());
  }

  public static SceneMePresenter_Factory create(
      Provider<BLSceneDataManager2> sceneDataManager2Provider) {
    return new SceneMePresenter_Factory(sceneDataManager2Provider);
  }

  public static SceneMePresenter newSceneMePresenter(BLSceneDataManager2 sceneDataManager2) {
    return new SceneMePresenter(sceneDataManager2);
  }
}
