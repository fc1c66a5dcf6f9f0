/*
 * Dagger member injector that fills the presenter field of DeviceQrCodeShareActivity. The create
 * method wraps a Provider, and injectMembers takes a presenter from that provider and assigns it
 * through the static helper, which writes the protected field directly from the same package.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceQrSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceQrCodeShareActivity_MembersInjector implements MembersInjector<DeviceQrCodeShareActivity> {
  private final Provider<DeviceQrSharePresenter> mDeviceQrSharePresenterProvider;

  public DeviceQrCodeShareActivity_MembersInjector(
      Provider<DeviceQrSharePresenter> mDeviceQrSharePresenterProvider) {
    this.mDeviceQrSharePresenterProvider = mDeviceQrSharePresenterProvider;
  }

  public static MembersInjector<DeviceQrCodeShareActivity> create(
      Provider<DeviceQrSharePresenter> mDeviceQrSharePresenterProvider) {
    return new DeviceQrCodeShareActivity_MembersInjector(mDeviceQrSharePresenterProvider);
  }

  @Override
  public void injectMembers(DeviceQrCodeShareActivity instance) {
    // Provider.get is called on each injection, so whether two activities share a presenter
    // depends on how the provider is scoped.
    injectMDeviceQrSharePresenter(instance, mDeviceQrSharePresenterProvider.get());
  }

  public static void injectMDeviceQrSharePresenter(DeviceQrCodeShareActivity instance,
      DeviceQrSharePresenter mDeviceQrSharePresenter) {
    instance.mDeviceQrSharePresenter = mDeviceQrSharePresenter;
  }
}
