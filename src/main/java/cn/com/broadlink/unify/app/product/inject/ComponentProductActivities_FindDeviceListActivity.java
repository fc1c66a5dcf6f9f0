/*
 * Declares a Dagger Android subcomponent for FindDeviceListActivity. bindAndroidInjectorFactory
 * exposes the activity-specific Builder as an AndroidInjector.Factory, whose injector performs
 * inject on the activity.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_FindDeviceListActivity {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FindDeviceListActivitySubcomponent.Builder builder);

  public interface FindDeviceListActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    abstract class Builder extends AndroidInjector.Builder<FindDeviceListActivity> {
    }
  }
}
