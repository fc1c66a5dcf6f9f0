/*
 * Provider for BLSceneDataManager2 with no dependencies: get and newBLSceneDataManager2 each build
 * a new manager, while create always returns the one shared factory.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2;

import javax.inject.Provider;

public final class BLSceneDataManager2_Factory implements Provider<BLSceneDataManager2> {
    private static final BLSceneDataManager2_Factory INSTANCE = new BLSceneDataManager2_Factory();

    @Override
    public BLSceneDataManager2 get() {
        return new BLSceneDataManager2();
    }

    public static BLSceneDataManager2_Factory create() {
        return INSTANCE;
    }

    public static BLSceneDataManager2 newBLSceneDataManager2() {
        return new BLSceneDataManager2();
    }
}
