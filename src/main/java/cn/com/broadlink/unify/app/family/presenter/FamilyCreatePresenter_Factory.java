/*
 * Provider that makes FamilyCreatePresenter instances. Each get pulls a family data manager and a
 * weather manager from the two stored providers, so each call yields a new presenter. The static
 * create wraps given providers in a new factory, while newFamilyCreatePresenter builds a presenter
 * directly from ready instances.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager;

import javax.inject.Provider;

public final class FamilyCreatePresenter_Factory implements Provider<FamilyCreatePresenter> {
  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  private final Provider<BLWeatherManager> weatherManagerProvider;

  public FamilyCreatePresenter_Factory(
      Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLWeatherManager> weatherManagerProvider) {
    this.familyDataManagerProvider = familyDataManagerProvider;
    this.weatherManagerProvider = weatherManagerProvider;
  }

  @Override
  public FamilyCreatePresenter get() {
    // Both providers are asked again on every call, in the same order as the presenter's
    // constructor parameters.
    return new FamilyCreatePresenter(familyDataManagerProvider.get(), weatherManagerProvider.get());
  }

  public static FamilyCreatePresenter_Factory create(
      Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLWeatherManager> weatherManagerProvider) {
    return new FamilyCreatePresenter_Factory(familyDataManagerProvider, weatherManagerProvider);
  }

  public static FamilyCreatePresenter newFamilyCreatePresenter(
      BLFamilyDataManager familyDataManager, BLWeatherManager weatherManager) {
    return new FamilyCreatePresenter(familyDataManager, weatherManager);
  }
}
