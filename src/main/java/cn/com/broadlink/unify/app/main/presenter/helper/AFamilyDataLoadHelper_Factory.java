package cn.com.broadlink.unify.app.main.presenter.helper;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import i5.a_2;

/**
 * Builds AFamilyDataLoadHelper from the two supplied a_2 instances. Every get call creates a new
 * helper; nothing is cached here.
 */
public final class AFamilyDataLoadHelper_Factory implements a_2 {
  private final a_2<BLEndpointDataManager> endpointDataManagerProvider;

  private final a_2<BLRoomDataManager> roomDataManagerProvider;

  public AFamilyDataLoadHelper_Factory(
      a_2<BLEndpointDataManager> endpointDataManagerProvider,
      a_2<BLRoomDataManager> roomDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.roomDataManagerProvider = roomDataManagerProvider;
  }

  @Override
  public AFamilyDataLoadHelper get() {
    return new AFamilyDataLoadHelper(endpointDataManagerProvider.get(), roomDataManagerProvider.get());
  }

  public static AFamilyDataLoadHelper_Factory create(
      a_2<BLEndpointDataManager> endpointDataManagerProvider,
      a_2<BLRoomDataManager> roomDataManagerProvider) {
    return new AFamilyDataLoadHelper_Factory(endpointDataManagerProvider, roomDataManagerProvider);
  }

  /**
   * Constructs the helper directly from the two managers, without going through the a_2 instances.
   */
  public static AFamilyDataLoadHelper newAFamilyDataLoadHelper(BLEndpointDataManager endpointDataManagerImpl,
      BLRoomDataManager roomDataManagerImpl) {
    return new AFamilyDataLoadHelper(endpointDataManagerImpl, roomDataManagerImpl);
  }
}
