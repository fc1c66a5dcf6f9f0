package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;
import cn.com.broadlink.unify.app.account.presenter.PrivateSpacePresenter;

/**
 * Fills the three presenter fields of AccountInfoActivity from their providers. The fields are
 * protected, so these same-package static setters can assign them directly.
 */
public final class AccountInfoActivity_MembersInjector implements injector.Injector<AccountInfoActivity> {
  private final provider.InstanceProvider<AccountInfoPresenter> mAccountInfoPresenterProvider;

  private final provider.InstanceProvider<AccountLogoutPresenter> mAccountLogoutPresenterProvider;

  private final provider.InstanceProvider<PrivateSpacePresenter> mPrivateSpacePresenterProvider;

  public AccountInfoActivity_MembersInjector(
      provider.InstanceProvider<AccountInfoPresenter> mAccountInfoPresenterProvider,
      provider.InstanceProvider<AccountLogoutPresenter> mAccountLogoutPresenterProvider,
      provider.InstanceProvider<PrivateSpacePresenter> mPrivateSpacePresenterProvider) {
    this.mAccountInfoPresenterProvider = mAccountInfoPresenterProvider;
    this.mAccountLogoutPresenterProvider = mAccountLogoutPresenterProvider;
    this.mPrivateSpacePresenterProvider = mPrivateSpacePresenterProvider;
  }

  public static injector.Injector<AccountInfoActivity> create(
      provider.InstanceProvider<AccountInfoPresenter> mAccountInfoPresenterProvider,
      provider.InstanceProvider<AccountLogoutPresenter> mAccountLogoutPresenterProvider,
      provider.InstanceProvider<PrivateSpacePresenter> mPrivateSpacePresenterProvider) {
    return new AccountInfoActivity_MembersInjector(mAccountInfoPresenterProvider, mAccountLogoutPresenterProvider, mPrivateSpacePresenterProvider);
  }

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
    // Each provider is asked once per injection. The assignment order here has no effect on the
    // activity, which only uses the presenters after injection.
    injectMAccountInfoPresenter(instance, mAccountInfoPresenterProvider.get());
    injectMAccountLogoutPresenter(instance, mAccountLogoutPresenterProvider.get());
    injectMPrivateSpacePresenter(instance, mPrivateSpacePresenterProvider.get());
  }
}
