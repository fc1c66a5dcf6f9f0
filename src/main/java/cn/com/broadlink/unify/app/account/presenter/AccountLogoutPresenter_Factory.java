/*
 * Supplies AccountLogoutPresenter instances through javax.inject's Provider interface. It holds
 * one provider for each constructor dependency: the account service, the family data manager and
 * the endpoint data manager. get() asks each provider for an instance on every call and passes
 * them in the constructor's order, so each call returns a new presenter. create builds the factory
 * from the three providers, and newAccountLogoutPresenter builds a presenter directly from ready
 * instances.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class AccountLogoutPresenter_Factory implements Provider<AccountLogoutPresenter> {
  private final Provider<BLAccountService> iAccountServiceProvider;

  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  public AccountLogoutPresenter_Factory(Provider<BLAccountService> iAccountServiceProvider,
      Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    this.iAccountServiceProvider = iAccountServiceProvider;
    this.familyDataManagerProvider = familyDataManagerProvider;
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public AccountLogoutPresenter get() {
    // Arguments follow the constructor's order, account service first. The three types differ, so
    // a wrong order fails to compile instead of silently swapping dependencies.
    return newAccountLogoutPresenter(iAccountServiceProvider.get(), familyDataManagerProvider.get(), endpointDataManagerProvider.get());
  }

  public static AccountLogoutPresenter_Factory create(
      Provider<BLAccountService> iAccountServiceProvider,
      Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    return new AccountLogoutPresenter_Factory(iAccountServiceProvider, familyDataManagerProvider, endpointDataManagerProvider);
  }

  public static AccountLogoutPresenter newAccountLogoutPresenter(BLAccountService iAccountService,
      BLFamilyDataManager familyDataManager, BLEndpointDataManager endpointDataManager) {
    return new AccountLogoutPresenter(iAccountService, familyDataManager, endpointDataManager);
  }
}
