/*
 * Sets up a dedicated AndroidInjector subcomponent for DeviceQrCodeShareActivity; the abstract
 * method supplies its Builder as the factory for that activity.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceQrCodeShareActivity {
  private ComponentDeviceActivities_DeviceQrCodeShareActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceQrCodeShareActivitySubcomponent.Builder builder);

  /**
   * Separate from the DeviceShareActivity subcomponent, so the two sharing screens keep
   * independent bindings.
   */
  public interface DeviceQrCodeShareActivitySubcomponent extends AndroidInjector<DeviceQrCodeShareActivity> {
    abstract class Builder extends AndroidInjector.Builder<DeviceQrCodeShareActivity> {}
  }
}
