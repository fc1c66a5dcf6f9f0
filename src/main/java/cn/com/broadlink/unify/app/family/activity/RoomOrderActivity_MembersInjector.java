/*
 * Dagger members injector for RoomOrderActivity. It sets the RoomOrderEditPresenter field from a
 * provider. onCreate calls attachView on that presenter and onResume reads its room list, so the
 * field must be set before either runs.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomOrderEditPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RoomOrderActivity_MembersInjector implements MembersInjector<RoomOrderActivity> {

    private final Provider<RoomOrderEditPresenter> mRoomOrderEditPresenterProvider;

    public RoomOrderActivity_MembersInjector(Provider<RoomOrderEditPresenter> roomOrderEditPresenterProvider) {
        mRoomOrderEditPresenterProvider = roomOrderEditPresenterProvider;
    }

    public void injectMembers(RoomOrderActivity roomOrderActivity) {
        // Each call takes one value from the provider and assigns it through the static setter.
        injectMRoomOrderEditPresenter(roomOrderActivity, mRoomOrderEditPresenterProvider.get());
    }

    public static MembersInjector<RoomOrderActivity> create(Provider<RoomOrderEditPresenter> roomOrderEditPresenterProvider) {
        return new RoomOrderActivity_MembersInjector(roomOrderEditPresenterProvider);
    }

    public static void injectMRoomOrderEditPresenter(RoomOrderActivity roomOrderActivity, RoomOrderEditPresenter roomOrderEditPresenter) {
        roomOrderActivity.mRoomOrderEditPresenter = roomOrderEditPresenter;
    }
}
