/*
 * Fills two presenter fields of an AccountBoundVerifyCodeActivity, one for changing phone or email
 * and one for sending verification codes, each from its own Provider stored at construction.
 * injectMembers draws one value from each provider and routes it through a static setter. The
 * setters write the fields directly and can also be called alone to set one field without any
 * provider.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountModifyPhoneOrEmailPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountBoundVerifyCodeActivity_MembersInjector implements MembersInjector<AccountBoundVerifyCodeActivity> {
  public final Provider<AccountModifyPhoneOrEmailPresenter> mAccountModifyPhoneOrEmailPresenterProvider;

  public final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  public AccountBoundVerifyCodeActivity_MembersInjector(
      Provider<AccountModifyPhoneOrEmailPresenter> mAccountModifyPhoneOrEmailPresenterProvider,
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountModifyPhoneOrEmailPresenterProvider = mAccountModifyPhoneOrEmailPresenterProvider;
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  public static MembersInjector<AccountBoundVerifyCodeActivity> create(
      Provider<AccountModifyPhoneOrEmailPresenter> mAccountModifyPhoneOrEmailPresenterProvider,
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new AccountBoundVerifyCodeActivity_MembersInjector(mAccountModifyPhoneOrEmailPresenterProvider, mAccountSendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(AccountBoundVerifyCodeActivity instance) {
    // The modify presenter is fetched and assigned before the send-code presenter; if a provider's
    // get() throws, any field already set stays set and the later one is left as it was.
    injectMAccountModifyPhoneOrEmailPresenter(instance, mAccountModifyPhoneOrEmailPresenterProvider.get());
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  public static void injectMAccountModifyPhoneOrEmailPresenter(
      AccountBoundVerifyCodeActivity instance,
      AccountModifyPhoneOrEmailPresenter mAccountModifyPhoneOrEmailPresenter) {
    instance.mAccountModifyPhoneOrEmailPresenter = mAccountModifyPhoneOrEmailPresenter;
  }

  public static void injectMAccountSendVerifyCodePresenter(
      AccountBoundVerifyCodeActivity instance,
      AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
