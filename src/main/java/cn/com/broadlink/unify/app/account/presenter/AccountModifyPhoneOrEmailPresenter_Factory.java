/*
 * Supplies AccountModifyPhoneOrEmailPresenter instances for injection. get() builds a new
 * presenter on each call from the account-service provider, while the static
 * newAccountModifyPhoneOrEmailPresenter skips providers and takes the service directly.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import javax.inject.Provider;

public final class AccountModifyPhoneOrEmailPresenter_Factory
        implements Provider<AccountModifyPhoneOrEmailPresenter> {
  private final Provider<BLAccountService> iAccountServiceProvider;

  public AccountModifyPhoneOrEmailPresenter_Factory(
      Provider<BLAccountService> iAccountServiceProvider) {
    this.iAccountServiceProvider = iAccountServiceProvider;
  }

  @Override
  public AccountModifyPhoneOrEmailPresenter get() {
    // Nothing is cached, so each get() call pulls from the provider and returns a distinct
    // presenter.
    return new AccountModifyPhoneOrEmailPresenter(iAccountServiceProvider.get());
  }

  public static AccountModifyPhoneOrEmailPresenter_Factory create(
      Provider<BLAccountService> iAccountServiceProvider) {
    return new AccountModifyPhoneOrEmailPresenter_Factory(iAccountServiceProvider);
  }

  public static AccountModifyPhoneOrEmailPresenter newAccountModifyPhoneOrEmailPresenter(
      BLAccountService iAccountService) {
    return new AccountModifyPhoneOrEmailPresenter(iAccountService);
  }
}
