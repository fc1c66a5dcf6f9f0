package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.SmartConfigDeviceListPresenter;

import injector.FieldInjector;
import provider.InstanceProvider;

/**
 * Sets mPresenter from the provider. The field is protected so this same-package class can write
 * it.
 */
public final class SmartConfigDeviceListActivity_MembersInjector implements FieldInjector<SmartConfigDeviceListActivity> {
  private final InstanceProvider<SmartConfigDeviceListPresenter> mPresenterProvider;

  public SmartConfigDeviceListActivity_MembersInjector(
      InstanceProvider<SmartConfigDeviceListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static FieldInjector<SmartConfigDeviceListActivity> create(
      InstanceProvider<SmartConfigDeviceListPresenter> mPresenterProvider) {
    return new SmartConfigDeviceListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmartConfigDeviceListActivity instance) {
    // provider.get() is called once for each injectMembers call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SmartConfigDeviceListActivity instance,
      SmartConfigDeviceListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
