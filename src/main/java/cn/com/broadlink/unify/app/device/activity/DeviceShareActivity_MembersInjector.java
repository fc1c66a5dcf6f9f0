/*
 * Dagger member injector that fills the presenter field of DeviceShareActivity. The create method
 * wraps a Provider, and injectMembers takes one presenter from it per call and assigns it through
 * the static helper, which writes the protected field directly from the same package.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceShareActivity_MembersInjector implements MembersInjector<DeviceShareActivity> {
  private final Provider<DeviceSharePresenter> mDeviceSharePresenterProvider;

  public DeviceShareActivity_MembersInjector(
      Provider<DeviceSharePresenter> mDeviceSharePresenterProvider) {
    this.mDeviceSharePresenterProvider = mDeviceSharePresenterProvider;
  }

  public static MembersInjector<DeviceShareActivity> create(
      Provider<DeviceSharePresenter> mDeviceSharePresenterProvider) {
    return new DeviceShareActivity_MembersInjector(mDeviceSharePresenterProvider);
  }

  @Override
  public void injectMembers(DeviceShareActivity instance) {
    // A fresh get happens on each injection; sharing of instances depends on the provider's scope.
    injectMDeviceSharePresenter(instance, mDeviceSharePresenterProvider.get());
  }

  public static void injectMDeviceSharePresenter(DeviceShareActivity instance,
      DeviceSharePresenter mDeviceSharePresenter) {
    instance.mDeviceSharePresenter = mDeviceSharePresenter;
  }
}
