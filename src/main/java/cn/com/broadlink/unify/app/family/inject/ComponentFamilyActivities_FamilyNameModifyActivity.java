/*
 * Dagger Android binding for FamilyNameModifyActivity: a subcomponent whose Builder makes the
 * activity's injector, and an abstract method that registers that builder as its injector factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyNameModifyActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyNameModifyActivity {
  private ComponentFamilyActivities_FamilyNameModifyActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyNameModifyActivitySubcomponent.Builder builder);

  public interface FamilyNameModifyActivitySubcomponent extends AndroidInjector<FamilyNameModifyActivity> {
    abstract class Builder extends AndroidInjector.Builder<FamilyNameModifyActivity> {}
  }
}
