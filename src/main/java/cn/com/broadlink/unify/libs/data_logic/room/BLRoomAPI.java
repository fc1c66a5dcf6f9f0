/*
 * Keeps the room cache following the current family. init registers one static listener with
 * BLFamilySwitchMonitor, and destroy removes that same instance, so the two calls must be paired.
 * On each switch, the listener asks BLRoomDataManager for the new family's rooms on an io thread,
 * drops the result and only logs failures.
 */
package cn.com.broadlink.unify.libs.data_logic.room;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilySwitchMonitor;
import cn.com.broadlink.tool.libs.common.data_manager.IOnFamilySwitchListener;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

import io.reactivex.schedulers.Schedulers;

/**
 * The room module: while initialised, switching family refreshes the new family's cached rooms
 * from the cloud.
 */
public class BLRoomAPI {

    private static final IOnFamilySwitchListener mOnFamilySwitchListener = familyId ->
            new BLRoomDataManager().roomList(familyId, false)
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                    }, e -> BLLogUtils.e("BLRoomAPI", "roomList: " + e.getMessage()));

    private BLRoomAPI() {
    }

    public static void init() {
        BLFamilySwitchMonitor.registerFamilyListener(mOnFamilySwitchListener);
    }

    public static void destroy() {
        BLFamilySwitchMonitor.unregisterFamilyListener(mOnFamilySwitchListener);
    }
}
