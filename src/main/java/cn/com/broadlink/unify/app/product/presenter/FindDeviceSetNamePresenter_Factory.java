/*
 * Builds FindDeviceSetNamePresenter objects for injection. get() takes an endpoint data manager, a
 * room data manager and an endpoint name factory from the held providers and passes them to the
 * constructor. It then sets the timezone sync helper on the new object through
 * FindDeviceSetNamePresenter_MembersInjector. The constructor step has to come first, because the
 * field can only be set on an instance that already exists. Each get() call asks every provider
 * again and returns a new presenter.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.common.DeviceTimezoneSyncHelper;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class FindDeviceSetNamePresenter_Factory implements Provider<FindDeviceSetNamePresenter> {
	private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

	private final Provider<BLRoomDataManager> roomDataManagerProvider;

	private final Provider<BLEndpointNameFactory> endpointNameFactoryProvider;

	private final Provider<DeviceTimezoneSyncHelper> mDeviceTimezoneSyncHelperProvider;

	public FindDeviceSetNamePresenter_Factory(Provider<BLEndpointDataManager> endpointDataManagerProvider, Provider<BLRoomDataManager> roomDataManagerProvider, Provider<BLEndpointNameFactory> endpointNameFactoryProvider, Provider<DeviceTimezoneSyncHelper> mDeviceTimezoneSyncHelperProvider) {
		this.endpointDataManagerProvider = endpointDataManagerProvider;
		this.roomDataManagerProvider = roomDataManagerProvider;
		this.endpointNameFactoryProvider = endpointNameFactoryProvider;
		this.mDeviceTimezoneSyncHelperProvider = mDeviceTimezoneSyncHelperProvider;
	}

	@Override
	public FindDeviceSetNamePresenter get() {
		FindDeviceSetNamePresenter instance = newFindDeviceSetNamePresenter(endpointDataManagerProvider.get(), roomDataManagerProvider.get(), endpointNameFactoryProvider.get());
		FindDeviceSetNamePresenter_MembersInjector.injectMDeviceTimezoneSyncHelper(instance, mDeviceTimezoneSyncHelperProvider.get());
		return instance;
	}

	/**
	 * Wraps the four providers without calling any of them, so nothing is created until get()
	 * runs.
	 */
	public static FindDeviceSetNamePresenter_Factory create(Provider<BLEndpointDataManager> endpointDataManagerProvider, Provider<BLRoomDataManager> roomDataManagerProvider, Provider<BLEndpointNameFactory> endpointNameFactoryProvider, Provider<DeviceTimezoneSyncHelper> mDeviceTimezoneSyncHelperProvider) {
		return new FindDeviceSetNamePresenter_Factory(endpointDataManagerProvider, roomDataManagerProvider, endpointNameFactoryProvider, mDeviceTimezoneSyncHelperProvider);
	}

	/**
	 * Runs only the constructor and does not set mDeviceTimezoneSyncHelper. That is left to
	 * injectMDeviceTimezoneSyncHelper, as get() does.
	 */
	public static FindDeviceSetNamePresenter newFindDeviceSetNamePresenter(BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager, BLEndpointNameFactory endpointNameFactory) {
		return new FindDeviceSetNamePresenter(endpointDataManager, roomDataManager, endpointNameFactory);
	}
}
