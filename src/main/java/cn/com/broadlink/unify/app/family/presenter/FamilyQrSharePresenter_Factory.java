/*
 * Supplies FamilyQrSharePresenter instances for dependency injection, building a new presenter
 * around the family data manager from its provider on every get call.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class FamilyQrSharePresenter_Factory implements Provider<FamilyQrSharePresenter> {
  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  public FamilyQrSharePresenter_Factory(Provider<BLFamilyDataManager> familyDataManagerProvider) {
    this.familyDataManagerProvider = familyDataManagerProvider;
  }

  @Override
  public FamilyQrSharePresenter get() {
    return new FamilyQrSharePresenter(familyDataManagerProvider.get());
  }

  /**
   * Static way to wrap the provider, equivalent to calling the constructor.
   */
  public static FamilyQrSharePresenter_Factory create(
      Provider<BLFamilyDataManager> familyDataManagerProvider) {
    return new FamilyQrSharePresenter_Factory(familyDataManagerProvider);
  }

  /**
   * Builds a presenter straight from an existing manager, bypassing the provider.
   */
  public static FamilyQrSharePresenter newFamilyQrSharePresenter(
      BLFamilyDataManager familyDataManager) {
    return new FamilyQrSharePresenter(familyDataManager);
  }
}
