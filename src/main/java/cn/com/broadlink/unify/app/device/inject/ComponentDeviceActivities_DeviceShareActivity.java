/*
 * Binds DeviceShareActivity's injector: the nested subcomponent's Builder serves as the
 * AndroidInjector.Factory for that activity.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceShareActivity {
  private ComponentDeviceActivities_DeviceShareActivity() {}

  /**
   * Returns the given Builder typed as a wildcard factory.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceShareActivitySubcomponent.Builder builder);

  public interface DeviceShareActivitySubcomponent extends AndroidInjector<DeviceShareActivity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceShareActivity> {}
  }
}
