/*
 * Supplies DeviceGroupAttrPresenter instances to a javax.inject consumer: it holds one Provider
 * per dependency and builds a fresh presenter from them on each get.
 */
package cn.com.broadlink.unify.app.device_group.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class DeviceGroupAttrPresenter_Factory implements Provider<DeviceGroupAttrPresenter> {

    /**
     * The providers are resolved on every get call, not at construction, so each presenter
     * receives whatever the providers return at that moment.
     */
    private final Provider<BLRoomDataManager>     roomDataManagerProvider;

    private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

    public DeviceGroupAttrPresenter_Factory(Provider<BLRoomDataManager> roomDataManagerProvider,
                                            Provider<BLEndpointDataManager> endpointDataManagerProvider) {
        this.roomDataManagerProvider = roomDataManagerProvider;
        this.endpointDataManagerProvider = endpointDataManagerProvider;
    }

    @Override
    public DeviceGroupAttrPresenter get() {
        return new DeviceGroupAttrPresenter(this.roomDataManagerProvider.get(),
                this.endpointDataManagerProvider.get());
    }

    public static DeviceGroupAttrPresenter_Factory create(
            Provider<BLRoomDataManager> roomDataManagerProvider, Provider<BLEndpointDataManager> endpointDataManagerProvider) {
        return new DeviceGroupAttrPresenter_Factory(roomDataManagerProvider, endpointDataManagerProvider);
    }

    /**
     * Builds a presenter directly from managers the caller already holds, bypassing the providers.
     */
    public static DeviceGroupAttrPresenter newDeviceGroupAttrPresenter(BLRoomDataManager roomDataManager,
                                                                       BLEndpointDataManager endpointDataManger) {
        return new DeviceGroupAttrPresenter(roomDataManager, endpointDataManger);
    }
}
