/*
 * Dagger Android binding for FamilyJoinInfoActivity: a subcomponent whose Builder makes the
 * activity's injector, and an abstract method that registers that builder as its injector factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyJoinInfoActivity {
  private ComponentFamilyActivities_FamilyJoinInfoActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyJoinInfoActivitySubcomponent.Builder builder);

  public interface FamilyJoinInfoActivitySubcomponent extends AndroidInjector<FamilyJoinInfoActivity> {
    abstract class Builder extends AndroidInjector.Builder<FamilyJoinInfoActivity> {}
  }
}
