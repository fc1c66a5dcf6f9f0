/*
 * Associates ShareDeviceAttrActivity with a dedicated AndroidInjector subcomponent, whose Builder
 * the abstract method exposes as that activity's factory.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_ShareDeviceAttrActivity {
  private ComponentDeviceActivities_ShareDeviceAttrActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShareDeviceAttrActivitySubcomponent.Builder builder);

  /**
   * Injects only ShareDeviceAttrActivity, not DeviceAttrActivity, despite the similar name.
   */
  public interface ShareDeviceAttrActivitySubcomponent extends AndroidInjector<ShareDeviceAttrActivity> {
    abstract class Builder extends AndroidInjector.Builder<ShareDeviceAttrActivity> {}
  }
}
