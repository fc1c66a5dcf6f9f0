/*
 * Ties DeviceAttrActivity to its own injector subcomponent. The abstract method offers that
 * subcomponent's Builder as the activity's AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceAttrActivity {
  private ComponentDeviceActivities_DeviceAttrActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceAttrActivitySubcomponent.Builder builder);

  /**
   * Because it extends AndroidInjector, a built instance injects the members of a
   * DeviceAttrActivity.
   */
  public interface DeviceAttrActivitySubcomponent extends AndroidInjector<DeviceAttrActivity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceAttrActivity> {}
  }
}
