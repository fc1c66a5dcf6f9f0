/*
 * Injects three presenter fields into an AccountPasswordInputActivity, for password retrieval,
 * sign-up and verification-code sending, each from a separate Provider held in a final field.
 * create and the constructor only store the providers, and nothing is fetched until injectMembers
 * runs. Each field has its own static setter that assigns the value straight into the activity, so
 * the activity's fields must be reachable from this package.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountRetrievePwdPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSignUpPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountPasswordInputActivity_MembersInjector implements MembersInjector<AccountPasswordInputActivity> {
  public final Provider<AccountRetrievePwdPresenter> mAccountRetrievePwdPresenterProvider;

  public final Provider<AccountSignUpPresenter> mAccountSignUpPresenterProvider;

  public final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  /**
   * create and this constructor take the retrieve, sign-up and send-code providers in that order;
   * the three are distinct parameterized types, so a swapped argument fails to compile rather than
   * injecting the wrong presenter.
   */
  public AccountPasswordInputActivity_MembersInjector(
      Provider<AccountRetrievePwdPresenter> mAccountRetrievePwdPresenterProvider,
      Provider<AccountSignUpPresenter> mAccountSignUpPresenterProvider,
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountRetrievePwdPresenterProvider = mAccountRetrievePwdPresenterProvider;
    this.mAccountSignUpPresenterProvider = mAccountSignUpPresenterProvider;
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  public static MembersInjector<AccountPasswordInputActivity> create(
      Provider<AccountRetrievePwdPresenter> mAccountRetrievePwdPresenterProvider,
      Provider<AccountSignUpPresenter> mAccountSignUpPresenterProvider,
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new AccountPasswordInputActivity_MembersInjector(mAccountRetrievePwdPresenterProvider, mAccountSignUpPresenterProvider, mAccountSendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(AccountPasswordInputActivity instance) {
    // The three fetches run in this fixed order, and if one get() throws, fields assigned before
    // it keep their new values while the rest are untouched.
    injectMAccountRetrievePwdPresenter(instance, mAccountRetrievePwdPresenterProvider.get());
    injectMAccountSignUpPresenter(instance, mAccountSignUpPresenterProvider.get());
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  public static void injectMAccountRetrievePwdPresenter(AccountPasswordInputActivity instance,
      AccountRetrievePwdPresenter mAccountRetrievePwdPresenter) {
    instance.mAccountRetrievePwdPresenter = mAccountRetrievePwdPresenter;
  }

  public static void injectMAccountSignUpPresenter(AccountPasswordInputActivity instance,
      AccountSignUpPresenter mAccountSignUpPresenter) {
    instance.mAccountSignUpPresenter = mAccountSignUpPresenter;
  }

  public static void injectMAccountSendVerifyCodePresenter(AccountPasswordInputActivity instance,
      AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
