package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;

import e5.a_2;

/**
 * Writes mRoomAddPresenter directly. This works because the field is protected and this class is
 * in the same package.
 */
public final class AddCustomRoomActivity_MembersInjector implements a_2<AddCustomRoomActivity> {

    private final i5.a_2<RoomAddPresenter> mRoomAddPresenterProvider;

    public AddCustomRoomActivity_MembersInjector(i5.a_2<RoomAddPresenter> mRoomAddPresenterProvider) {
        this.mRoomAddPresenterProvider = mRoomAddPresenterProvider;
    }

    @Override
    public void injectMembers(AddCustomRoomActivity instance) {
        // The provider is asked for a presenter on every injection.
        injectMRoomAddPresenter(instance, mRoomAddPresenterProvider.get());
    }

    public static a_2<AddCustomRoomActivity> create(i5.a_2<RoomAddPresenter> mRoomAddPresenterProvider) {
        return new AddCustomRoomActivity_MembersInjector(mRoomAddPresenterProvider);
    }

    /**
     * The instance passed in must not be null.
     */
    public static void injectMRoomAddPresenter(AddCustomRoomActivity instance, RoomAddPresenter mRoomAddPresenter) {
        instance.mRoomAddPresenter = mRoomAddPresenter;
    }

}
