package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;

import e5.a_2;

/**
 * Sets RoomNameModifyActivity.mRoomInfoPresenter, which is protected, so this injector must stay
 * in the same package.
 */
public final class RoomNameModifyActivity_MembersInjector implements a_2<RoomNameModifyActivity> {

    private final i5.a_2<RoomInfoPresenter> mRoomInfoPresenterProvider;

    public RoomNameModifyActivity_MembersInjector(i5.a_2<RoomInfoPresenter> roomInfoPresenterProvider) {
        mRoomInfoPresenterProvider = roomInfoPresenterProvider;
    }

    public void injectMembers(RoomNameModifyActivity roomNameModifyActivity) {
        // onCreate calls attachView on this field, so it must be set by then; get() is called once
        // per injection.
        injectMRoomInfoPresenter(roomNameModifyActivity, mRoomInfoPresenterProvider.get());
    }

    public static a_2<RoomNameModifyActivity> create(i5.a_2<RoomInfoPresenter> roomInfoPresenterProvider) {
        return new RoomNameModifyActivity_MembersInjector(roomInfoPresenterProvider);
    }

    public static void injectMRoomInfoPresenter(RoomNameModifyActivity roomNameModifyActivity, RoomInfoPresenter roomInfoPresenter) {
        roomNameModifyActivity.mRoomInfoPresenter = roomInfoPresenter;
    }
}
