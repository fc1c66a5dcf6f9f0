/*
 * Sets the AccountSendVerifyCodePresenter field of an AccountResetPasswordActivity. The provider
 * is kept from construction and asked for a value only when injectMembers runs, so each injection
 * may get a new or a shared presenter depending on how that provider is scoped. The static setter
 * then assigns whatever the provider returns.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountResetPasswordActivity_MembersInjector implements MembersInjector<AccountResetPasswordActivity> {
  public final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  public AccountResetPasswordActivity_MembersInjector(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  public static MembersInjector<AccountResetPasswordActivity> create(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new AccountResetPasswordActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(AccountResetPasswordActivity instance) {
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  /**
   * Writes the field with no null check, so null is stored as given.
   */
  public static void injectMAccountSendVerifyCodePresenter(AccountResetPasswordActivity instance,
      AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
