/*
 * Pairs DeviceFirmwareActivity with an AndroidInjector subcomponent; the abstract method hands
 * that subcomponent's Builder out as the factory for the activity.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceFirmwareActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceFirmwareActivity {
  private ComponentDeviceActivities_DeviceFirmwareActivity() {}

  /**
   * The declared return is a wildcard factory, so this method alone does not fix the activity
   * type.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceFirmwareActivitySubcomponent.Builder builder);

  public interface DeviceFirmwareActivitySubcomponent extends AndroidInjector<DeviceFirmwareActivity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceFirmwareActivity> {}
  }
}
