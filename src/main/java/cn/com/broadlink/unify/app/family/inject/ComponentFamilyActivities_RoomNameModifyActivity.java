/*
 * Dagger Android binding for RoomNameModifyActivity: a subcomponent whose Builder makes the
 * activity's injector, and an abstract method that registers that builder as its injector factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_RoomNameModifyActivity {
  private ComponentFamilyActivities_RoomNameModifyActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomNameModifyActivitySubcomponent.Builder builder);

  public interface RoomNameModifyActivitySubcomponent extends AndroidInjector<RoomNameModifyActivity> {
    abstract class Builder extends AndroidInjector.Builder<RoomNameModifyActivity> {}
  }
}
