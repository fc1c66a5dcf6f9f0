package cn.com.broadlink.unify.app.device_group.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import i5.a_2;

/**
 * Builds GroupDeviceListSelectPresenter from the endpoint and room data managers held in its two
 * fields.
 */
public final class GroupDeviceListSelectPresenter_Factory implements a_2<GroupDeviceListSelectPresenter> {

    private final a_2<BLEndpointDataManager> endpointDataManagerProvider;

    private final a_2<BLRoomDataManager> roomDataManagerProvider;

    public GroupDeviceListSelectPresenter_Factory(a_2<BLEndpointDataManager> endpointDataManagerProvider, a_2<BLRoomDataManager> roomDataManagerProvider) {
        this.endpointDataManagerProvider = endpointDataManagerProvider;
        this.roomDataManagerProvider = roomDataManagerProvider;
    }

    @Override
    public GroupDeviceListSelectPresenter get() {
        return new GroupDeviceListSelectPresenter(this.endpointDataManagerProvider.get(), roomDataManagerProvider.get());
    }

    public static GroupDeviceListSelectPresenter_Factory create(
            a_2<BLEndpointDataManager> endpointDataManagerProvider, a_2<BLRoomDataManager> roomDataManagerProvider) {
        return new GroupDeviceListSelectPresenter_Factory(endpointDataManagerProvider, roomDataManagerProvider);
    }

    /**
     * Direct construction without the fields. The arguments keep the presenter constructor's
     * order: endpoint manager, then room manager.
     */
    public static GroupDeviceListSelectPresenter newGroupDeviceListSelectPresenter(
            BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
        return new GroupDeviceListSelectPresenter(endpointDataManager, roomDataManager);
    }
}
