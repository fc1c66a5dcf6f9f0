/*
 * Supplies the scene detail screen with its presenter. The constructor stores a Provider, and each
 * injectMembers call takes one instance from it and assigns it to the activity's mPresenter
 * through the static injectMPresenter.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import cn.com.broadlink.unify.app.scene2.presenter.SceneDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneHeatDetailActivity_MembersInjector implements MembersInjector<SceneHeatDetailActivity> {
  private final Provider<SceneDetailPresenter> mPresenterProvider;

  public SceneHeatDetailActivity_MembersInjector(Provider<SceneDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SceneHeatDetailActivity> create(
      Provider<SceneDetailPresenter> mPresenterProvider) {
    return new SceneHeatDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SceneHeatDetailActivity instance) {
    // A new get() call is made for each injected activity, so sharing depends on the provider
    // supplied.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SceneHeatDetailActivity instance,
      SceneDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
