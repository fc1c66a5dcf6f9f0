/*
 * Assigns the AccountVerifyPwdPresenter field of an AccountInputPwdVerifyActivity from a Provider
 * kept since construction. injectMembers takes one presenter from it and passes it to the static
 * setter, which writes the field with no null check, so a null from the provider is stored as is.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountVerifyPwdPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountInputPwdVerifyActivity_MembersInjector implements MembersInjector<AccountInputPwdVerifyActivity> {
  public final Provider<AccountVerifyPwdPresenter> mAccountVerifyPwdPresenterProvider;

  public AccountInputPwdVerifyActivity_MembersInjector(
      Provider<AccountVerifyPwdPresenter> mAccountVerifyPwdPresenterProvider) {
    this.mAccountVerifyPwdPresenterProvider = mAccountVerifyPwdPresenterProvider;
  }

  public static MembersInjector<AccountInputPwdVerifyActivity> create(
      Provider<AccountVerifyPwdPresenter> mAccountVerifyPwdPresenterProvider) {
    return new AccountInputPwdVerifyActivity_MembersInjector(mAccountVerifyPwdPresenterProvider);
  }

  @Override
  public void injectMembers(AccountInputPwdVerifyActivity instance) {
    injectMAccountVerifyPwdPresenter(instance, mAccountVerifyPwdPresenterProvider.get());
  }

  /**
   * Usable on its own to set the field without going through a provider.
   */
  public static void injectMAccountVerifyPwdPresenter(AccountInputPwdVerifyActivity instance,
      AccountVerifyPwdPresenter mAccountVerifyPwdPresenter) {
    instance.mAccountVerifyPwdPresenter = mAccountVerifyPwdPresenter;
  }
}
