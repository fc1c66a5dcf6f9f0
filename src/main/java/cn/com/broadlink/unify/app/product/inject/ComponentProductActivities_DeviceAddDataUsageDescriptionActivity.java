package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.DeviceAddDataUsageDescriptionActivity;

import dagger.android.a_2;

public abstract class ComponentProductActivities_DeviceAddDataUsageDescriptionActivity {
  private ComponentProductActivities_DeviceAddDataUsageDescriptionActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(DeviceAddDataUsageDescriptionActivitySubcomponent.Builder builder);

  public interface DeviceAddDataUsageDescriptionActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    /**
     * The type argument must stay DeviceAddDataUsageDescriptionActivity. inject accepts any
     * Object, so nothing else checks it.
     */
    abstract class Builder extends a_2.a_3<DeviceAddDataUsageDescriptionActivity> {}
  }
}
