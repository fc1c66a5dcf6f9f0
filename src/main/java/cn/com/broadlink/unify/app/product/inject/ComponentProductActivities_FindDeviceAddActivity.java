/*
 * Ties FindDeviceAddActivity to an injector subcomponent whose Builder serves as the factory
 * returned by bindAndroidInjectorFactory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_FindDeviceAddActivity {
  /**
   * The private constructor means no instance of this holder can be created.
   */
  private ComponentProductActivities_FindDeviceAddActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FindDeviceAddActivitySubcomponent.Builder builder);

  public interface FindDeviceAddActivitySubcomponent extends AndroidInjector<FindDeviceAddActivity> {
    abstract class Builder extends AndroidInjector.Builder<FindDeviceAddActivity> {}
  }
}
