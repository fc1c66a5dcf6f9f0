/*
 * Dagger members injector for SceneDetailActivity: it keeps the presenter provider and, on
 * injectMembers, takes one presenter from it and assigns it to the activity's public mPresenter
 * field. AndroidInjection.inject in onCreate relies on this before attachView is called.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import cn.com.broadlink.unify.app.scene2.presenter.SceneDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneDetailActivity_MembersInjector implements MembersInjector<SceneDetailActivity> {
  public final Provider<SceneDetailPresenter> mPresenterProvider;

  public SceneDetailActivity_MembersInjector(Provider<SceneDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SceneDetailActivity> create(
      Provider<SceneDetailPresenter> mPresenterProvider) {
    return new SceneDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SceneDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SceneDetailActivity instance,
      SceneDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
