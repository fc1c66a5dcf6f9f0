/*
 * Declares the Dagger Android subcomponent that injects GroupTypeActivity, binding its Builder as
 * an AndroidInjector.Factory; the private constructor keeps the class from being instantiated.
 */
package cn.com.broadlink.unify.app.device_group.inject;

import cn.com.broadlink.unify.app.device_group.activity.GroupTypeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceGroupActivities_GroupTypeActivity {
  private ComponentDeviceGroupActivities_GroupTypeActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupTypeActivitySubcomponent.Builder builder);

  public interface GroupTypeActivitySubcomponent extends AndroidInjector<GroupTypeActivity> {
    abstract class Builder extends AndroidInjector.Builder<GroupTypeActivity> {
    }
  }
}
