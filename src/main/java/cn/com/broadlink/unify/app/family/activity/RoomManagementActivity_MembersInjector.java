/*
 * Dagger members injector that fills the two data-manager fields of RoomManagementActivity from
 * the providers it was built with. Either construct it with the providers or use create().
 * injectMembers then pulls one value from each provider and hands it to the matching static
 * setter. The setters write the activity's fields directly, so those fields must stay visible to
 * this package.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RoomManagementActivity_MembersInjector implements MembersInjector<RoomManagementActivity> {
    private final Provider<BLRoomDataManager> mRoomDataManagerProvider;
    private final Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider;

    public RoomManagementActivity_MembersInjector(Provider<BLRoomDataManager> roomDataManagerProvider, Provider<BLEndpointDataManager> endpointDataManagerProvider) {
        this.mRoomDataManagerProvider = roomDataManagerProvider;
        this.mBLEndpointDataManagerProvider = endpointDataManagerProvider;
    }

    /**
     * Calls each provider's get() at injection time, the room manager first and then the endpoint
     * manager. Whether that returns a shared or a fresh instance depends on how the provider is
     * scoped.
     */
    public void injectMembers(RoomManagementActivity roomManagementActivity) {
        injectMRoomDataManager(roomManagementActivity, this.mRoomDataManagerProvider.get());
        injectMBLEndpointDataManager(roomManagementActivity, this.mBLEndpointDataManagerProvider.get());
    }

    public static MembersInjector<RoomManagementActivity> create(Provider<BLRoomDataManager> roomDataManagerProvider, Provider<BLEndpointDataManager> endpointDataManagerProvider) {
        return new RoomManagementActivity_MembersInjector(roomDataManagerProvider, endpointDataManagerProvider);
    }

    /**
     * Static setters assign the field directly. They can also be called without an injector
     * instance, for example to place a test double on the activity.
     */
    public static void injectMBLEndpointDataManager(RoomManagementActivity roomManagementActivity, BLEndpointDataManager bLEndpointDataManager) {
        roomManagementActivity.mBLEndpointDataManager = bLEndpointDataManager;
    }

    public static void injectMRoomDataManager(RoomManagementActivity roomManagementActivity, BLRoomDataManager bLRoomDataManager) {
        roomManagementActivity.mRoomDataManager = bLRoomDataManager;
    }
}
