/*
 * Builds FamilySetPresenter instances for injection. Each get() pulls a BLFamilyDataManager from
 * the held provider and constructs a fresh presenter. create wraps a provider, and
 * newFamilySetPresenter builds a presenter from a manager directly.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class FamilySetPresenter_Factory implements Provider<FamilySetPresenter> {
  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  public FamilySetPresenter_Factory(Provider<BLFamilyDataManager> familyDataManagerProvider) {
    this.familyDataManagerProvider = familyDataManagerProvider;
  }

  @Override
  public FamilySetPresenter get() {
    // Nothing is cached, so every call returns a new presenter.
    return newFamilySetPresenter(familyDataManagerProvider.get());
  }

  public static FamilySetPresenter_Factory create(
      Provider<BLFamilyDataManager> familyDataManagerProvider) {
    return new FamilySetPresenter_Factory(familyDataManagerProvider);
  }

  public static FamilySetPresenter newFamilySetPresenter(BLFamilyDataManager familyDataManager) {
    return new FamilySetPresenter(familyDataManager);
  }
}
