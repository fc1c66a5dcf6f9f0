/*
 * Supplies FamilyMemberSetPresenter instances for dependency injection, building a new presenter
 * around the family data manager from its provider on every get call.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class FamilyMemberSetPresenter_Factory implements Provider<FamilyMemberSetPresenter> {
  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  public FamilyMemberSetPresenter_Factory(Provider<BLFamilyDataManager> familyDataManagerProvider) {
    this.familyDataManagerProvider = familyDataManagerProvider;
  }

  @Override
  public FamilyMemberSetPresenter get() {
    return new FamilyMemberSetPresenter(familyDataManagerProvider.get());
  }

  /**
   * Static way to wrap the provider, equivalent to calling the constructor.
   */
  public static FamilyMemberSetPresenter_Factory create(
      Provider<BLFamilyDataManager> familyDataManagerProvider) {
    return new FamilyMemberSetPresenter_Factory(familyDataManagerProvider);
  }

  /**
   * Builds a presenter straight from an existing manager, bypassing the provider.
   */
  public static FamilyMemberSetPresenter newFamilyMemberSetPresenter(
      BLFamilyDataManager familyDataManager) {
    return new FamilyMemberSetPresenter(familyDataManager);
  }
}
