/*
 * Supplies AccountLoginPresenter instances through javax.inject's Provider interface. On each
 * call, get() pulls a family data manager and an account service from their providers and passes
 * them to the constructor in that order, so every call returns a new presenter. The static create
 * and newAccountLoginPresenter methods build the factory, or a presenter, directly from the
 * providers or from ready instances.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class AccountLoginPresenter_Factory implements Provider<AccountLoginPresenter> {
  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  private final Provider<BLAccountService> iAccountServiceProvider;

  public AccountLoginPresenter_Factory(Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLAccountService> iAccountServiceProvider) {
    this.familyDataManagerProvider = familyDataManagerProvider;
    this.iAccountServiceProvider = iAccountServiceProvider;
  }

  @Override
  public AccountLoginPresenter get() {
    return newAccountLoginPresenter(familyDataManagerProvider.get(), iAccountServiceProvider.get());
  }

  public static AccountLoginPresenter_Factory create(
      Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLAccountService> iAccountServiceProvider) {
    return new AccountLoginPresenter_Factory(familyDataManagerProvider, iAccountServiceProvider);
  }

  public static AccountLoginPresenter newAccountLoginPresenter(
      BLFamilyDataManager familyDataManager, BLAccountService iAccountService) {
    return new AccountLoginPresenter(familyDataManager, iAccountService);
  }
}
