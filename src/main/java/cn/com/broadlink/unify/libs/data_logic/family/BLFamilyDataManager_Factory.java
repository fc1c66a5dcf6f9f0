/*
 * Provider for BLFamilyDataManager: get and newBLFamilyDataManager build a new manager on every
 * call, while create returns one shared factory, created lazily by the holder class on first
 * access.
 */
package cn.com.broadlink.unify.libs.data_logic.family;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BLFamilyDataManager_Factory implements Provider<BLFamilyDataManager> {
  @Override
  public BLFamilyDataManager get() {
    return newBLFamilyDataManager();
  }

  public static BLFamilyDataManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BLFamilyDataManager newBLFamilyDataManager() {
    return new BLFamilyDataManager();
  }

  private static final class InstanceHolder {
    private static final BLFamilyDataManager_Factory INSTANCE = new BLFamilyDataManager_Factory();
  }
}
