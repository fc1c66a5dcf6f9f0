package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import inject.InstanceProvider;

/**
 * Provider for HomeGroupEditPresenter. Every get() builds a new presenter.
 */
public final class HomeGroupEditPresenter_Factory implements InstanceProvider {
  private final InstanceProvider<BLEndpointDataManager> endpointDataManagerProvider;

  public HomeGroupEditPresenter_Factory(InstanceProvider<BLEndpointDataManager> endpointDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public HomeGroupEditPresenter get() {
    // Fetches the data manager from its provider on each call rather than caching it.
    return newHomeGroupEditPresenter(endpointDataManagerProvider.get());
  }

  public static HomeGroupEditPresenter_Factory create(
      InstanceProvider<BLEndpointDataManager> endpointDataManagerProvider) {
    return new HomeGroupEditPresenter_Factory(endpointDataManagerProvider);
  }

  public static HomeGroupEditPresenter newHomeGroupEditPresenter(
      BLEndpointDataManager endpointDataManager) {
    return new HomeGroupEditPresenter(endpointDataManager);
  }
}
