/*
 * Sets the presenter field of FindDeviceSetNameActivity for Dagger. The constructor or create
 * stores a Provider, and injectMembers takes one value from it on each call and writes it through
 * the static setter, straight into the activity's field. That field must therefore stay
 * non-private.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FindDeviceSetNameActivity_MembersInjector implements MembersInjector<FindDeviceSetNameActivity> {
  private final Provider<FindDeviceSetNamePresenter> mPresenterProvider;

  public FindDeviceSetNameActivity_MembersInjector(
      Provider<FindDeviceSetNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindDeviceSetNameActivity> create(
      Provider<FindDeviceSetNamePresenter> mPresenterProvider) {
    return new FindDeviceSetNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindDeviceSetNameActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FindDeviceSetNameActivity instance,
      FindDeviceSetNamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
