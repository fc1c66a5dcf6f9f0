/*
 * Declares the injector subcomponent for FindDeviceSetNameActivity and binds its Builder as that
 * activity's AndroidInjector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_FindDeviceSetNameActivity {
  private ComponentProductActivities_FindDeviceSetNameActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FindDeviceSetNameActivitySubcomponent.Builder builder);

  public interface FindDeviceSetNameActivitySubcomponent extends AndroidInjector<FindDeviceSetNameActivity> {
    /**
     * Seeded with the FindDeviceSetNameActivity instance, this builder then produces the injector
     * for it.
     */
    abstract class Builder extends AndroidInjector.Builder<FindDeviceSetNameActivity> {}
  }
}
