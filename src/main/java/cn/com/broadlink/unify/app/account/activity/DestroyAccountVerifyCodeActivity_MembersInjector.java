/*
 * Assigns the AccountSendVerifyCodePresenter field of a DestroyAccountVerifyCodeActivity. The
 * injector keeps one Provider from construction, and injectMembers calls its get() once per
 * activity and passes the result to the static setter. The setter writes the field directly, so
 * the field needs package or wider visibility for this class to compile.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DestroyAccountVerifyCodeActivity_MembersInjector implements MembersInjector<DestroyAccountVerifyCodeActivity> {
  public final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  public DestroyAccountVerifyCodeActivity_MembersInjector(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  public static MembersInjector<DestroyAccountVerifyCodeActivity> create(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new DestroyAccountVerifyCodeActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider);
  }

  /**
   * The activity passed in must be non-null, since the setter dereferences it.
   */
  @Override
  public void injectMembers(DestroyAccountVerifyCodeActivity instance) {
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  public static void injectMAccountSendVerifyCodePresenter(
      DestroyAccountVerifyCodeActivity instance,
      AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
