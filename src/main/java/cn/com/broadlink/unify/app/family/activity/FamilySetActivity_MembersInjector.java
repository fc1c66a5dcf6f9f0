/*
 * Dagger members injector for FamilySetActivity. It keeps one Provider for each injected field.
 * injectMembers draws a value from each provider and writes it straight into the activity's
 * protected fields, in this order: endpoint, room and scene managers, then the set presenter and
 * the member management presenter. The static inject methods let each field be set on its own, for
 * example by another injector or a test.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyMemberManagementPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilySetPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Reached through AndroidInjection.inject in FamilySetActivity.onCreate, which fills the fields
 * before initData uses the presenters.
 */
public final class FamilySetActivity_MembersInjector implements MembersInjector<FamilySetActivity> {
  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

  private final Provider<BLSceneDataManager> mSceneDataManagerProvider;

  private final Provider<FamilySetPresenter> mFamilySetPresenterProvider;

  private final Provider<FamilyMemberManagementPresenter> mFamilyMemberManagementPresenterProvider;

  public FamilySetActivity_MembersInjector(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<BLRoomDataManager> mRoomDataManagerProvider,
      Provider<BLSceneDataManager> mSceneDataManagerProvider,
      Provider<FamilySetPresenter> mFamilySetPresenterProvider,
      Provider<FamilyMemberManagementPresenter> mFamilyMemberManagementPresenterProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mRoomDataManagerProvider = mRoomDataManagerProvider;
    this.mSceneDataManagerProvider = mSceneDataManagerProvider;
    this.mFamilySetPresenterProvider = mFamilySetPresenterProvider;
    this.mFamilyMemberManagementPresenterProvider = mFamilyMemberManagementPresenterProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it only wraps the providers.
   */
  public static MembersInjector<FamilySetActivity> create(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<BLRoomDataManager> mRoomDataManagerProvider,
      Provider<BLSceneDataManager> mSceneDataManagerProvider,
      Provider<FamilySetPresenter> mFamilySetPresenterProvider,
      Provider<FamilyMemberManagementPresenter> mFamilyMemberManagementPresenterProvider) {
    return new FamilySetActivity_MembersInjector(mEndpointDataManagerProvider, mRoomDataManagerProvider, mSceneDataManagerProvider, mFamilySetPresenterProvider, mFamilyMemberManagementPresenterProvider);
  }

  @Override
  public void injectMembers(FamilySetActivity instance) {
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
    injectMSceneDataManager(instance, mSceneDataManagerProvider.get());
    injectMFamilySetPresenter(instance, mFamilySetPresenterProvider.get());
    injectMFamilyMemberManagementPresenter(instance, mFamilyMemberManagementPresenterProvider.get());
  }

  public static void injectMEndpointDataManager(FamilySetActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }

  public static void injectMRoomDataManager(FamilySetActivity instance,
      BLRoomDataManager mRoomDataManager) {
    instance.mRoomDataManager = mRoomDataManager;
  }

  public static void injectMSceneDataManager(FamilySetActivity instance,
      BLSceneDataManager mSceneDataManager) {
    instance.mSceneDataManager = mSceneDataManager;
  }

  public static void injectMFamilySetPresenter(FamilySetActivity instance,
      FamilySetPresenter mFamilySetPresenter) {
    instance.mFamilySetPresenter = mFamilySetPresenter;
  }

  public static void injectMFamilyMemberManagementPresenter(FamilySetActivity instance,
      FamilyMemberManagementPresenter mFamilyMemberManagementPresenter) {
    instance.mFamilyMemberManagementPresenter = mFamilyMemberManagementPresenter;
  }
}
