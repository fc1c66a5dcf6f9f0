package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountModifyPwdPresenter;

/**
 * Sets the presenter field of an AccountModifyPwdActivity from the object given at construction.
 */
public final class AccountModifyPwdActivity_MembersInjector implements e5.a_2<AccountModifyPwdActivity> {
  private final i5.a_2<AccountModifyPwdPresenter> mAccountModifyPwdPresenterProvider;

  public AccountModifyPwdActivity_MembersInjector(
      i5.a_2<AccountModifyPwdPresenter> mAccountModifyPwdPresenterProvider) {
    this.mAccountModifyPwdPresenterProvider = mAccountModifyPwdPresenterProvider;
  }

  @Override
  public void injectMembers(AccountModifyPwdActivity instance) {
    // get() is called once per injectMembers call. The result is stored in the activity.
    injectMAccountModifyPwdPresenter(instance, mAccountModifyPwdPresenterProvider.get());
  }

  public static e5.a_2<AccountModifyPwdActivity> create(
      i5.a_2<AccountModifyPwdPresenter> mAccountModifyPwdPresenterProvider) {
    return new AccountModifyPwdActivity_MembersInjector(mAccountModifyPwdPresenterProvider);
  }

  /**
   * Writes the protected field directly. This needs the same package as the activity, so the field
   * cannot become private.
   */
  public static void injectMAccountModifyPwdPresenter(AccountModifyPwdActivity instance,
      AccountModifyPwdPresenter mAccountModifyPwdPresenter) {
    instance.mAccountModifyPwdPresenter = mAccountModifyPwdPresenter;
  }
}
