/*
 * Fills the two injected fields of a HomeShareDevEditFragment, the share device presenter and the
 * endpoint data manager, from providers kept since construction. injectMembers asks each provider
 * once per call, presenter first, and passes each value to a static setter that writes the
 * fragment's field directly. These setters can also be used alone to set a single field. create is
 * a factory that only wraps the constructor.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import cn.com.broadlink.unify.app.main.presenter.HomepageShareDevPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeShareDevEditFragment_MembersInjector implements MembersInjector<HomeShareDevEditFragment> {
  /**
   * The name says list edit presenter, but the type it supplies is HomepageShareDevPresenter,
   * matching the fragment field it fills.
   */
  private final Provider<HomepageShareDevPresenter> mHomeEndpointListEditPresenterProvider;

  private final Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider;

  public HomeShareDevEditFragment_MembersInjector(
      Provider<HomepageShareDevPresenter> mHomeEndpointListEditPresenterProvider,
      Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider) {
    this.mHomeEndpointListEditPresenterProvider = mHomeEndpointListEditPresenterProvider;
    this.mBLEndpointDataManagerProvider = mBLEndpointDataManagerProvider;
  }

  @Override
  public void injectMembers(HomeShareDevEditFragment instance) {
    // get() is called on each provider for every injection, so provider scope decides whether
    // instances are shared between fragments.
    injectMHomeEndpointListEditPresenter(instance, mHomeEndpointListEditPresenterProvider.get());
    injectMBLEndpointDataManager(instance, mBLEndpointDataManagerProvider.get());
  }

  public static MembersInjector<HomeShareDevEditFragment> create(
      Provider<HomepageShareDevPresenter> homeEndpointListEditPresenterProvider,
      Provider<BLEndpointDataManager> blEndpointDataManagerProvider) {
    return new HomeShareDevEditFragment_MembersInjector(homeEndpointListEditPresenterProvider, blEndpointDataManagerProvider);
  }

  public static void injectMBLEndpointDataManager(HomeShareDevEditFragment instance,
      BLEndpointDataManager mBLEndpointDataManager) {
    instance.mBLEndpointDataManager = mBLEndpointDataManager;
  }

  public static void injectMHomeEndpointListEditPresenter(HomeShareDevEditFragment instance,
      HomepageShareDevPresenter mHomeEndpointListEditPresenter) {
    instance.mHomeEndpointListEditPresenter = mHomeEndpointListEditPresenter;
  }
}
