/*
 * Sets the presenter field of a DeviceAuthProtocolActivity from a Provider. injectMembers takes
 * one presenter from the provider and passes it to the static setter, which assigns the activity's
 * public field.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceAuthProtocolPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceAuthProtocolActivity_MembersInjector implements MembersInjector<DeviceAuthProtocolActivity> {
  private final Provider<DeviceAuthProtocolPresenter> mPresenterProvider;

  public DeviceAuthProtocolActivity_MembersInjector(
      Provider<DeviceAuthProtocolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceAuthProtocolActivity> create(
      Provider<DeviceAuthProtocolPresenter> mPresenterProvider) {
    return new DeviceAuthProtocolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceAuthProtocolActivity instance) {
    // A new get() happens on every injection, so whether activities share a presenter depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DeviceAuthProtocolActivity instance,
      DeviceAuthProtocolPresenter mPresenter) {
    // Stores the argument as given, including null.
    instance.mPresenter = mPresenter;
  }
}
