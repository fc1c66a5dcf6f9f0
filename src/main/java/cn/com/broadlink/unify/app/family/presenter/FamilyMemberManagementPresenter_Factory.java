/*
 * Supplies FamilyMemberManagementPresenter instances for dependency injection, pulling a family
 * data manager and an account service from their providers on each get call, so every call builds
 * a new presenter.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class FamilyMemberManagementPresenter_Factory implements Provider<FamilyMemberManagementPresenter> {
  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  private final Provider<BLAccountService> serviceProvider;

  public FamilyMemberManagementPresenter_Factory(Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLAccountService> serviceProvider) {
    this.familyDataManagerProvider = familyDataManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FamilyMemberManagementPresenter get() {
    return new FamilyMemberManagementPresenter(familyDataManagerProvider.get(), serviceProvider.get());
  }

  /**
   * Static way to wrap the two providers, equivalent to calling the constructor.
   */
  public static FamilyMemberManagementPresenter_Factory create(
      Provider<BLFamilyDataManager> familyDataManagerProvider, Provider<BLAccountService> serviceProvider) {
    return new FamilyMemberManagementPresenter_Factory(familyDataManagerProvider, serviceProvider);
  }

  /**
   * Builds a presenter straight from ready instances, without going through providers.
   */
  public static FamilyMemberManagementPresenter newFamilyMemberManagementPresenter(
      BLFamilyDataManager familyDataManager, BLAccountService service) {
    return new FamilyMemberManagementPresenter(familyDataManager, service);
  }
}
