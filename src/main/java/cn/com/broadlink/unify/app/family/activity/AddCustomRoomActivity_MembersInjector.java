/*
 * Fills AddCustomRoomActivity's presenter field from a Provider. Each injectMembers call takes one
 * presenter from the provider and hands it to the static helper. The helper writes the field
 * directly, which works because the field is protected and this class sits in the same package.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddCustomRoomActivity_MembersInjector implements MembersInjector<AddCustomRoomActivity> {

    private final Provider<RoomAddPresenter> mRoomAddPresenterProvider;

    public AddCustomRoomActivity_MembersInjector(Provider<RoomAddPresenter> mRoomAddPresenterProvider) {
        this.mRoomAddPresenterProvider = mRoomAddPresenterProvider;
    }

    @Override
    public void injectMembers(AddCustomRoomActivity instance) {
        injectMRoomAddPresenter(instance, mRoomAddPresenterProvider.get());
    }

    public static MembersInjector<AddCustomRoomActivity> create(Provider<RoomAddPresenter> mRoomAddPresenterProvider) {
        return new AddCustomRoomActivity_MembersInjector(mRoomAddPresenterProvider);
    }

    public static void injectMRoomAddPresenter(AddCustomRoomActivity instance, RoomAddPresenter mRoomAddPresenter) {
        instance.mRoomAddPresenter = mRoomAddPresenter;
    }

}
