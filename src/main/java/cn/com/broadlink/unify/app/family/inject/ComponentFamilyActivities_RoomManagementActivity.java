/*
 * Dagger Android binding for RoomManagementActivity: a subcomponent whose Builder makes the
 * activity's injector, and an abstract method that registers that builder as its injector factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_RoomManagementActivity {
  private ComponentFamilyActivities_RoomManagementActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomManagementActivitySubcomponent.Builder builder);

  public interface RoomManagementActivitySubcomponent extends AndroidInjector<RoomManagementActivity> {
    abstract class Builder extends AndroidInjector.Builder<RoomManagementActivity> {}
  }
}
