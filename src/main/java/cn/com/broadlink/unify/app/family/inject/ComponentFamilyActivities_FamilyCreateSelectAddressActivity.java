/*
 * Dagger Android binding for FamilyCreateSelectAddressActivity: a subcomponent whose Builder makes
 * the activity's injector, and an abstract method that registers that builder as its injector
 * factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyCreateSelectAddressActivity {
  private ComponentFamilyActivities_FamilyCreateSelectAddressActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyCreateSelectAddressActivitySubcomponent.Builder builder);

  public interface FamilyCreateSelectAddressActivitySubcomponent extends AndroidInjector<FamilyCreateSelectAddressActivity> {
    abstract class Builder extends AndroidInjector.Builder<FamilyCreateSelectAddressActivity> {}
  }
}
