/*
 * Dagger Android binding for FamilySetActivity: a subcomponent whose Builder makes the activity's
 * injector, and an abstract method that registers that builder as its injector factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilySetActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilySetActivity {
  private ComponentFamilyActivities_FamilySetActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilySetActivitySubcomponent.Builder builder);

  public interface FamilySetActivitySubcomponent extends AndroidInjector<FamilySetActivity> {
    abstract class Builder extends AndroidInjector.Builder<FamilySetActivity> {}
  }
}
