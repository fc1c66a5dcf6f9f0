/*
 * Dagger Android binding for RoomOrderActivity: a subcomponent whose Builder makes the activity's
 * injector, and an abstract method that registers that builder as its injector factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_RoomOrderActivity {
  private ComponentFamilyActivities_RoomOrderActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomOrderActivitySubcomponent.Builder builder);

  public interface RoomOrderActivitySubcomponent extends AndroidInjector<RoomOrderActivity> {
    abstract class Builder extends AndroidInjector.Builder<RoomOrderActivity> {}
  }
}
