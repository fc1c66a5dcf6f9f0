/*
 * Fills the three injected fields of FindDeviceChooseRoomActivity for Dagger: the room data
 * manager, the endpoint data manager and the choose-name presenter. The constructor, or the static
 * create factory, stores one Provider per field. injectMembers then takes a value from each
 * provider in a fixed order and passes it to the matching static setter, which writes straight
 * into the activity's field. The static setters can also be called on their own to set a single
 * field without the providers.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.FindDeviceChooseNamePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FindDeviceChooseRoomActivity_MembersInjector implements MembersInjector<FindDeviceChooseRoomActivity> {
  private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

  private final Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider;

  private final Provider<FindDeviceChooseNamePresenter> mFindDeviceChooseNamePresenterProvider;

  public FindDeviceChooseRoomActivity_MembersInjector(
      Provider<BLRoomDataManager> mRoomDataManagerProvider,
      Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider,
      Provider<FindDeviceChooseNamePresenter> mFindDeviceChooseNamePresenterProvider) {
    this.mRoomDataManagerProvider = mRoomDataManagerProvider;
    this.mBLEndpointDataManagerProvider = mBLEndpointDataManagerProvider;
    this.mFindDeviceChooseNamePresenterProvider = mFindDeviceChooseNamePresenterProvider;
  }

  public static MembersInjector<FindDeviceChooseRoomActivity> create(
      Provider<BLRoomDataManager> mRoomDataManagerProvider,
      Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider,
      Provider<FindDeviceChooseNamePresenter> mFindDeviceChooseNamePresenterProvider) {
    return new FindDeviceChooseRoomActivity_MembersInjector(mRoomDataManagerProvider, mBLEndpointDataManagerProvider, mFindDeviceChooseNamePresenterProvider);
  }

  @Override
  public void injectMembers(FindDeviceChooseRoomActivity instance) {
    // get is called on every injection, so whether the activity receives a shared or a fresh
    // instance depends on how each provider is bound, not on this class.
    injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
    injectMBLEndpointDataManager(instance, mBLEndpointDataManagerProvider.get());
    injectMFindDeviceChooseNamePresenter(instance, mFindDeviceChooseNamePresenterProvider.get());
  }

  public static void injectMRoomDataManager(FindDeviceChooseRoomActivity instance,
      BLRoomDataManager mRoomDataManager) {
    // This is a direct field write, so the field in the activity must not be private and must be
    // visible from this package.
    instance.mRoomDataManager = mRoomDataManager;
  }

  public static void injectMBLEndpointDataManager(FindDeviceChooseRoomActivity instance,
      BLEndpointDataManager mBLEndpointDataManager) {
    instance.mBLEndpointDataManager = mBLEndpointDataManager;
  }

  public static void injectMFindDeviceChooseNamePresenter(FindDeviceChooseRoomActivity instance,
      FindDeviceChooseNamePresenter mFindDeviceChooseNamePresenter) {
    instance.mFindDeviceChooseNamePresenter = mFindDeviceChooseNamePresenter;
  }
}
