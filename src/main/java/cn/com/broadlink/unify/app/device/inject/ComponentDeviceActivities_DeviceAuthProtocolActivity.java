/*
 * Declares the injector subcomponent for DeviceAuthProtocolActivity and the method that exposes
 * its Builder as that activity's AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceAuthProtocolActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceAuthProtocolActivity {
  private ComponentDeviceActivities_DeviceAuthProtocolActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceAuthProtocolActivitySubcomponent.Builder builder);

  /**
   * The Builder inherits from AndroidInjector.Builder, which is itself a factory, so no adapter is
   * needed in the binding.
   */
  public interface DeviceAuthProtocolActivitySubcomponent extends AndroidInjector<DeviceAuthProtocolActivity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceAuthProtocolActivity> {}
  }
}
