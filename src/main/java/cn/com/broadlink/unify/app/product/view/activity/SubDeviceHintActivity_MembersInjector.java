package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import injector.FieldInjector;
import provider.InstanceProvider;

/**
 * Fills both data managers. The fields are protected so this same-package class can write them.
 * Both must be set before SubDeviceHintActivity.initData, which reads them.
 */
public final class SubDeviceHintActivity_MembersInjector implements FieldInjector<SubDeviceHintActivity> {
  private final InstanceProvider<BLEndpointDataManager> mBLEndpointDataManagerProvider;

  private final InstanceProvider<BLRoomDataManager> mRoomDataManagerProvider;

  public SubDeviceHintActivity_MembersInjector(
      InstanceProvider<BLEndpointDataManager> mBLEndpointDataManagerProvider,
      InstanceProvider<BLRoomDataManager> mRoomDataManagerProvider) {
    this.mBLEndpointDataManagerProvider = mBLEndpointDataManagerProvider;
    this.mRoomDataManagerProvider = mRoomDataManagerProvider;
  }

  public static FieldInjector<SubDeviceHintActivity> create(
      InstanceProvider<BLEndpointDataManager> mBLEndpointDataManagerProvider,
      InstanceProvider<BLRoomDataManager> mRoomDataManagerProvider) {
    return new SubDeviceHintActivity_MembersInjector(mBLEndpointDataManagerProvider, mRoomDataManagerProvider);
  }

  @Override
  public void injectMembers(SubDeviceHintActivity instance) {
    // Endpoint manager first, then room manager. Each provider.get() is called once per injection.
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
