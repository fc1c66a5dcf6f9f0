/*
 * Sets the presenter field of a DeviceAuthCodeActivity from a Provider: injectMembers asks the
 * provider for one presenter and hands it to the static setter, which writes it straight into the
 * activity's field.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceAuthCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceAuthCodeActivity_MembersInjector implements MembersInjector<DeviceAuthCodeActivity> {
  private final Provider<DeviceAuthCodePresenter> mPresenterProvider;

  public DeviceAuthCodeActivity_MembersInjector(Provider<DeviceAuthCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceAuthCodeActivity> create(
      Provider<DeviceAuthCodePresenter> mPresenterProvider) {
    return new DeviceAuthCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceAuthCodeActivity instance) {
    // The provider is asked on every call, so whether two injections share a presenter depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can assign it without a provider; the
   * argument is stored as given.
   */
  public static void injectMPresenter(DeviceAuthCodeActivity instance,
      DeviceAuthCodePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
