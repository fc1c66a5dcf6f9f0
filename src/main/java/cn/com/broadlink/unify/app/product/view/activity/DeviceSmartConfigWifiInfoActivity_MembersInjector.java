/*
 * Dagger members injector for DeviceSmartConfigWifiInfoActivity that sets its mPresenter field
 * from a presenter provider.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.DeviceSmartConfigWifiInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceSmartConfigWifiInfoActivity_MembersInjector implements MembersInjector<DeviceSmartConfigWifiInfoActivity> {
  private final Provider<DeviceSmartConfigWifiInfoPresenter> mPresenterProvider;

  public DeviceSmartConfigWifiInfoActivity_MembersInjector(
      Provider<DeviceSmartConfigWifiInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceSmartConfigWifiInfoActivity> create(
      Provider<DeviceSmartConfigWifiInfoPresenter> mPresenterProvider) {
    return new DeviceSmartConfigWifiInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceSmartConfigWifiInfoActivity instance) {
    // Calls get() on every injection, so provider scoping decides whether instances are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DeviceSmartConfigWifiInfoActivity instance,
      DeviceSmartConfigWifiInfoPresenter mPresenter) {
    // Assigns the field directly, which requires mPresenter to be visible within this package.
    instance.mPresenter = mPresenter;
  }
}
