/*
 * Dagger Android binding for RoomInfoActivity: a subcomponent whose Builder makes the activity's
 * injector, and an abstract method that registers that builder as its injector factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_RoomInfoActivity {
  private ComponentFamilyActivities_RoomInfoActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomInfoActivitySubcomponent.Builder builder);

  public interface RoomInfoActivitySubcomponent extends AndroidInjector<RoomInfoActivity> {
    abstract class Builder extends AndroidInjector.Builder<RoomInfoActivity> {}
  }
}
