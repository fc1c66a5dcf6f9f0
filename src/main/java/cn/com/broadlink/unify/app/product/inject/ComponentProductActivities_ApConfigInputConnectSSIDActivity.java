package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.ApConfigInputConnectSSIDActivity;

import dagger.android.a_2;

public abstract class ComponentProductActivities_ApConfigInputConnectSSIDActivity {
  private ComponentProductActivities_ApConfigInputConnectSSIDActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(ApConfigInputConnectSSIDActivitySubcomponent.Builder builder);

  public interface ApConfigInputConnectSSIDActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<ApConfigInputConnectSSIDActivity> {}
  }
}
