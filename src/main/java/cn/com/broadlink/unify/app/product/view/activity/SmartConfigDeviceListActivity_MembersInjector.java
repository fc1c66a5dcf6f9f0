/*
 * Assigns SmartConfigDeviceListActivity.mPresenter from a Provider. create wraps the provider in a
 * new injector. Each call to injectMembers fetches a presenter from the provider and hands it to
 * the static injectMPresenter, which writes the protected field directly from this package.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.SmartConfigDeviceListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SmartConfigDeviceListActivity_MembersInjector implements MembersInjector<SmartConfigDeviceListActivity> {
  private final Provider<SmartConfigDeviceListPresenter> mPresenterProvider;

  public SmartConfigDeviceListActivity_MembersInjector(
      Provider<SmartConfigDeviceListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmartConfigDeviceListActivity> create(
      Provider<SmartConfigDeviceListPresenter> mPresenterProvider) {
    return new SmartConfigDeviceListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmartConfigDeviceListActivity instance) {
    // Each call asks the provider again, so whether activities share one presenter depends on how
    // the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SmartConfigDeviceListActivity instance,
      SmartConfigDeviceListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
