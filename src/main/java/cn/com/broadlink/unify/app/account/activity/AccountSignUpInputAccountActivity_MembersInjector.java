/*
 * Gives an AccountSignUpInputAccountActivity two presenters, one that sends verification codes and
 * one for country zip codes, each from its own stored Provider. injectMembers fetches the
 * send-code presenter first, then the zip-code one. It hands each to a static setter that assigns
 * the activity field directly.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.presenter.CountryZipCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountSignUpInputAccountActivity_MembersInjector implements MembersInjector<AccountSignUpInputAccountActivity> {
  public final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  public final Provider<CountryZipCodePresenter> mCountryZipCodePresenterProvider;

  /**
   * Providers are only stored here; none is called until injectMembers, so building the injector
   * does not create any presenter.
   */
  public AccountSignUpInputAccountActivity_MembersInjector(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider,
      Provider<CountryZipCodePresenter> mCountryZipCodePresenterProvider) {
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
    this.mCountryZipCodePresenterProvider = mCountryZipCodePresenterProvider;
  }

  public static MembersInjector<AccountSignUpInputAccountActivity> create(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider,
      Provider<CountryZipCodePresenter> mCountryZipCodePresenterProvider) {
    return new AccountSignUpInputAccountActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider, mCountryZipCodePresenterProvider);
  }

  @Override
  public void injectMembers(AccountSignUpInputAccountActivity instance) {
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
    // Runs after the send-code field is set; if this get() throws, the activity keeps the new
    // send-code presenter but its zip-code field is left unchanged.
    injectMCountryZipCodePresenter(instance, mCountryZipCodePresenterProvider.get());
  }

  public static void injectMAccountSendVerifyCodePresenter(
      AccountSignUpInputAccountActivity instance,
      AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }

  public static void injectMCountryZipCodePresenter(AccountSignUpInputAccountActivity instance,
      CountryZipCodePresenter mCountryZipCodePresenter) {
    instance.mCountryZipCodePresenter = mCountryZipCodePresenter;
  }
}
