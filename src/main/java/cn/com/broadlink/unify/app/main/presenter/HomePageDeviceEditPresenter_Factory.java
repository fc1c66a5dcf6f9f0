/*
 * Builds HomePageDeviceEditPresenter from providers of the room and endpoint data managers, asking
 * each provider for a value on every get call. Static helpers either create this factory or build
 * a presenter directly from ready-made managers.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class HomePageDeviceEditPresenter_Factory implements Provider<HomePageDeviceEditPresenter> {

    private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

    private final Provider<BLRoomDataManager> roomDataManagerProvider;

    public HomePageDeviceEditPresenter_Factory(Provider<BLRoomDataManager> roomDataManagerProvider, Provider<BLEndpointDataManager> endpointDataManagerProvider){
        this.roomDataManagerProvider = roomDataManagerProvider;
        this.endpointDataManagerProvider = endpointDataManagerProvider;
    }

    @Override
    public HomePageDeviceEditPresenter get() {
        // The room manager is passed first, matching the presenter's constructor order rather than
        // the field order above.
        return new HomePageDeviceEditPresenter(roomDataManagerProvider.get(), endpointDataManagerProvider.get());
    }

    public static HomePageDeviceEditPresenter_Factory create(Provider<BLRoomDataManager> roomDataManagerProvider, Provider<BLEndpointDataManager> endpointDataManagerProvider) {
        return new HomePageDeviceEditPresenter_Factory(roomDataManagerProvider, endpointDataManagerProvider);
    }

    /**
     * Skips the providers and passes the given managers straight to the constructor.
     */
    public static HomePageDeviceEditPresenter newHomePageDeviceEditPresenter(BLRoomDataManager roomDataManager, BLEndpointDataManager endpointDataManager) {
        return new HomePageDeviceEditPresenter(roomDataManager, endpointDataManager);
    }
}
