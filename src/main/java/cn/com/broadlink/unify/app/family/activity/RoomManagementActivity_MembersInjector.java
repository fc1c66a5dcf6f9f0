package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import e5.a_2;

/**
 * Fills RoomManagementActivity's two data-manager fields by direct assignment, so those fields
 * must stay non-private and in this package.
 */
public final class RoomManagementActivity_MembersInjector implements a_2<RoomManagementActivity> {
    private final i5.a_2<BLRoomDataManager> mRoomDataManagerProvider;
    private final i5.a_2<BLEndpointDataManager> mBLEndpointDataManagerProvider;

    public RoomManagementActivity_MembersInjector(i5.a_2<BLRoomDataManager> roomDataManagerProvider, i5.a_2<BLEndpointDataManager> endpointDataManagerProvider) {
        this.mRoomDataManagerProvider = roomDataManagerProvider;
        this.mBLEndpointDataManagerProvider = endpointDataManagerProvider;
    }

    public void injectMembers(RoomManagementActivity roomManagementActivity) {
        // get() is called once per field on each injection, and the room data manager is assigned
        // before the endpoint one.
        injectMRoomDataManager(roomManagementActivity, this.mRoomDataManagerProvider.get());
        injectMBLEndpointDataManager(roomManagementActivity, this.mBLEndpointDataManagerProvider.get());
    }

    /**
     * Same as calling the constructor; neither provider is checked for null here.
     */
    public static a_2<RoomManagementActivity> create(i5.a_2<BLRoomDataManager> roomDataManagerProvider, i5.a_2<BLEndpointDataManager> endpointDataManagerProvider) {
        return new RoomManagementActivity_MembersInjector(roomDataManagerProvider, endpointDataManagerProvider);
    }

    public static void injectMBLEndpointDataManager(RoomManagementActivity roomManagementActivity, BLEndpointDataManager bLEndpointDataManager) {
        roomManagementActivity.mBLEndpointDataManager = bLEndpointDataManager;
    }

    public static void injectMRoomDataManager(RoomManagementActivity roomManagementActivity, BLRoomDataManager bLRoomDataManager) {
        roomManagementActivity.mRoomDataManager = bLRoomDataManager;
    }
}
