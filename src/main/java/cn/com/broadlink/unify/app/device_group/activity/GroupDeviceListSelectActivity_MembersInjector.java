/*
 * Dagger MembersInjector for GroupDeviceListSelectActivity, holding one provider each for the room
 * data manager, the endpoint data manager and the presenter. injectMembers calls get() on each
 * provider once and assigns the result directly to the matching activity field, first the room
 * manager, then the endpoint manager, then the presenter, so those fields cannot be private. The
 * constructor and create only store the three providers. Each static inject method sets one field,
 * so a single dependency can be set without the others.
 */
package cn.com.broadlink.unify.app.device_group.activity;

import cn.com.broadlink.unify.app.device_group.presenter.GroupDeviceListSelectPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class GroupDeviceListSelectActivity_MembersInjector implements MembersInjector<GroupDeviceListSelectActivity> {
    private final Provider<BLRoomDataManager> mBLRoomMangaerProvider;

    private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

    private final Provider<GroupDeviceListSelectPresenter> mGroupDevListSelectPresnterProvider;

    public GroupDeviceListSelectActivity_MembersInjector(
            Provider<BLRoomDataManager> mBLRoomMangaerProvider,
            Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
            Provider<GroupDeviceListSelectPresenter> mGroupDevListSelectPresnterProvider) {
        this.mBLRoomMangaerProvider = mBLRoomMangaerProvider;
        this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
        this.mGroupDevListSelectPresnterProvider = mGroupDevListSelectPresnterProvider;
    }

    public static MembersInjector<GroupDeviceListSelectActivity> create(
            Provider<BLRoomDataManager> mBLRoomMangaerProvider,
            Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
            Provider<GroupDeviceListSelectPresenter> mGroupDevListSelectPresnterProvider) {
        return new GroupDeviceListSelectActivity_MembersInjector(mBLRoomMangaerProvider, mEndpointDataManagerProvider, mGroupDevListSelectPresnterProvider);
    }

    public static void injectMBLRoomMangaer(GroupDeviceListSelectActivity instance,
            BLRoomDataManager mBLRoomMangaer) {
        // A plain field write with no null check, so a null argument is stored as is.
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

    @Override
    public void injectMembers(GroupDeviceListSelectActivity instance) {
        // get() runs on every injectMembers call. Whether the same object comes back each time
        // depends on how each provider is bound.
        injectMBLRoomMangaer(instance, mBLRoomMangaerProvider.get());
        injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
        injectMGroupDevListSelectPresnter(instance, mGroupDevListSelectPresnterProvider.get());
    }
}
