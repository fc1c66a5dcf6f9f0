package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomOrderEditPresenter;

import e5.a_2;

/**
 * Sets RoomOrderActivity.mRoomOrderEditPresenter directly; the field is protected, so this
 * injector relies on sharing its package.
 */
public final class RoomOrderActivity_MembersInjector implements a_2<RoomOrderActivity> {

    private final i5.a_2<RoomOrderEditPresenter> mRoomOrderEditPresenterProvider;

    public RoomOrderActivity_MembersInjector(i5.a_2<RoomOrderEditPresenter> roomOrderEditPresenterProvider) {
        mRoomOrderEditPresenterProvider = roomOrderEditPresenterProvider;
    }

    public void injectMembers(RoomOrderActivity roomOrderActivity) {
        // Must run before onCreate attaches the presenter, onResume reads its room list and
        // onDestroy detaches it.
        injectMRoomOrderEditPresenter(roomOrderActivity, mRoomOrderEditPresenterProvider.get());
    }

    public static a_2<RoomOrderActivity> create(i5.a_2<RoomOrderEditPresenter> roomOrderEditPresenterProvider) {
        return new RoomOrderActivity_MembersInjector(roomOrderEditPresenterProvider);
    }

    public static void injectMRoomOrderEditPresenter(RoomOrderActivity roomOrderActivity, RoomOrderEditPresenter roomOrderEditPresenter) {
        roomOrderActivity.mRoomOrderEditPresenter = roomOrderEditPresenter;
    }
}
