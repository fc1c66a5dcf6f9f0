package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.SelectCategoryActivity;

import f.b.a_2;

public abstract class ComponentProductActivities_SelectCategoryActivity {

  /**
   * Binding declaration only. The Builder's type argument, SelectCategoryActivity, ties the
   * subcomponent to that activity.
   */
  public abstract a_2.b_2<?> bindAndroidInjectorFactory(SelectCategoryActivitySubcomponent.Builder builder);

  public interface SelectCategoryActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<SelectCategoryActivity> {
    }
  }
}
