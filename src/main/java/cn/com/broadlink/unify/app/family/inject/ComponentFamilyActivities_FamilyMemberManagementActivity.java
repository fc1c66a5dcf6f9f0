/*
 * Dagger Android binding for FamilyMemberManagementActivity: a subcomponent whose Builder makes
 * its injector, bound as the activity's injector factory. The private constructor keeps the holder
 * from being instantiated.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyMemberManagementActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyMemberManagementActivity {
  private ComponentFamilyActivities_FamilyMemberManagementActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyMemberManagementActivitySubcomponent.Builder builder);

  public interface FamilyMemberManagementActivitySubcomponent extends AndroidInjector<FamilyMemberManagementActivity> {
    abstract class Builder extends AndroidInjector.Builder<FamilyMemberManagementActivity> {}
  }
}
