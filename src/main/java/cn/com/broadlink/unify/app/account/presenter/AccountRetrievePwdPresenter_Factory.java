/*
 * Provides AccountRetrievePwdPresenter instances for injection from two providers, the account
 * service and the family data manager. get() pulls both and builds a new presenter on each call.
 * create wraps the providers in a factory, and newAccountRetrievePwdPresenter builds a presenter
 * straight from the two objects.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class AccountRetrievePwdPresenter_Factory
        implements Provider<AccountRetrievePwdPresenter> {
  private final Provider<BLAccountService> iAccountServiceProvider;

  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  public AccountRetrievePwdPresenter_Factory(
      Provider<BLAccountService> iAccountServiceProvider,
      Provider<BLFamilyDataManager> familyDataManagerProvider) {
    this.iAccountServiceProvider = iAccountServiceProvider;
    this.familyDataManagerProvider = familyDataManagerProvider;
  }

  @Override
  public AccountRetrievePwdPresenter get() {
    // The argument order must match the presenter constructor: account service first, then family
    // data manager.
    return new AccountRetrievePwdPresenter(
        iAccountServiceProvider.get(), familyDataManagerProvider.get());
  }

  public static AccountRetrievePwdPresenter_Factory create(
      Provider<BLAccountService> iAccountServiceProvider,
      Provider<BLFamilyDataManager> familyDataManagerProvider) {
    return new AccountRetrievePwdPresenter_Factory(
        iAccountServiceProvider, familyDataManagerProvider);
  }

  public static AccountRetrievePwdPresenter newAccountRetrievePwdPresenter(
      BLAccountService iAccountService, BLFamilyDataManager familyDataManager) {
    return new AccountRetrievePwdPresenter(iAccountService, familyDataManager);
  }
}
