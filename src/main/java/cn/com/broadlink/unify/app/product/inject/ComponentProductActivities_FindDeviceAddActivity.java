package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;

import dagger.android.a_2;

public abstract class ComponentProductActivities_FindDeviceAddActivity {
  private ComponentProductActivities_FindDeviceAddActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FindDeviceAddActivitySubcomponent.Builder builder);

  public interface FindDeviceAddActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    /**
     * Only this type argument ties the subcomponent to FindDeviceAddActivity, since inject accepts
     * any Object.
     */
    abstract class Builder extends a_2.a_3<FindDeviceAddActivity> {}
  }
}
