/*
 * Supplies SubDeviceHintActivity with its two data managers. The constructor and create store one
 * Provider per manager. injectMembers takes a value from each provider and passes it to the
 * matching static inject method. That method writes the protected field directly, which is why the
 * fields cannot be private. The endpoint manager is set before the room manager, and both are set
 * by the time injectMembers returns.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubDeviceHintActivity_MembersInjector implements MembersInjector<SubDeviceHintActivity> {
  private final Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider;

  private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

  public SubDeviceHintActivity_MembersInjector(
      Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider,
      Provider<BLRoomDataManager> mRoomDataManagerProvider) {
    this.mBLEndpointDataManagerProvider = mBLEndpointDataManagerProvider;
    this.mRoomDataManagerProvider = mRoomDataManagerProvider;
  }

  public static MembersInjector<SubDeviceHintActivity> create(
      Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider,
      Provider<BLRoomDataManager> mRoomDataManagerProvider) {
    return new SubDeviceHintActivity_MembersInjector(mBLEndpointDataManagerProvider, mRoomDataManagerProvider);
  }

  @Override
  public void injectMembers(SubDeviceHintActivity instance) {
    // Each call asks the providers anew; whether the managers are shared between activity
    // instances depends on how the providers are bound.
    injectMBLEndpointDataManager(instance, mBLEndpointDataManagerProvider.get());
    injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
  }

  public static void injectMBLEndpointDataManager(SubDeviceHintActivity instance,
      BLEndpointDataManager mBLEndpointDataManager) {
    instance.mBLEndpointDataManager = mBLEndpointDataManager;
  }

  public static void injectMRoomDataManager(SubDeviceHintActivity instance,
      BLRoomDataManager mRoomDataManager) {
    instance.mRoomDataManager = mRoomDataManager;
  }
}
