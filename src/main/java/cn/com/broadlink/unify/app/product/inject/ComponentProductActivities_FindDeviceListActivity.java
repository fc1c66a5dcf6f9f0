package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity;

import f.b.a_2;

public abstract class ComponentProductActivities_FindDeviceListActivity {

  /**
   * Binding declaration only. The Builder's type argument, FindDeviceListActivity, ties the
   * subcomponent to that activity.
   */
  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FindDeviceListActivitySubcomponent.Builder builder);

  public interface FindDeviceListActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<FindDeviceListActivity> {
    }
  }
}
