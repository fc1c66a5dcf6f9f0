package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.RoomAddPresenter;

import e5.a_2;

/**
 * Assigns the presenter to an AddCustomRoomActivity. The target field must stay non-private for
 * the direct assignment below.
 */
public final class AddCustomRoomActivity_MembersInjector implements a_2<AddCustomRoomActivity> {
  private final i5.a_2<RoomAddPresenter> mRoomAddPresenterProvider;

  public AddCustomRoomActivity_MembersInjector(i5.a_2<RoomAddPresenter> mRoomAddPresenterProvider) {
    this.mRoomAddPresenterProvider = mRoomAddPresenterProvider;
  }

  public static a_2<AddCustomRoomActivity> create(
      i5.a_2<RoomAddPresenter> mRoomAddPresenterProvider) {
    return new AddCustomRoomActivity_MembersInjector(mRoomAddPresenterProvider);
  }

  @Override
  public void injectMembers(AddCustomRoomActivity instance) {
    // Each injectMembers call takes one presenter from the provider.
    injectMRoomAddPresenter(instance, mRoomAddPresenterProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void injectMRoomAddPresenter(AddCustomRoomActivity instance,
      RoomAddPresenter mRoomAddPresenter) {
    instance.mRoomAddPresenter = mRoomAddPresenter;
  }
}
