/*
 * Dagger Android binding for FamilyAddressModifyActivity: a subcomponent whose Builder makes its
 * injector, bound as the activity's injector factory. The private constructor keeps the holder
 * from being instantiated.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyAddressModifyActivity {
  private ComponentFamilyActivities_FamilyAddressModifyActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyAddressModifyActivitySubcomponent.Builder builder);

  public interface FamilyAddressModifyActivitySubcomponent extends AndroidInjector<FamilyAddressModifyActivity> {
    abstract class Builder extends AndroidInjector.Builder<FamilyAddressModifyActivity> {}
  }
}
