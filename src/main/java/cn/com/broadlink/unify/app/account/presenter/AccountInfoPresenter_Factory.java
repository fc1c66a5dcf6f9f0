/*
 * Supplies AccountInfoPresenter instances through javax.inject's Provider interface. get() asks
 * the provider for a BLAccountService on every call and builds a fresh presenter from it. The
 * static create and newAccountInfoPresenter methods build the factory, or a presenter, directly.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import javax.inject.Provider;

public final class AccountInfoPresenter_Factory implements Provider<AccountInfoPresenter> {
  private final Provider<BLAccountService> iAccountServiceProvider;

  public AccountInfoPresenter_Factory(Provider<BLAccountService> iAccountServiceProvider) {
    this.iAccountServiceProvider = iAccountServiceProvider;
  }

  @Override
  public AccountInfoPresenter get() {
    return newAccountInfoPresenter(iAccountServiceProvider.get());
  }

  public static AccountInfoPresenter_Factory create(
      Provider<BLAccountService> iAccountServiceProvider) {
    return new AccountInfoPresenter_Factory(iAccountServiceProvider);
  }

  public static AccountInfoPresenter newAccountInfoPresenter(BLAccountService iAccountService) {
    return new AccountInfoPresenter(iAccountService);
  }
}
