/*
 * Declares the Dagger Android subcomponent that injects DeviceGroupAttrActivity, with an abstract
 * method binding its Builder as an AndroidInjector.Factory; the private constructor leaves the
 * class usable only as a declaration.
 */
package cn.com.broadlink.unify.app.device_group.inject;

import cn.com.broadlink.unify.app.device_group.activity.DeviceGroupAttrActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceGroupActivities_DeviceGroupAttrActivity {
  private ComponentDeviceGroupActivities_DeviceGroupAttrActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceGroupAttrActivitySubcomponent.Builder builder);

  public interface DeviceGroupAttrActivitySubcomponent extends AndroidInjector<DeviceGroupAttrActivity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceGroupAttrActivity> {
    }
  }
}
