/*
 * Fills the presenter field of a DeviceFirmwareActivity from a Provider. injectMembers fetches one
 * presenter and passes it to the static setter, which assigns the activity's protected field
 * directly; both live in the same package, so that write compiles.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceFirmwareUpdatePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceFirmwareActivity_MembersInjector implements MembersInjector<DeviceFirmwareActivity> {
  private final Provider<DeviceFirmwareUpdatePresenter> mDeviceFirmwareUpdatePresenterProvider;

  public DeviceFirmwareActivity_MembersInjector(
      Provider<DeviceFirmwareUpdatePresenter> mDeviceFirmwareUpdatePresenterProvider) {
    this.mDeviceFirmwareUpdatePresenterProvider = mDeviceFirmwareUpdatePresenterProvider;
  }

  public static MembersInjector<DeviceFirmwareActivity> create(
      Provider<DeviceFirmwareUpdatePresenter> mDeviceFirmwareUpdatePresenterProvider) {
    return new DeviceFirmwareActivity_MembersInjector(mDeviceFirmwareUpdatePresenterProvider);
  }

  @Override
  public void injectMembers(DeviceFirmwareActivity instance) {
    // Fetches a presenter from the provider on each injection; whether it is a shared instance
    // depends on the provider's scope.
    injectMDeviceFirmwareUpdatePresenter(instance, mDeviceFirmwareUpdatePresenterProvider.get());
  }

  /**
   * Usable without a provider when the caller already has a presenter; the argument is stored
   * unchanged, null included.
   */
  public static void injectMDeviceFirmwareUpdatePresenter(DeviceFirmwareActivity instance,
      DeviceFirmwareUpdatePresenter mDeviceFirmwareUpdatePresenter) {
    instance.mDeviceFirmwareUpdatePresenter = mDeviceFirmwareUpdatePresenter;
  }
}
