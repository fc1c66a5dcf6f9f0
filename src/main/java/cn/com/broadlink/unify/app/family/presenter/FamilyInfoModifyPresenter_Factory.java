/*
 * Provider for FamilyInfoModifyPresenter that builds a new presenter on each get. Each presenter
 * receives a family data manager and a weather manager drawn from the stored providers. create
 * wraps supplied providers in a new factory, and newFamilyInfoModifyPresenter skips providers and
 * builds from given instances.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager;

import javax.inject.Provider;

public final class FamilyInfoModifyPresenter_Factory implements Provider<FamilyInfoModifyPresenter> {
  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  private final Provider<BLWeatherManager> weatherManagerProvider;

  public FamilyInfoModifyPresenter_Factory(
      Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLWeatherManager> weatherManagerProvider) {
    this.familyDataManagerProvider = familyDataManagerProvider;
    this.weatherManagerProvider = weatherManagerProvider;
  }

  @Override
  public FamilyInfoModifyPresenter get() {
    // The providers are queried in constructor argument order: the family data manager first, then
    // the weather manager.
    return new FamilyInfoModifyPresenter(familyDataManagerProvider.get(), weatherManagerProvider.get());
  }

  public static FamilyInfoModifyPresenter_Factory create(
      Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLWeatherManager> weatherManagerProvider) {
    return new FamilyInfoModifyPresenter_Factory(familyDataManagerProvider, weatherManagerProvider);
  }

  public static FamilyInfoModifyPresenter newFamilyInfoModifyPresenter(
      BLFamilyDataManager familyDataManager, BLWeatherManager weatherManager) {
    return new FamilyInfoModifyPresenter(familyDataManager, weatherManager);
  }
}
