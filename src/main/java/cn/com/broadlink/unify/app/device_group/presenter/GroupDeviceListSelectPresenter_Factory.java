/*
 * Supplies GroupDeviceListSelectPresenter instances through javax.inject: it stores the endpoint
 * and room manager providers and builds a new presenter from them on each get.
 */
package cn.com.broadlink.unify.app.device_group.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class GroupDeviceListSelectPresenter_Factory implements Provider<GroupDeviceListSelectPresenter> {

    private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

    private final Provider<BLRoomDataManager> roomDataManagerProvider;

    public GroupDeviceListSelectPresenter_Factory(Provider<BLEndpointDataManager> endpointDataManagerProvider, Provider<BLRoomDataManager> roomDataManagerProvider) {
        this.endpointDataManagerProvider = endpointDataManagerProvider;
        this.roomDataManagerProvider = roomDataManagerProvider;
    }

    @Override
    public GroupDeviceListSelectPresenter get() {
        // Both providers are queried on every call, and the endpoint manager is passed first to
        // match the order of the presenter constructor's parameters.
        return new GroupDeviceListSelectPresenter(this.endpointDataManagerProvider.get(), roomDataManagerProvider.get());
    }

    public static GroupDeviceListSelectPresenter_Factory create(
            Provider<BLEndpointDataManager> endpointDataManagerProvider, Provider<BLRoomDataManager> roomDataManagerProvider) {
        return new GroupDeviceListSelectPresenter_Factory(endpointDataManagerProvider, roomDataManagerProvider);
    }

    /**
     * Constructs a presenter from managers the caller has already obtained, without going through
     * any provider.
     */
    public static GroupDeviceListSelectPresenter newGroupDeviceListSelectPresenter(
            BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
        return new GroupDeviceListSelectPresenter(endpointDataManager, roomDataManager);
    }
}
