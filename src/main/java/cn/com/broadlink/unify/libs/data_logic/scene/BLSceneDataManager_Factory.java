/*
 * Provider for BLSceneDataManager: create() returns one shared factory, and each get() builds a
 * new manager, so managers obtained through it are not shared.
 */
package cn.com.broadlink.unify.libs.data_logic.scene;

import javax.inject.Provider;

public final class BLSceneDataManager_Factory implements Provider<BLSceneDataManager> {
  private static final BLSceneDataManager_Factory INSTANCE = new BLSceneDataManager_Factory();

  @Override
  public BLSceneDataManager get() {
    return newBLSceneDataManager();
  }

  public static BLSceneDataManager_Factory create() {
    return INSTANCE;
  }

  public static BLSceneDataManager newBLSceneDataManager() {
    return new BLSceneDataManager();
  }
}
