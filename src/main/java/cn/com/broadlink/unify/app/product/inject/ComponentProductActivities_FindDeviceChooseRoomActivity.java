/*
 * Gives FindDeviceChooseRoomActivity its own injector subcomponent, with the Builder returned from
 * bindAndroidInjectorFactory as the factory for that activity.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_FindDeviceChooseRoomActivity {
  private ComponentProductActivities_FindDeviceChooseRoomActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FindDeviceChooseRoomActivitySubcomponent.Builder builder);

  /**
   * Injection through this interface is typed to FindDeviceChooseRoomActivity, so it accepts only
   * that activity.
   */
  public interface FindDeviceChooseRoomActivitySubcomponent extends AndroidInjector<FindDeviceChooseRoomActivity> {
    abstract class Builder extends AndroidInjector.Builder<FindDeviceChooseRoomActivity> {}
  }
}
