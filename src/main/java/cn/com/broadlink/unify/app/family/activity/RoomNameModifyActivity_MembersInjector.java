/*
 * Dagger members injector for RoomNameModifyActivity. It sets the activity's RoomInfoPresenter
 * field from a provider. The activity calls attachView on that presenter in onCreate, so the
 * injection has to run first.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RoomNameModifyActivity_MembersInjector implements MembersInjector<RoomNameModifyActivity> {

    private final Provider<RoomInfoPresenter> mRoomInfoPresenterProvider;

    public RoomNameModifyActivity_MembersInjector(Provider<RoomInfoPresenter> roomInfoPresenterProvider) {
        mRoomInfoPresenterProvider = roomInfoPresenterProvider;
    }

    public void injectMembers(RoomNameModifyActivity roomNameModifyActivity) {
        // Takes one presenter from the provider each time injectMembers runs and assigns it
        // through the static setter below.
        injectMRoomInfoPresenter(roomNameModifyActivity, mRoomInfoPresenterProvider.get());
    }

    public static MembersInjector<RoomNameModifyActivity> create(Provider<RoomInfoPresenter> roomInfoPresenterProvider) {
        return new RoomNameModifyActivity_MembersInjector(roomInfoPresenterProvider);
    }

    public static void injectMRoomInfoPresenter(RoomNameModifyActivity roomNameModifyActivity, RoomInfoPresenter roomInfoPresenter) {
        roomNameModifyActivity.mRoomInfoPresenter = roomInfoPresenter;
    }
}
