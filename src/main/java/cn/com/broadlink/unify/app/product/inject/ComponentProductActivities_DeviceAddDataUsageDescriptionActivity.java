/*
 * Pairs DeviceAddDataUsageDescriptionActivity with its own injector subcomponent, and exposes that
 * subcomponent's Builder as the activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.DeviceAddDataUsageDescriptionActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_DeviceAddDataUsageDescriptionActivity {
  private ComponentProductActivities_DeviceAddDataUsageDescriptionActivity() {}

  /**
   * The wildcard return type lets one factory type stand for any activity's injector, while the
   * Builder parameter fixes it to DeviceAddDataUsageDescriptionActivity.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceAddDataUsageDescriptionActivitySubcomponent.Builder builder);

  public interface DeviceAddDataUsageDescriptionActivitySubcomponent extends AndroidInjector<DeviceAddDataUsageDescriptionActivity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceAddDataUsageDescriptionActivity> {}
  }
}
