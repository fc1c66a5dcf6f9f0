/*
 * Fills the mRoomDataManager field of a GateWayListActivity from a Dagger Provider. The
 * constructor (or create) keeps the provider, and each injectMembers call takes one instance from
 * get() and passes it to the static injectMRoomDataManager.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GateWayListActivity_MembersInjector implements MembersInjector<GateWayListActivity> {
    private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

    public GateWayListActivity_MembersInjector(Provider<BLRoomDataManager> mRoomDataManagerProvider) {
        this.mRoomDataManagerProvider = mRoomDataManagerProvider;
    }

    public static MembersInjector<GateWayListActivity> create(Provider<BLRoomDataManager> mRoomDataManagerProvider) {
        return new GateWayListActivity_MembersInjector(mRoomDataManagerProvider);
    }

    /**
     * Assigns the given instance straight to the field, so it can also be called without a
     * provider.
     */
    public static void injectMRoomDataManager(GateWayListActivity gateWayListActivity, BLRoomDataManager bLRoomDataManager) {
        gateWayListActivity.mRoomDataManager = bLRoomDataManager;
    }

    public void injectMembers(GateWayListActivity gateWayListActivity) {
        injectMRoomDataManager(gateWayListActivity, this.mRoomDataManagerProvider.get());
    }
}
