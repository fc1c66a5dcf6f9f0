package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_SubDeviceListActivity {
  private ComponentDeviceActivities_SubDeviceListActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubDeviceListActivitySubcomponent.Builder builder);

  public interface SubDeviceListActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * Inject accepts any Object through the raw supertype. This type argument is what ties it to
     * SubDeviceListActivity.
     */
    abstract class Builder extends AndroidInjector.Builder<SubDeviceListActivity> {}
  }
}
