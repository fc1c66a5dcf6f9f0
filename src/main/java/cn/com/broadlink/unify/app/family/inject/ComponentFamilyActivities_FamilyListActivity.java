/*
 * Dagger Android binding for FamilyListActivity: a subcomponent whose Builder makes the activity's
 * injector, and an abstract method that registers that builder as its injector factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyListActivity {
  private ComponentFamilyActivities_FamilyListActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyListActivitySubcomponent.Builder builder);

  public interface FamilyListActivitySubcomponent extends AndroidInjector<FamilyListActivity> {
    abstract class Builder extends AndroidInjector.Builder<FamilyListActivity> {}
  }
}
