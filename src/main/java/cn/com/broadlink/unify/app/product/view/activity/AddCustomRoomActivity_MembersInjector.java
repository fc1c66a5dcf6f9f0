/*
 * Implements Dagger's MembersInjector for AddCustomRoomActivity: it keeps a Provider of
 * RoomAddPresenter and, in injectMembers, writes the provided instance into the activity's
 * mRoomAddPresenter field.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.RoomAddPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddCustomRoomActivity_MembersInjector implements MembersInjector<AddCustomRoomActivity> {
  private final Provider<RoomAddPresenter> mRoomAddPresenterProvider;

  public AddCustomRoomActivity_MembersInjector(Provider<RoomAddPresenter> mRoomAddPresenterProvider) {
    this.mRoomAddPresenterProvider = mRoomAddPresenterProvider;
  }

  public static MembersInjector<AddCustomRoomActivity> create(
      Provider<RoomAddPresenter> mRoomAddPresenterProvider) {
    return new AddCustomRoomActivity_MembersInjector(mRoomAddPresenterProvider);
  }

  @Override
  public void injectMembers(AddCustomRoomActivity instance) {
    // A new get() happens on every call; whether that yields a new presenter depends on the
    // provider's scope.
    injectMRoomAddPresenter(instance, mRoomAddPresenterProvider.get());
  }

  public static void injectMRoomAddPresenter(AddCustomRoomActivity instance,
      RoomAddPresenter mRoomAddPresenter) {
    instance.mRoomAddPresenter = mRoomAddPresenter;
  }
}
