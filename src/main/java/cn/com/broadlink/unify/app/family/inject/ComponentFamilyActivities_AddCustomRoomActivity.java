/*
 * Dagger Android binding for AddCustomRoomActivity: a subcomponent whose Builder makes the
 * activity's injector, and an abstract method that registers that builder as its injector factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_AddCustomRoomActivity {
  private ComponentFamilyActivities_AddCustomRoomActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCustomRoomActivitySubcomponent.Builder builder);

  public interface AddCustomRoomActivitySubcomponent extends AndroidInjector<AddCustomRoomActivity> {
    abstract class Builder extends AndroidInjector.Builder<AddCustomRoomActivity> {}
  }
}
