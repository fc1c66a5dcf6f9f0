/*
 * Declares the injector subcomponent for DeviceSmartConfigWifiInfoActivity and returns its Builder
 * from bindAndroidInjectorFactory as that activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_DeviceSmartConfigWifiInfoActivity {
  private ComponentProductActivities_DeviceSmartConfigWifiInfoActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceSmartConfigWifiInfoActivitySubcomponent.Builder builder);

  public interface DeviceSmartConfigWifiInfoActivitySubcomponent extends AndroidInjector<DeviceSmartConfigWifiInfoActivity> {
    /**
     * Following AndroidInjector.Builder, the activity is first given as the seed instance and then
     * build yields the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<DeviceSmartConfigWifiInfoActivity> {}
  }
}
