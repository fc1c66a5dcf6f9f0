package cn.com.broadlink.unify.app.main.presenter.helper;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

/**
 * Builds AFamilyDataLoadHelper from the two supplied Provider instances. Every get call creates a new
 * helper; nothing is cached here.
 */
public final class AFamilyDataLoadHelper_Factory implements Provider {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  private final Provider<BLRoomDataManager> roomDataManagerProvider;

  public AFamilyDataLoadHelper_Factory(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.roomDataManagerProvider = roomDataManagerProvider;
  }

  @Override
  public AFamilyDataLoadHelper get() {
    return new AFamilyDataLoadHelper(endpointDataManagerProvider.get(), roomDataManagerProvider.get());
  }

  public static AFamilyDataLoadHelper_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider) {
    return new AFamilyDataLoadHelper_Factory(endpointDataManagerProvider, roomDataManagerProvider);
  }

  /**
   * Constructs the helper directly from the two managers, without going through the Provider instances.
   */
  public static AFamilyDataLoadHelper newAFamilyDataLoadHelper(BLEndpointDataManager endpointDataManagerImpl,
      BLRoomDataManager roomDataManagerImpl) {
    return new AFamilyDataLoadHelper(endpointDataManagerImpl, roomDataManagerImpl);
  }
}
