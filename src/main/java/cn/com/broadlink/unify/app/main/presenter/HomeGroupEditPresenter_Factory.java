/*
 * Provider for HomeGroupEditPresenter: each get builds a new presenter from the data manager the
 * wrapped provider supplies, and the static create and newHomeGroupEditPresenter build the
 * provider or the presenter directly.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class HomeGroupEditPresenter_Factory implements Provider {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  public HomeGroupEditPresenter_Factory(Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public HomeGroupEditPresenter get() {
    // Returns a distinct presenter on every call.
    return newHomeGroupEditPresenter(endpointDataManagerProvider.get());
  }

  public static HomeGroupEditPresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    return new HomeGroupEditPresenter_Factory(endpointDataManagerProvider);
  }

  public static HomeGroupEditPresenter newHomeGroupEditPresenter(
      BLEndpointDataManager endpointDataManager) {
    return new HomeGroupEditPresenter(endpointDataManager);
  }
}
