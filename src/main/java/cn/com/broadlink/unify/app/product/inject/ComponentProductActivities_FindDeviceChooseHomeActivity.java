/*
 * Declares an injector subcomponent for FindDeviceChooseHomeActivity and offers its Builder, which
 * is an AndroidInjector.Factory, through bindAndroidInjectorFactory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_FindDeviceChooseHomeActivity {
  private ComponentProductActivities_FindDeviceChooseHomeActivity() {}

  /**
   * Takes the concrete Builder and returns it under the general Factory<?> type.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FindDeviceChooseHomeActivitySubcomponent.Builder builder);

  public interface FindDeviceChooseHomeActivitySubcomponent extends AndroidInjector<FindDeviceChooseHomeActivity> {
    abstract class Builder extends AndroidInjector.Builder<FindDeviceChooseHomeActivity> {}
  }
}
