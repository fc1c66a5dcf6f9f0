/*
 * Declares an injector subcomponent for SubDeviceHintActivity whose Builder is offered as that
 * activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_SubDeviceHintActivity {
  /**
   * With only a private constructor, the holder can never be instantiated.
   */
  private ComponentProductActivities_SubDeviceHintActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubDeviceHintActivitySubcomponent.Builder builder);

  public interface SubDeviceHintActivitySubcomponent extends AndroidInjector<SubDeviceHintActivity> {
    abstract class Builder extends AndroidInjector.Builder<SubDeviceHintActivity> {}
  }
}
