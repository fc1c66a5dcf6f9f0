package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;

import dagger.android.a_2;

public abstract class ComponentProductActivities_FindDeviceSetNameActivity {
  private ComponentProductActivities_FindDeviceSetNameActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FindDeviceSetNameActivitySubcomponent.Builder builder);

  public interface FindDeviceSetNameActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    /**
     * The type argument must stay FindDeviceSetNameActivity, because inject accepts any Object and
     * checks nothing.
     */
    abstract class Builder extends a_2.a_3<FindDeviceSetNameActivity> {}
  }
}
