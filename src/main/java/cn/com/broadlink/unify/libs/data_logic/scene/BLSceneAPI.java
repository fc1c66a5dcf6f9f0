/*
 * Keeps the timer-scene cache following the current family. init registers one static listener
 * with BLFamilySwitchMonitor, and destroy unregisters that same instance, so the calls must be
 * paired to stop refreshes.
 */
package cn.com.broadlink.unify.libs.data_logic.scene;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilySwitchMonitor;
import cn.com.broadlink.tool.libs.common.data_manager.IOnFamilySwitchListener;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.ParamQueryTimer;

import io.reactivex.schedulers.Schedulers;

/**
 * The scene module: while initialised, switching family refreshes the new family's cached timer
 * scenes from the cloud.
 */
public class BLSceneAPI {

    /**
     * Builds a ParamQueryTimer that holds only the new familyid and asks BLSceneDataManager2 for
     * its scene list on an io thread. The result is discarded, and a failed request is only logged
     * with its message.
     */
    private static final IOnFamilySwitchListener mOnFamilySwitchListener = familyId -> {
        ParamQueryTimer param = new ParamQueryTimer();
        param.familyid = familyId;
        new BLSceneDataManager2().sceneList(param, false)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, e -> BLLogUtils.e("BLSceneAPI", "sceneList: " + e.getMessage()));
    };

    private BLSceneAPI() {
    }

    public static void init() {
        BLFamilySwitchMonitor.registerFamilyListener(mOnFamilySwitchListener);
    }

    public static void destroy() {
        BLFamilySwitchMonitor.unregisterFamilyListener(mOnFamilySwitchListener);
    }
}
