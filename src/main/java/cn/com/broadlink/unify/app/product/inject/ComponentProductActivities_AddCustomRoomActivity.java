/*
 * Declares an injector subcomponent for AddCustomRoomActivity, whose Builder can be passed to
 * bindAndroidInjectorFactory as that activity's injector factory because an
 * AndroidInjector.Builder is also an AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_AddCustomRoomActivity {
  /**
   * The private constructor blocks any instance, so the class only holds these declarations.
   */
  private ComponentProductActivities_AddCustomRoomActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCustomRoomActivitySubcomponent.Builder builder);

  public interface AddCustomRoomActivitySubcomponent extends AndroidInjector<AddCustomRoomActivity> {
    abstract class Builder extends AndroidInjector.Builder<AddCustomRoomActivity> {}
  }
}
