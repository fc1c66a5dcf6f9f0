/*
 * Dagger Android binding for FamilyMemberSetActivity: a subcomponent whose Builder makes the
 * activity's injector, and an abstract method that registers that builder as its injector factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyMemberSetActivity {
  private ComponentFamilyActivities_FamilyMemberSetActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyMemberSetActivitySubcomponent.Builder builder);

  public interface FamilyMemberSetActivitySubcomponent extends AndroidInjector<FamilyMemberSetActivity> {
    abstract class Builder extends AndroidInjector.Builder<FamilyMemberSetActivity> {}
  }
}
