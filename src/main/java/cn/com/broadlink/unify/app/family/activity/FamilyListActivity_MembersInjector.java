/*
 * Sets the four injected fields of FamilyListActivity from providers. injectMembers asks each
 * provider for an instance once per call, in the order family data manager, endpoint manager, room
 * manager, family data load helper, and hands each to a static inject method. Those methods assign
 * the activity's protected fields directly, which works because this class is in the same package;
 * the fields must stay visible to this package for that to compile. create is a static factory
 * that does the same as the constructor, and this class holds only the providers, never the
 * instances they return.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyDataLoadHelper;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FamilyListActivity_MembersInjector implements MembersInjector<FamilyListActivity> {
  private final Provider<BLFamilyDataManager> mFamilyDataManagerProvider;

  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

  private final Provider<AFamilyDataLoadHelper> mAFamilyDataLoadHelperProvider;

  public FamilyListActivity_MembersInjector(
      Provider<BLFamilyDataManager> mFamilyDataManagerProvider,
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<BLRoomDataManager> mRoomDataManagerProvider,
      Provider<AFamilyDataLoadHelper> mAFamilyDataLoadHelperProvider) {
    this.mFamilyDataManagerProvider = mFamilyDataManagerProvider;
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mRoomDataManagerProvider = mRoomDataManagerProvider;
    this.mAFamilyDataLoadHelperProvider = mAFamilyDataLoadHelperProvider;
  }

  @Override
  public void injectMembers(FamilyListActivity instance) {
    // Each get() may return a new or a shared instance depending on the provider's scope; nothing
    // is cached here.
    injectMFamilyDataManager(instance, mFamilyDataManagerProvider.get());
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
    injectMAFamilyDataLoadHelper(instance, mAFamilyDataLoadHelperProvider.get());
  }

  public static MembersInjector<FamilyListActivity> create(
      Provider<BLFamilyDataManager> mFamilyDataManagerProvider,
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<BLRoomDataManager> mRoomDataManagerProvider,
      Provider<AFamilyDataLoadHelper> mAFamilyDataLoadHelperProvider) {
    return new FamilyListActivity_MembersInjector(mFamilyDataManagerProvider, mEndpointDataManagerProvider, mRoomDataManagerProvider, mAFamilyDataLoadHelperProvider);
  }

  public static void injectMFamilyDataManager(FamilyListActivity instance,
      BLFamilyDataManager mFamilyDataManager) {
    instance.mFamilyDataManager = mFamilyDataManager;
  }

  public static void injectMEndpointDataManager(FamilyListActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }

  public static void injectMRoomDataManager(FamilyListActivity instance,
      BLRoomDataManager mRoomDataManager) {
    instance.mRoomDataManager = mRoomDataManager;
  }

  public static void injectMAFamilyDataLoadHelper(FamilyListActivity instance,
      AFamilyDataLoadHelper mAFamilyDataLoadHelper) {
    instance.mAFamilyDataLoadHelper = mAFamilyDataLoadHelper;
  }
}
