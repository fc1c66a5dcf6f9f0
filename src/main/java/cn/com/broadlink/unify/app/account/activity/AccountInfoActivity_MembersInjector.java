/*
 * Dagger members injector that fills the three presenter fields of AccountInfoActivity. On each
 * injectMembers call it asks every provider for an instance and assigns it straight to the
 * matching field, which is why those fields are protected and in the same package.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;
import cn.com.broadlink.unify.app.account.presenter.PrivateSpacePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountInfoActivity_MembersInjector implements MembersInjector<AccountInfoActivity> {
  private final Provider<AccountInfoPresenter> mAccountInfoPresenterProvider;

  private final Provider<AccountLogoutPresenter> mAccountLogoutPresenterProvider;

  private final Provider<PrivateSpacePresenter> mPrivateSpacePresenterProvider;

  public AccountInfoActivity_MembersInjector(
      Provider<AccountInfoPresenter> mAccountInfoPresenterProvider,
      Provider<AccountLogoutPresenter> mAccountLogoutPresenterProvider,
      Provider<PrivateSpacePresenter> mPrivateSpacePresenterProvider) {
    this.mAccountInfoPresenterProvider = mAccountInfoPresenterProvider;
    this.mAccountLogoutPresenterProvider = mAccountLogoutPresenterProvider;
    this.mPrivateSpacePresenterProvider = mPrivateSpacePresenterProvider;
  }

  /**
   * Static factory that builds the injector from the same three providers as the constructor.
   */
  public static MembersInjector<AccountInfoActivity> create(
      Provider<AccountInfoPresenter> mAccountInfoPresenterProvider,
      Provider<AccountLogoutPresenter> mAccountLogoutPresenterProvider,
      Provider<PrivateSpacePresenter> mPrivateSpacePresenterProvider) {
    return new AccountInfoActivity_MembersInjector(mAccountInfoPresenterProvider, mAccountLogoutPresenterProvider, mPrivateSpacePresenterProvider);
  }

  /**
   * These static setters assign a field from an instance the caller already holds, without going
   * through the stored providers.
   */
  public static void injectMAccountInfoPresenter(AccountInfoActivity instance,
      AccountInfoPresenter mAccountInfoPresenter) {
    instance.mAccountInfoPresenter = mAccountInfoPresenter;
  }

  public static void injectMAccountLogoutPresenter(AccountInfoActivity instance,
      AccountLogoutPresenter mAccountLogoutPresenter) {
    instance.mAccountLogoutPresenter = mAccountLogoutPresenter;
  }

  public static void injectMPrivateSpacePresenter(AccountInfoActivity instance,
      PrivateSpacePresenter mPrivateSpacePresenter) {
    instance.mPrivateSpacePresenter = mPrivateSpacePresenter;
  }

  @Override
  public void injectMembers(AccountInfoActivity instance) {
    // Each provider is asked once per injection, in the order info, logout, private space. Whether
    // a call returns a shared or a new presenter depends on that provider's binding.
    injectMAccountInfoPresenter(instance, mAccountInfoPresenterProvider.get());
    injectMAccountLogoutPresenter(instance, mAccountLogoutPresenterProvider.get());
    injectMPrivateSpacePresenter(instance, mPrivateSpacePresenterProvider.get());
  }
}
