/*
 * Supplies the device-selection screen with its presenter. The constructor stores a Provider, and
 * each injectMembers call takes one instance from it and writes that instance into the activity's
 * mPresenter field through the static injectMPresenter.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import cn.com.broadlink.unify.app.scene2.presenter.SceneDeviceSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneDeviceHeatSelectActivity_MembersInjector implements MembersInjector<SceneDeviceHeatSelectActivity> {
  private final Provider<SceneDeviceSelectPresenter> mPresenterProvider;

  public SceneDeviceHeatSelectActivity_MembersInjector(
      Provider<SceneDeviceSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SceneDeviceHeatSelectActivity> create(
      Provider<SceneDeviceSelectPresenter> mPresenterProvider) {
    return new SceneDeviceHeatSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SceneDeviceHeatSelectActivity instance) {
    // This calls get() once per injection, so whether activities share a presenter depends on the
    // provider passed in.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SceneDeviceHeatSelectActivity instance,
      SceneDeviceSelectPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
