package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;

import dagger.android.a_2;

public abstract class ComponentProductActivities_DeviceSmartConfigWifiInfoActivity {
  private ComponentProductActivities_DeviceSmartConfigWifiInfoActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(DeviceSmartConfigWifiInfoActivitySubcomponent.Builder builder);

  public interface DeviceSmartConfigWifiInfoActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    /**
     * Only this type argument links the subcomponent to DeviceSmartConfigWifiInfoActivity, because
     * inject is declared with Object.
     */
    abstract class Builder extends a_2.a_3<DeviceSmartConfigWifiInfoActivity> {}
  }
}
