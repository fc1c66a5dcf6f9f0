/*
 * Pairs SmartConfigDeviceListActivity with an injector subcomponent, exposing that subcomponent's
 * Builder as the activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_SmartConfigDeviceListActivity {
  private ComponentProductActivities_SmartConfigDeviceListActivity() {}

  /**
   * The Builder is returned as Factory<?> because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SmartConfigDeviceListActivitySubcomponent.Builder builder);

  public interface SmartConfigDeviceListActivitySubcomponent extends AndroidInjector<SmartConfigDeviceListActivity> {
    abstract class Builder extends AndroidInjector.Builder<SmartConfigDeviceListActivity> {}
  }
}
