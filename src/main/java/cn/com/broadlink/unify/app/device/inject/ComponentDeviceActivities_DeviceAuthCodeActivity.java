/*
 * Gives DeviceAuthCodeActivity a dedicated AndroidInjector subcomponent, whose Builder is
 * published as the factory that creates injectors for that activity.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceAuthCodeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceAuthCodeActivity {
  private ComponentDeviceActivities_DeviceAuthCodeActivity() {}

  /**
   * Takes the concrete Builder and returns it widened to the generic factory type.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceAuthCodeActivitySubcomponent.Builder builder);

  public interface DeviceAuthCodeActivitySubcomponent extends AndroidInjector<DeviceAuthCodeActivity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceAuthCodeActivity> {}
  }
}
