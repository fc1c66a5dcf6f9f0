/*
 * Declares the injector wiring for DeviceSoftwareUpgradeActivity: one nested subcomponent plus a
 * method that returns its Builder as the activity's AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceSoftwareUpgradeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceSoftwareUpgradeActivity {
  private ComponentDeviceActivities_DeviceSoftwareUpgradeActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceSoftwareUpgradeActivitySubcomponent.Builder builder);

  /**
   * Kept apart from the firmware subcomponent, since DeviceFirmwareActivity and
   * DeviceSoftwareUpgradeActivity are distinct types.
   */
  public interface DeviceSoftwareUpgradeActivitySubcomponent extends AndroidInjector<DeviceSoftwareUpgradeActivity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceSoftwareUpgradeActivity> {}
  }
}
