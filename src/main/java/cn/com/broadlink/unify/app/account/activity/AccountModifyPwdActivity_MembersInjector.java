/*
 * Sets the presenter field of AccountModifyPwdActivity: injectMembers takes one instance from the
 * provider on every call and passes it to a static setter, which writes the protected field from
 * the same package. create is a factory for the constructor.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountModifyPwdPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountModifyPwdActivity_MembersInjector implements MembersInjector<AccountModifyPwdActivity> {
  private final Provider<AccountModifyPwdPresenter> mAccountModifyPwdPresenterProvider;

  public AccountModifyPwdActivity_MembersInjector(
      Provider<AccountModifyPwdPresenter> mAccountModifyPwdPresenterProvider) {
    this.mAccountModifyPwdPresenterProvider = mAccountModifyPwdPresenterProvider;
  }

  @Override
  public void injectMembers(AccountModifyPwdActivity instance) {
    // Calls get() again on each injection, so sharing depends on how the provider is bound.
    injectMAccountModifyPwdPresenter(instance, mAccountModifyPwdPresenterProvider.get());
  }

  public static MembersInjector<AccountModifyPwdActivity> create(
      Provider<AccountModifyPwdPresenter> mAccountModifyPwdPresenterProvider) {
    return new AccountModifyPwdActivity_MembersInjector(mAccountModifyPwdPresenterProvider);
  }

  public static void injectMAccountModifyPwdPresenter(AccountModifyPwdActivity instance,
      AccountModifyPwdPresenter mAccountModifyPwdPresenter) {
    instance.mAccountModifyPwdPresenter = mAccountModifyPwdPresenter;
  }
}
