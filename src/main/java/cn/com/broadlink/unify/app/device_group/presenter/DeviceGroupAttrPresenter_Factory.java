package cn.com.broadlink.unify.app.device_group.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import i5.a_2;

/**
 * Builds DeviceGroupAttrPresenter from the room and endpoint data managers held in its two fields.
 */
public final class DeviceGroupAttrPresenter_Factory implements a_2<DeviceGroupAttrPresenter> {

    private final a_2<BLRoomDataManager>     roomDataManagerProvider;

    private final a_2<BLEndpointDataManager> endpointDataManagerProvider;

    public DeviceGroupAttrPresenter_Factory(a_2<BLRoomDataManager> roomDataManagerProvider,
                                            a_2<BLEndpointDataManager> endpointDataManagerProvider) {
        this.roomDataManagerProvider = roomDataManagerProvider;
        this.endpointDataManagerProvider = endpointDataManagerProvider;
    }

    @Override
    public DeviceGroupAttrPresenter get() {
        return new DeviceGroupAttrPresenter(this.roomDataManagerProvider.get(),
                this.endpointDataManagerProvider.get());
    }

    public static DeviceGroupAttrPresenter_Factory create(
            a_2<BLRoomDataManager> roomDataManagerProvider, a_2<BLEndpointDataManager> endpointDataManagerProvider) {
        return new DeviceGroupAttrPresenter_Factory(roomDataManagerProvider, endpointDataManagerProvider);
    }

    /**
     * Builds the presenter straight from given managers, bypassing the fields. The room manager
     * comes first, the reverse of GroupDeviceListSelectPresenter.
     */
    public static DeviceGroupAttrPresenter newDeviceGroupAttrPresenter(BLRoomDataManager roomDataManager,
                                                                       BLEndpointDataManager endpointDataManger) {
        return new DeviceGroupAttrPresenter(roomDataManager, endpointDataManger);
    }
}
