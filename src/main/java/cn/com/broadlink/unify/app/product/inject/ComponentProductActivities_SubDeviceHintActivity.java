package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity;

import dagger.android.a_2;

public abstract class ComponentProductActivities_SubDeviceHintActivity {
  private ComponentProductActivities_SubDeviceHintActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(SubDeviceHintActivitySubcomponent.Builder builder);

  public interface SubDeviceHintActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    /**
     * Only this type argument ties the subcomponent to SubDeviceHintActivity, since inject accepts
     * any Object.
     */
    abstract class Builder extends a_2.a_3<SubDeviceHintActivity> {}
  }
}
