/*
 * Declares the injector subcomponent for SubDeviceListActivity and publishes its Builder as the
 * AndroidInjector.Factory for that activity.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_SubDeviceListActivity {
  /**
   * The private constructor stops subclasses outside this class; the class only carries
   * declarations.
   */
  private ComponentDeviceActivities_SubDeviceListActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubDeviceListActivitySubcomponent.Builder builder);

  public interface SubDeviceListActivitySubcomponent extends AndroidInjector<SubDeviceListActivity> {
    abstract class Builder extends AndroidInjector.Builder<SubDeviceListActivity> {}
  }
}
