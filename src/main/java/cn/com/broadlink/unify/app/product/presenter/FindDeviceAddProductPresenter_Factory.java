/*
 * Dependency-free provider: create always returns the one shared factory, and get or the static
 * builder each construct a new FindDeviceAddProductPresenter.
 */
package cn.com.broadlink.unify.app.product.presenter;

import javax.inject.Provider;

public final class FindDeviceAddProductPresenter_Factory implements Provider<FindDeviceAddProductPresenter> {
  private static final FindDeviceAddProductPresenter_Factory INSTANCE = new FindDeviceAddProductPresenter_Factory();

  @Override
  public FindDeviceAddProductPresenter get() {
    return new FindDeviceAddProductPresenter();
  }

  public static FindDeviceAddProductPresenter_Factory create() {
    return INSTANCE;
  }

  public static FindDeviceAddProductPresenter newFindDeviceAddProductPresenter() {
    return new FindDeviceAddProductPresenter();
  }
}
