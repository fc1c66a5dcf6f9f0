/*
 * Provides DeviceH5Presenter through javax.inject Provider. create returns one shared factory
 * instance, while each get builds a new presenter, which copies JS assets in its constructor.
 */
package cn.com.broadlink.unify.app.device.presenter;

import javax.inject.Provider;

public final class DeviceH5Presenter_Factory implements Provider<DeviceH5Presenter> {
  private static final DeviceH5Presenter_Factory INSTANCE = new DeviceH5Presenter_Factory();

  @Override
  public DeviceH5Presenter get() {
    return newDeviceH5Presenter();
  }

  public static DeviceH5Presenter_Factory create() {
    return INSTANCE;
  }

  public static DeviceH5Presenter newDeviceH5Presenter() {
    return new DeviceH5Presenter();
  }
}
