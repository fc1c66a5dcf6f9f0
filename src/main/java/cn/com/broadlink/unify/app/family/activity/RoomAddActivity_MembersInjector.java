/*
 * Dagger members injector for the add-room screen, which fills its presenter and room data manager
 * from providers. injectMembers takes one value from each provider and assigns it straight into
 * the field. That direct assignment from this class requires both fields to be visible within the
 * package, so they cannot be private.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RoomAddActivity_MembersInjector implements MembersInjector<RoomAddActivity> {
  private final Provider<RoomAddPresenter> mRoomAddPresenterProvider;

  private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

  public RoomAddActivity_MembersInjector(
      Provider<RoomAddPresenter> mRoomAddPresenterProvider,
      Provider<BLRoomDataManager> mRoomDataManagerProvider) {
    this.mRoomAddPresenterProvider = mRoomAddPresenterProvider;
    this.mRoomDataManagerProvider = mRoomDataManagerProvider;
  }

  @Override
  public void injectMembers(RoomAddActivity instance) {
    // Each call asks the provider afresh; whether it returns a new or shared instance depends on
    // the provider's binding.
    injectMRoomAddPresenter(instance, mRoomAddPresenterProvider.get());
    injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
  }

  public static MembersInjector<RoomAddActivity> create(
      Provider<RoomAddPresenter> mRoomAddPresenterProvider,
      Provider<BLRoomDataManager> mRoomDataManagerProvider) {
    return new RoomAddActivity_MembersInjector(mRoomAddPresenterProvider, mRoomDataManagerProvider);
  }

  public static void injectMRoomAddPresenter(RoomAddActivity instance,
      RoomAddPresenter mRoomAddPresenter) {
    instance.mRoomAddPresenter = mRoomAddPresenter;
  }

  public static void injectMRoomDataManager(RoomAddActivity instance,
      BLRoomDataManager mRoomDataManager) {
    instance.mRoomDataManager = mRoomDataManager;
  }
}
