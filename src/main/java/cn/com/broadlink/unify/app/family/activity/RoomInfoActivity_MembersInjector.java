package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;

import e5.a_2;

/**
 * Assigns RoomInfoActivity's presenter from its provider, calling get() once per injected
 * instance.
 */
public final class RoomInfoActivity_MembersInjector implements a_2<RoomInfoActivity> {
  private final i5.a_2<RoomInfoPresenter> mRoomInfoPresenterProvider;

  public RoomInfoActivity_MembersInjector(
      i5.a_2<RoomInfoPresenter> mRoomInfoPresenterProvider) {
    this.mRoomInfoPresenterProvider = mRoomInfoPresenterProvider;
  }

  @Override
  public void injectMembers(RoomInfoActivity instance) {
    injectMRoomInfoPresenter(instance, mRoomInfoPresenterProvider.get());
  }

  public static a_2<RoomInfoActivity> create(
      i5.a_2<RoomInfoPresenter> mRoomInfoPresenterProvider) {
    return new RoomInfoActivity_MembersInjector(mRoomInfoPresenterProvider);
  }

  public static void injectMRoomInfoPresenter(RoomInfoActivity instance,
      RoomInfoPresenter mRoomInfoPresenter) {
    instance.mRoomInfoPresenter = mRoomInfoPresenter;
  }
}
