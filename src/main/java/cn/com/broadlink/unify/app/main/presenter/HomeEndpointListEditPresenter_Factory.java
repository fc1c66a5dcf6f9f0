/*
 * Provider that builds a new HomeEndpointListEditPresenter on each get, using the data manager the
 * wrapped provider supplies at that moment; create wraps a provider, and
 * newHomeEndpointListEditPresenter constructs a presenter directly from a manager.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class HomeEndpointListEditPresenter_Factory implements Provider {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  public HomeEndpointListEditPresenter_Factory(Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public HomeEndpointListEditPresenter get() {
    // Nothing is cached, so each call returns a distinct presenter.
    return newHomeEndpointListEditPresenter(endpointDataManagerProvider.get());
  }

  public static HomeEndpointListEditPresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    return new HomeEndpointListEditPresenter_Factory(endpointDataManagerProvider);
  }

  public static HomeEndpointListEditPresenter newHomeEndpointListEditPresenter(
      BLEndpointDataManager endpointDataManager) {
    return new HomeEndpointListEditPresenter(endpointDataManager);
  }
}
