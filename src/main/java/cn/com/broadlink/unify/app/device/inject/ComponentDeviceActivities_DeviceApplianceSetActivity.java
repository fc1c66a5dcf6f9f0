/*
 * Binds the injector for DeviceGroupSetActivity, even though the class name says appliance. The
 * nested subcomponent's Builder is exposed as the AndroidInjector.Factory for that activity.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceGroupSetActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceApplianceSetActivity {
  /**
   * The private constructor leaves the class useful only for its declarations.
   */
  private ComponentDeviceActivities_DeviceApplianceSetActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceGroupSetActivitySubcomponent.Builder builder);

  public interface DeviceGroupSetActivitySubcomponent extends AndroidInjector<DeviceGroupSetActivity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceGroupSetActivity> {}
  }
}
