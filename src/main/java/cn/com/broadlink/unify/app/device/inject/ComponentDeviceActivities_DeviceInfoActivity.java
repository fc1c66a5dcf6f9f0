/*
 * Defines the injector subcomponent for DeviceInfoActivity and exposes its Builder as the
 * AndroidInjector.Factory for that activity.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceInfoActivity {
  private ComponentDeviceActivities_DeviceInfoActivity() {}

  /**
   * The Builder parameter is returned as a factory, so the Builder class itself must be a factory.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceInfoActivitySubcomponent.Builder builder);

  public interface DeviceInfoActivitySubcomponent extends AndroidInjector<DeviceInfoActivity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceInfoActivity> {}
  }
}
