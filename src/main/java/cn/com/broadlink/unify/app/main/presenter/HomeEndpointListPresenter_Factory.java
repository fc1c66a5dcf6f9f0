/*
 * Provider that creates a new HomeEndpointListPresenter on each get, passing the data manager from
 * the wrapped provider; create and newHomeEndpointListPresenter are static ways to build the
 * provider or the presenter itself.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class HomeEndpointListPresenter_Factory implements Provider {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  public HomeEndpointListPresenter_Factory(Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public HomeEndpointListPresenter get() {
    // Reads the manager from the provider on every call, so each presenter gets whatever the
    // provider supplies at that time.
    return newHomeEndpointListPresenter(endpointDataManagerProvider.get());
  }

  public static HomeEndpointListPresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    return new HomeEndpointListPresenter_Factory(endpointDataManagerProvider);
  }

  public static HomeEndpointListPresenter newHomeEndpointListPresenter(
      BLEndpointDataManager endpointDataManager) {
    return new HomeEndpointListPresenter(endpointDataManager);
  }
}
