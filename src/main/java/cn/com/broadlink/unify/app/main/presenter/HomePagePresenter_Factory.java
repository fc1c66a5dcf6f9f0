/*
 * Supplies HomePagePresenter instances as a javax.inject Provider: each get call pulls a fresh
 * dependency from each of the three providers and builds a new presenter, so nothing is cached
 * here. create wraps the providers, and newHomePagePresenter builds one directly from concrete
 * managers in the constructor's family, room, endpoint order.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class HomePagePresenter_Factory implements Provider<HomePagePresenter> {
  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  private final Provider<BLRoomDataManager> roomDataManagerProvider;

  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  public HomePagePresenter_Factory(Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider,
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    this.familyDataManagerProvider = familyDataManagerProvider;
    this.roomDataManagerProvider = roomDataManagerProvider;
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public HomePagePresenter get() {
    // The providers are read in family, room, endpoint order to match the constructor's
    // parameters.
    return newHomePagePresenter(familyDataManagerProvider.get(), roomDataManagerProvider.get(), endpointDataManagerProvider.get());
  }

  public static HomePagePresenter_Factory create(
      Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider,
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    return new HomePagePresenter_Factory(familyDataManagerProvider, roomDataManagerProvider, endpointDataManagerProvider);
  }

  public static HomePagePresenter newHomePagePresenter(BLFamilyDataManager mFamilyDataManager,
      BLRoomDataManager mRoomDataManager, BLEndpointDataManager mEndpointDataManager) {
    return new HomePagePresenter(mFamilyDataManager, mRoomDataManager, mEndpointDataManager);
  }
}
