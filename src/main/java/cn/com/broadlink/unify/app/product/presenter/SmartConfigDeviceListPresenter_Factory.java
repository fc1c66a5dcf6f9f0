/*
 * Provider for SmartConfigDeviceListPresenter in the javax.inject style. create() returns one
 * shared factory that the holder class builds lazily on first use, while get() builds a new
 * presenter on every call.
 */
package cn.com.broadlink.unify.app.product.presenter;

import javax.inject.Provider;

public final class SmartConfigDeviceListPresenter_Factory implements Provider<SmartConfigDeviceListPresenter> {
  @Override
  public SmartConfigDeviceListPresenter get() {
    return newSmartConfigDeviceListPresenter();
  }

  public static SmartConfigDeviceListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmartConfigDeviceListPresenter newSmartConfigDeviceListPresenter() {
    return new SmartConfigDeviceListPresenter();
  }

  private static final class InstanceHolder {
    private static final SmartConfigDeviceListPresenter_Factory INSTANCE = new SmartConfigDeviceListPresenter_Factory();
  }
}
