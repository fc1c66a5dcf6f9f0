package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity;

import dagger.android.a_2;

public abstract class ComponentProductActivities_FindDeviceChooseHomeActivity {
  private ComponentProductActivities_FindDeviceChooseHomeActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FindDeviceChooseHomeActivitySubcomponent.Builder builder);

  public interface FindDeviceChooseHomeActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    /**
     * The type argument must stay FindDeviceChooseHomeActivity, because inject accepts any Object
     * and checks nothing.
     */
    abstract class Builder extends a_2.a_3<FindDeviceChooseHomeActivity> {}
  }
}
