/*
 * Dagger members injector for DeviceAttrActivity. Each injectMembers call takes a
 * DeviceAttrPresenter from its provider and writes it into the activity's mDeviceAttrPresenter
 * field. That field must stay visible to this package.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceAttrPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAttrActivity_MembersInjector implements MembersInjector<DeviceAttrActivity> {
  private final Provider<DeviceAttrPresenter> mDeviceAttrPresenterProvider;

  public DeviceAttrActivity_MembersInjector(
      Provider<DeviceAttrPresenter> mDeviceAttrPresenterProvider) {
    this.mDeviceAttrPresenterProvider = mDeviceAttrPresenterProvider;
  }

  public static MembersInjector<DeviceAttrActivity> create(
      Provider<DeviceAttrPresenter> mDeviceAttrPresenterProvider) {
    return new DeviceAttrActivity_MembersInjector(mDeviceAttrPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceAttrActivity instance) {
    injectMDeviceAttrPresenter(instance, mDeviceAttrPresenterProvider.get());
  }

  public static void injectMDeviceAttrPresenter(DeviceAttrActivity instance,
      DeviceAttrPresenter mDeviceAttrPresenter) {
    instance.mDeviceAttrPresenter = mDeviceAttrPresenter;
  }
}
