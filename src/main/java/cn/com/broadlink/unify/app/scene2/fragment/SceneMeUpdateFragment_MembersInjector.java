/*
 * Sets the presenter field of SceneMeUpdateFragment from a Provider. injectMembers asks the
 * provider for a presenter on each call and writes it straight into the field, which needs
 * mPresenter to be visible within the package.
 */
package cn.com.broadlink.unify.app.scene2.fragment;

import cn.com.broadlink.unify.app.scene2.presenter.SceneMePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SceneMeUpdateFragment_MembersInjector implements MembersInjector<SceneMeUpdateFragment> {
  private final Provider<SceneMePresenter> mPresenterProvider;

  public SceneMeUpdateFragment_MembersInjector(Provider<SceneMePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SceneMeUpdateFragment> create(Provider<SceneMePresenter> mPresenterProvider) {
    return new SceneMeUpdateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SceneMeUpdateFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SceneMeUpdateFragment instance, SceneMePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
