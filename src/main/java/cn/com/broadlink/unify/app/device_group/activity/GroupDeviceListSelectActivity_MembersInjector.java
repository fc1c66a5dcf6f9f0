package cn.com.broadlink.unify.app.device_group.activity;

import cn.com.broadlink.unify.app.device_group.presenter.GroupDeviceListSelectPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import e5.a_2;

/**
 * Fills three package-visible fields of GroupDeviceListSelectActivity from their providers: room
 * manager, endpoint manager and presenter.
 */
@SuppressWarnings("all")
public final class GroupDeviceListSelectActivity_MembersInjector implements a_2<GroupDeviceListSelectActivity> {
    private final i5.a_2<BLRoomDataManager> mBLRoomMangaerProvider;

    private final i5.a_2<BLEndpointDataManager> mEndpointDataManagerProvider;

    private final i5.a_2<GroupDeviceListSelectPresenter> mGroupDevListSelectPresnterProvider;

    /**
     * The inject methods assign fields by their exact spelling (mBLRoomMangaer,
     * mGroupDevListSelectPresnter), so renaming one in the activity needs the same change here.
     */
    public GroupDeviceListSelectActivity_MembersInjector(
            i5.a_2<BLRoomDataManager> mBLRoomMangaerProvider,
            i5.a_2<BLEndpointDataManager> mEndpointDataManagerProvider,
            i5.a_2<GroupDeviceListSelectPresenter> mGroupDevListSelectPresnterProvider) {
        this.mBLRoomMangaerProvider = mBLRoomMangaerProvider;
        this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
        this.mGroupDevListSelectPresnterProvider = mGroupDevListSelectPresnterProvider;
    }

    public static a_2<GroupDeviceListSelectActivity> create(
            i5.a_2<BLRoomDataManager> mBLRoomMangaerProvider,
            i5.a_2<BLEndpointDataManager> mEndpointDataManagerProvider,
            i5.a_2<GroupDeviceListSelectPresenter> mGroupDevListSelectPresnterProvider) {
        return new GroupDeviceListSelectActivity_MembersInjector(mBLRoomMangaerProvider, mEndpointDataManagerProvider, mGroupDevListSelectPresnterProvider);
    }

    public static void injectMBLRoomMangaer(GroupDeviceListSelectActivity instance,
            BLRoomDataManager mBLRoomMangaer) {
        instance.mBLRoomMangaer = mBLRoomMangaer;
    }

    public static void injectMEndpointDataManager(GroupDeviceListSelectActivity instance,
            BLEndpointDataManager mEndpointDataManager) {
        instance.mEndpointDataManager = mEndpointDataManager;
    }

    public static void injectMGroupDevListSelectPresnter(GroupDeviceListSelectActivity instance,
            GroupDeviceListSelectPresenter mGroupDevListSelectPresnter) {
        instance.mGroupDevListSelectPresnter = mGroupDevListSelectPresnter;
    }

    /**
     * The fields are assigned in a fixed order: room manager, endpoint manager, then presenter.
     * Each provider's get() is called again for every instance injected.
     */
    @Override
    public void injectMembers(GroupDeviceListSelectActivity instance) {
        injectMBLRoomMangaer(instance, mBLRoomMangaerProvider.get());
        injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
        injectMGroupDevListSelectPresnter(instance, mGroupDevListSelectPresnterProvider.get());
    }
}
