/*
 * Provider for DeviceSmartConfigWifiInfoPresenter, which needs no dependencies, so one shared
 * factory instance serves every create call while get and the static builder each return a new
 * presenter.
 */
package cn.com.broadlink.unify.app.product.presenter;

import javax.inject.Provider;

public final class DeviceSmartConfigWifiInfoPresenter_Factory implements Provider<DeviceSmartConfigWifiInfoPresenter> {
  private static final DeviceSmartConfigWifiInfoPresenter_Factory INSTANCE = new DeviceSmartConfigWifiInfoPresenter_Factory();

  @Override
  public DeviceSmartConfigWifiInfoPresenter get() {
    return new DeviceSmartConfigWifiInfoPresenter();
  }

  public static DeviceSmartConfigWifiInfoPresenter_Factory create() {
    return INSTANCE;
  }

  public static DeviceSmartConfigWifiInfoPresenter newDeviceSmartConfigWifiInfoPresenter() {
    return new DeviceSmartConfigWifiInfoPresenter();
  }
}
