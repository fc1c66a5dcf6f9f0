/*
 * Fills the two injected fields of DeviceH5Activity from providers. It sets the base class's
 * endpoint data manager through that class's own injector helper, then the presenter field
 * directly. get() is called on each provider at every injectMembers call.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceH5Presenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceH5Activity_MembersInjector implements MembersInjector<DeviceH5Activity> {
  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<DeviceH5Presenter> mDeviceH5PresenterProvider;

  public DeviceH5Activity_MembersInjector(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<DeviceH5Presenter> mDeviceH5PresenterProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mDeviceH5PresenterProvider = mDeviceH5PresenterProvider;
  }

  public static MembersInjector<DeviceH5Activity> create(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<DeviceH5Presenter> mDeviceH5PresenterProvider) {
    return new DeviceH5Activity_MembersInjector(mEndpointDataManagerProvider, mDeviceH5PresenterProvider);
  }

  public static void injectMDeviceH5Presenter(DeviceH5Activity instance,
      DeviceH5Presenter mDeviceH5Presenter) {
    // Direct assignment from this package needs mDeviceH5Presenter to stay non-private.
    instance.mDeviceH5Presenter = mDeviceH5Presenter;
  }

  @Override
  public void injectMembers(DeviceH5Activity instance) {
    BaseH5ControlActivity_MembersInjector.injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMDeviceH5Presenter(instance, mDeviceH5PresenterProvider.get());
  }
}
