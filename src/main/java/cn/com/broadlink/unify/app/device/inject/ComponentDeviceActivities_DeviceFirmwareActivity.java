package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceFirmwareActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceFirmwareActivity {
  private ComponentDeviceActivities_DeviceFirmwareActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceFirmwareActivitySubcomponent.Builder builder);

  public interface DeviceFirmwareActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * Inject accepts any Object through the raw supertype. This type argument is what ties it to
     * DeviceFirmwareActivity.
     */
    abstract class Builder extends AndroidInjector.Builder<DeviceFirmwareActivity> {}
  }
}
