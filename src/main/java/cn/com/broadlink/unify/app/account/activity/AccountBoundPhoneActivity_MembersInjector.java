/*
 * Sets the AccountSendVerifyCodePresenter field of an AccountBoundPhoneActivity from a
 * javax.inject Provider. create only stores the provider; injectMembers asks it for one presenter
 * per call and passes that to the static setter. The setter assigns the field directly, so the
 * field must stay visible to this package.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountBoundPhoneActivity_MembersInjector implements MembersInjector<AccountBoundPhoneActivity> {
  public final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  public AccountBoundPhoneActivity_MembersInjector(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  public static MembersInjector<AccountBoundPhoneActivity> create(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new AccountBoundPhoneActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(AccountBoundPhoneActivity instance) {
    // Calling injectMembers twice on the same activity fetches from the provider again and
    // overwrites the field.
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  public static void injectMAccountSendVerifyCodePresenter(AccountBoundPhoneActivity instance,
      AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
