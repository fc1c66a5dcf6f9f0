/*
 * Fills the two injected fields of DeviceInfoActivity from Dagger providers. injectMembers asks
 * each provider for an instance and assigns it straight to the field, so both fields must stay
 * non-private and keep these names for the assignments to compile.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceInfoPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceInfoActivity_MembersInjector implements MembersInjector<DeviceInfoActivity> {
  private final Provider<BLEndpointDataManager> mDataManagerProvider;

  private final Provider<DeviceInfoPresenter> mDeviceInfoPresenterProvider;

  public DeviceInfoActivity_MembersInjector(
      Provider<BLEndpointDataManager> mDataManagerProvider,
      Provider<DeviceInfoPresenter> mDeviceInfoPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mDeviceInfoPresenterProvider = mDeviceInfoPresenterProvider;
  }

  @Override
  public void injectMembers(DeviceInfoActivity instance) {
    // Each call asks its provider again, so whether instances are shared depends on how the
    // providers are scoped.
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMDeviceInfoPresenter(instance, mDeviceInfoPresenterProvider.get());
  }

  public static MembersInjector<DeviceInfoActivity> create(
      Provider<BLEndpointDataManager> mDataManagerProvider,
      Provider<DeviceInfoPresenter> mDeviceInfoPresenterProvider) {
    return new DeviceInfoActivity_MembersInjector(mDataManagerProvider, mDeviceInfoPresenterProvider);
  }

  /**
   * Static setters let the injection be applied field by field without building an injector.
   */
  public static void injectMDataManager(DeviceInfoActivity instance, BLEndpointDataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMDeviceInfoPresenter(DeviceInfoActivity instance,
      DeviceInfoPresenter mDeviceInfoPresenter) {
    instance.mDeviceInfoPresenter = mDeviceInfoPresenter;
  }
}
