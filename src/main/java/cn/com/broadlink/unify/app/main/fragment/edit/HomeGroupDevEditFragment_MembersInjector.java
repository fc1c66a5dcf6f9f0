/*
 * Fills the three injected fields of a HomeGroupDevEditFragment: the endpoint list edit presenter,
 * the endpoint data manager and the room data manager. The providers are kept from construction.
 * Each injectMembers call asks every provider for a value once, in a fixed order, and hands that
 * value to a matching static setter. Each setter writes straight into the fragment's field and can
 * also be called on its own to set just that one field. create is a plain factory that wraps the
 * constructor.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListEditPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeGroupDevEditFragment_MembersInjector implements MembersInjector<HomeGroupDevEditFragment> {
  private final Provider<HomeEndpointListEditPresenter> mHomeEndpointListEditPresenterProvider;

  private final Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider;

  private final Provider<BLRoomDataManager> mBLRoomDataManagerProvider;

  public HomeGroupDevEditFragment_MembersInjector(
      Provider<HomeEndpointListEditPresenter> mHomeEndpointListEditPresenterProvider,
      Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider,
      Provider<BLRoomDataManager> mBLRoomDataManagerProvider) {
    this.mHomeEndpointListEditPresenterProvider = mHomeEndpointListEditPresenterProvider;
    this.mBLEndpointDataManagerProvider = mBLEndpointDataManagerProvider;
    this.mBLRoomDataManagerProvider = mBLRoomDataManagerProvider;
  }

  /**
   * get() is called on every provider on each injection, so whether fragments share one presenter
   * or data manager depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(HomeGroupDevEditFragment instance) {
    injectMHomeEndpointListEditPresenter(instance, mHomeEndpointListEditPresenterProvider.get());
    injectMBLEndpointDataManager(instance, mBLEndpointDataManagerProvider.get());
    injectMBLRoomDataManager(instance, mBLRoomDataManagerProvider.get());
  }

  public static MembersInjector<HomeGroupDevEditFragment> create(
      Provider<HomeEndpointListEditPresenter> homeEndpointListEditPresenterProvider,
      Provider<BLEndpointDataManager> blEndpointDataManagerProvider,
      Provider<BLRoomDataManager> blRoomDataManagerProvider) {
    return new HomeGroupDevEditFragment_MembersInjector(homeEndpointListEditPresenterProvider, blEndpointDataManagerProvider, blRoomDataManagerProvider);
  }

  /**
   * Assigns the field directly rather than through a setter, so the fragment's field must stay
   * visible to this package.
   */
  public static void injectMBLEndpointDataManager(HomeGroupDevEditFragment instance,
      BLEndpointDataManager mBLEndpointDataManager) {
    instance.mBLEndpointDataManager = mBLEndpointDataManager;
  }

  public static void injectMBLRoomDataManager(HomeGroupDevEditFragment instance,
      BLRoomDataManager mBLRoomDataManager) {
    instance.mBLRoomDataManager = mBLRoomDataManager;
  }

  public static void injectMHomeEndpointListEditPresenter(HomeGroupDevEditFragment instance,
      HomeEndpointListEditPresenter mHomeEndpointListEditPresenter) {
    instance.mHomeEndpointListEditPresenter = mHomeEndpointListEditPresenter;
  }
}
