/*
 * Fills the AccountSendVerifyCodePresenter field of a DestroyAccountTipActivity. create wraps the
 * given Provider in a new injector, and each injectMembers call takes a value from that provider
 * and stores it through the static setter, replacing any presenter set before.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DestroyAccountTipActivity_MembersInjector implements MembersInjector<DestroyAccountTipActivity> {
  public final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  public DestroyAccountTipActivity_MembersInjector(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  public static MembersInjector<DestroyAccountTipActivity> create(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new DestroyAccountTipActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(DestroyAccountTipActivity instance) {
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; the value, null included, is
   * assigned unchecked.
   */
  public static void injectMAccountSendVerifyCodePresenter(DestroyAccountTipActivity instance,
      AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
