/*
 * Dagger members injector that fills the room-details screen's presenter from a provider,
 * assigning it directly into the package-visible field.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RoomInfoActivity_MembersInjector implements MembersInjector<RoomInfoActivity> {
  private final Provider<RoomInfoPresenter> mRoomInfoPresenterProvider;

  public RoomInfoActivity_MembersInjector(
      Provider<RoomInfoPresenter> mRoomInfoPresenterProvider) {
    this.mRoomInfoPresenterProvider = mRoomInfoPresenterProvider;
  }

  @Override
  public void injectMembers(RoomInfoActivity instance) {
    // Takes one value from the provider on each injection.
    injectMRoomInfoPresenter(instance, mRoomInfoPresenterProvider.get());
  }

  public static MembersInjector<RoomInfoActivity> create(
      Provider<RoomInfoPresenter> mRoomInfoPresenterProvider) {
    return new RoomInfoActivity_MembersInjector(mRoomInfoPresenterProvider);
  }

  public static void injectMRoomInfoPresenter(RoomInfoActivity instance,
      RoomInfoPresenter mRoomInfoPresenter) {
    instance.mRoomInfoPresenter = mRoomInfoPresenter;
  }
}
