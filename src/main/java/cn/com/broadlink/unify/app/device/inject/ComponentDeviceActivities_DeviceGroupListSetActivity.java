/*
 * Provides the injector wiring for DeviceGroupListSetActivity: a nested subcomponent and a method
 * exposing its Builder as that activity's AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceGroupListSetActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceGroupListSetActivity {
  private ComponentDeviceActivities_DeviceGroupListSetActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceGroupListSetActivitySubcomponent.Builder builder);

  /**
   * This is separate from the DeviceGroupSetActivity subcomponent, so each activity is injected
   * through its own builder.
   */
  public interface DeviceGroupListSetActivitySubcomponent extends AndroidInjector<DeviceGroupListSetActivity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceGroupListSetActivity> {}
  }
}
