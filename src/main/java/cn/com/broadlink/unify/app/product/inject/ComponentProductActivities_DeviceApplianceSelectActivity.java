package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.DeviceApplianceSelectActivity;

import f.b.a_2;

public abstract class ComponentProductActivities_DeviceApplianceSelectActivity {

  /**
   * Binding declaration only. The Builder's type argument, DeviceApplianceSelectActivity, ties the
   * subcomponent to that activity.
   */
  public abstract a_2.b_2<?> bindAndroidInjectorFactory(DeviceApplianceSelectActivitySubcomponent.Builder builder);

  public interface DeviceApplianceSelectActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<DeviceApplianceSelectActivity> {
    }
  }
}
