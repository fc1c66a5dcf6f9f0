/*
 * Dagger Android binding for FamilyQrCodeShareActivity: a subcomponent whose Builder makes the
 * activity's injector, and an abstract method that registers that builder as its injector factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyQrCodeShareActivity {
  private ComponentFamilyActivities_FamilyQrCodeShareActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyQrCodeShareActivitySubcomponent.Builder builder);

  public interface FamilyQrCodeShareActivitySubcomponent extends AndroidInjector<FamilyQrCodeShareActivity> {
    abstract class Builder extends AndroidInjector.Builder<FamilyQrCodeShareActivity> {}
  }
}
