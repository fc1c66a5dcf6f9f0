/*
 * Declares the Dagger Android subcomponent for injecting GroupDeviceListSelectActivity, and an
 * abstract method that exposes its Builder as the AndroidInjector.Factory; the private constructor
 * prevents any instance.
 */
package cn.com.broadlink.unify.app.device_group.inject;

import cn.com.broadlink.unify.app.device_group.activity.GroupDeviceListSelectActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceGroupActivities_GroupDeviceListSelectActivity {
  private ComponentDeviceGroupActivities_GroupDeviceListSelectActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupDeviceListSelectActivitySubcomponent.Builder builder);

  public interface GroupDeviceListSelectActivitySubcomponent extends AndroidInjector<GroupDeviceListSelectActivity> {
    abstract class Builder extends AndroidInjector.Builder<GroupDeviceListSelectActivity> {
    }
  }
}
