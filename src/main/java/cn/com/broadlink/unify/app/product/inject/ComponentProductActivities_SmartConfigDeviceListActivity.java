package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity;

import dagger.android.a_2;

public abstract class ComponentProductActivities_SmartConfigDeviceListActivity {
  private ComponentProductActivities_SmartConfigDeviceListActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(SmartConfigDeviceListActivitySubcomponent.Builder builder);

  public interface SmartConfigDeviceListActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    /**
     * The type argument must stay SmartConfigDeviceListActivity, because inject accepts any Object
     * and checks nothing.
     */
    abstract class Builder extends a_2.a_3<SmartConfigDeviceListActivity> {}
  }
}
