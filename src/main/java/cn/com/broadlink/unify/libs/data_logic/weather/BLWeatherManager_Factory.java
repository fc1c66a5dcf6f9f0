/*
 * Supplies BLWeatherManager for dependency injection: the shared factory from create() builds a
 * fresh manager on each get().
 */
package cn.com.broadlink.unify.libs.data_logic.weather;

import javax.inject.Provider;

public final class BLWeatherManager_Factory implements Provider<BLWeatherManager> {
  private static final BLWeatherManager_Factory INSTANCE = new BLWeatherManager_Factory();

  @Override
  public BLWeatherManager get() {
    return newBLWeatherManager();
  }

  public static BLWeatherManager_Factory create() {
    return INSTANCE;
  }

  public static BLWeatherManager newBLWeatherManager() {
    return new BLWeatherManager();
  }
}
