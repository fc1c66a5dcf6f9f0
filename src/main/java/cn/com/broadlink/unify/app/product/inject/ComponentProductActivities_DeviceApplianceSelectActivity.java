/*
 * Declares a Dagger Android subcomponent for DeviceApplianceSelectActivity.
 * bindAndroidInjectorFactory maps the subcomponent's Builder, which is specialised to that
 * activity, to an AndroidInjector.Factory, and the injector it builds runs inject on each activity
 * instance.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.DeviceApplianceSelectActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_DeviceApplianceSelectActivity {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceApplianceSelectActivitySubcomponent.Builder builder);

  public interface DeviceApplianceSelectActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    abstract class Builder extends AndroidInjector.Builder<DeviceApplianceSelectActivity> {
    }
  }
}
