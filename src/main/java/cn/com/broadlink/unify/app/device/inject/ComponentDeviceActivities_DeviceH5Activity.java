/*
 * Connects DeviceH5Activity to a nested AndroidInjector subcomponent, whose Builder is returned as
 * the activity's injector factory.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceH5Activity {
  private ComponentDeviceActivities_DeviceH5Activity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceH5ActivitySubcomponent.Builder builder);

  /**
   * A built injector performs member injection on one DeviceH5Activity at a time.
   */
  public interface DeviceH5ActivitySubcomponent extends AndroidInjector<DeviceH5Activity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceH5Activity> {}
  }
}
