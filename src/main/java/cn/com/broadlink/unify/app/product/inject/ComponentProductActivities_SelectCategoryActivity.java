/*
 * Declares a Dagger Android subcomponent for SelectCategoryActivity. bindAndroidInjectorFactory
 * exposes the activity-specific Builder as an AndroidInjector.Factory, whose injector performs
 * inject on the activity.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.SelectCategoryActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_SelectCategoryActivity {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectCategoryActivitySubcomponent.Builder builder);

  public interface SelectCategoryActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    abstract class Builder extends AndroidInjector.Builder<SelectCategoryActivity> {
    }
  }
}
