package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.DeviceSmartConfigWifiInfoPresenter;

import e5.a_2;

/**
 * Assigns the presenter straight into the activity's mPresenter field, so that field must not be
 * private.
 */
public final class DeviceSmartConfigWifiInfoActivity_MembersInjector implements a_2<DeviceSmartConfigWifiInfoActivity> {
  private final i5.a_2<DeviceSmartConfigWifiInfoPresenter> mPresenterProvider;

  public DeviceSmartConfigWifiInfoActivity_MembersInjector(
      i5.a_2<DeviceSmartConfigWifiInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static a_2<DeviceSmartConfigWifiInfoActivity> create(
      i5.a_2<DeviceSmartConfigWifiInfoPresenter> mPresenterProvider) {
    return new DeviceSmartConfigWifiInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceSmartConfigWifiInfoActivity instance) {
    // The presenter is taken from the provider when injection runs, not when this injector is
    // built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DeviceSmartConfigWifiInfoActivity instance,
      DeviceSmartConfigWifiInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
