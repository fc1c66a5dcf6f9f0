/*
 * Gives DeviceShareInfoActivity its own AndroidInjector subcomponent and exposes that
 * subcomponent's Builder as the factory for the activity.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceShareInfoActivity {
  private ComponentDeviceActivities_DeviceShareInfoActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceShareInfoActivitySubcomponent.Builder builder);

  /**
   * The Builder is nested here, so its full name includes DeviceShareInfoActivitySubcomponent.
   */
  public interface DeviceShareInfoActivitySubcomponent extends AndroidInjector<DeviceShareInfoActivity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceShareInfoActivity> {}
  }
}
