/*
 * Creates RoomAddPresenter objects for injection. Each get() call asks the held provider for a
 * BLRoomDataManager and passes it to the constructor.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class RoomAddPresenter_Factory implements Provider<RoomAddPresenter> {
	private final Provider<BLRoomDataManager> roomDataManagerProvider;

	public RoomAddPresenter_Factory(Provider<BLRoomDataManager> roomDataManagerProvider) {
		this.roomDataManagerProvider = roomDataManagerProvider;
	}

	@Override
	public RoomAddPresenter get() {
		return newRoomAddPresenter(roomDataManagerProvider.get());
	}

	/**
	 * Stores the provider without calling it; no data manager is fetched until get().
	 */
	public static RoomAddPresenter_Factory create(Provider<BLRoomDataManager> roomDataManagerProvider) {
		return new RoomAddPresenter_Factory(roomDataManagerProvider);
	}

	public static RoomAddPresenter newRoomAddPresenter(BLRoomDataManager roomDataManager) {
		return new RoomAddPresenter(roomDataManager);
	}
}
