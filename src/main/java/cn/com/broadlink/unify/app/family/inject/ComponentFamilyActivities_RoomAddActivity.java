/*
 * Dagger Android binding for RoomAddActivity: a subcomponent whose Builder makes the activity's
 * injector, and an abstract method that registers that builder as its injector factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomAddActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_RoomAddActivity {
  private ComponentFamilyActivities_RoomAddActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomAddActivitySubcomponent.Builder builder);

  public interface RoomAddActivitySubcomponent extends AndroidInjector<RoomAddActivity> {
    abstract class Builder extends AndroidInjector.Builder<RoomAddActivity> {}
  }
}
