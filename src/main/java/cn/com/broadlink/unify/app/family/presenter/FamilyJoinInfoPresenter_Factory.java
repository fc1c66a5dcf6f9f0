/*
 * Provider for FamilyJoinInfoPresenter that builds a new presenter on every get. Each presenter
 * receives an account service and a family data manager obtained from the two stored providers.
 * create wraps given providers in a new factory, and newFamilyJoinInfoPresenter constructs from
 * ready instances directly.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class FamilyJoinInfoPresenter_Factory implements Provider<FamilyJoinInfoPresenter> {
  private final Provider<BLAccountService> serviceProvider;

  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  public FamilyJoinInfoPresenter_Factory(Provider<BLAccountService> serviceProvider,
      Provider<BLFamilyDataManager> familyDataManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.familyDataManagerProvider = familyDataManagerProvider;
  }

  @Override
  public FamilyJoinInfoPresenter get() {
    // The account service comes first, matching the presenter constructor's parameter order; both
    // providers are queried again on each call.
    return new FamilyJoinInfoPresenter(serviceProvider.get(), familyDataManagerProvider.get());
  }

  public static FamilyJoinInfoPresenter_Factory create(Provider<BLAccountService> serviceProvider,
      Provider<BLFamilyDataManager> familyDataManagerProvider) {
    return new FamilyJoinInfoPresenter_Factory(serviceProvider, familyDataManagerProvider);
  }

  public static FamilyJoinInfoPresenter newFamilyJoinInfoPresenter(BLAccountService service,
      BLFamilyDataManager familyDataManager) {
    return new FamilyJoinInfoPresenter(service, familyDataManager);
  }
}
