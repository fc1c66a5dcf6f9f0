/*
 * Dagger members injector that fills AccountBoundEmailActivity's presenter field from a Provider
 * held since construction. create only wraps the provider, and injectMembers fetches a presenter
 * and hands it to the static setter.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountBoundEmailActivity_MembersInjector implements MembersInjector<AccountBoundEmailActivity> {
  private final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  public AccountBoundEmailActivity_MembersInjector(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  public static MembersInjector<AccountBoundEmailActivity> create(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new AccountBoundEmailActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(AccountBoundEmailActivity instance) {
    // get() is called once per injection; whether callers share one presenter depends on the
    // provider's binding.
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  public static void injectMAccountSendVerifyCodePresenter(AccountBoundEmailActivity instance,
      AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    // A direct field write, possible because the field is protected and this class shares the
    // activity's package.
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
