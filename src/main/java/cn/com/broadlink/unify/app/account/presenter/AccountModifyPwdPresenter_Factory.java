/*
 * Provides AccountModifyPwdPresenter instances for injection, building a new presenter from the
 * account-service provider on every get() call. create wraps a provider, and
 * newAccountModifyPwdPresenter builds a presenter directly from a service.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import javax.inject.Provider;

public final class AccountModifyPwdPresenter_Factory
        implements Provider<AccountModifyPwdPresenter> {
  private final Provider<BLAccountService> iAccountServiceProvider;

  public AccountModifyPwdPresenter_Factory(Provider<BLAccountService> iAccountServiceProvider) {
    this.iAccountServiceProvider = iAccountServiceProvider;
  }

  @Override
  public AccountModifyPwdPresenter get() {
    // The service is fetched from the provider on each call, so the provider's scoping decides
    // whether presenters share it.
    return new AccountModifyPwdPresenter(iAccountServiceProvider.get());
  }

  public static AccountModifyPwdPresenter_Factory create(
      Provider<BLAccountService> iAccountServiceProvider) {
    return new AccountModifyPwdPresenter_Factory(iAccountServiceProvider);
  }

  public static AccountModifyPwdPresenter newAccountModifyPwdPresenter(
      BLAccountService iAccountService) {
    return new AccountModifyPwdPresenter(iAccountService);
  }
}
