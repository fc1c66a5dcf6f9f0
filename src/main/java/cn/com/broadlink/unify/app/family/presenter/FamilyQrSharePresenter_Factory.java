package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import di.DependencySource;

/**
 * Supplies FamilyQrSharePresenter instances; each get() builds a new one from the provider's
 * current manager.
 */
public final class FamilyQrSharePresenter_Factory implements DependencySource<FamilyQrSharePresenter> {
  private final DependencySource<BLFamilyDataManager> familyDataManagerProvider;

  public FamilyQrSharePresenter_Factory(DependencySource<BLFamilyDataManager> familyDataManagerProvider) {
    this.familyDataManagerProvider = familyDataManagerProvider;
  }

  @Override
  public FamilyQrSharePresenter get() {
    return new FamilyQrSharePresenter(familyDataManagerProvider.get());
  }

  public static FamilyQrSharePresenter_Factory create(
      DependencySource<BLFamilyDataManager> familyDataManagerProvider) {
    return new FamilyQrSharePresenter_Factory(familyDataManagerProvider);
  }

  /**
   * Builds directly from a given manager, bypassing the provider.
   */
  public static FamilyQrSharePresenter newFamilyQrSharePresenter(
      BLFamilyDataManager familyDataManager) {
    return new FamilyQrSharePresenter(familyDataManager);
  }
}
