/*
 * Fills the two protected dependency fields of AccountLoginActivity from the providers passed to
 * the constructor. injectMembers takes one instance from each provider on every call, the endpoint
 * manager first and then the presenter. It hands them to static setters that write the fields
 * directly, which works because both classes share a package. create is a plain factory for the
 * same constructor.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountLoginPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountLoginActivity_MembersInjector implements MembersInjector<AccountLoginActivity> {
  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<AccountLoginPresenter> mAccountLoginPresenterProvider;

  public AccountLoginActivity_MembersInjector(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<AccountLoginPresenter> mAccountLoginPresenterProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mAccountLoginPresenterProvider = mAccountLoginPresenterProvider;
  }

  @Override
  public void injectMembers(AccountLoginActivity instance) {
    // Each call fetches new values from the providers, so whether instances are shared depends on
    // how the providers are bound.
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMAccountLoginPresenter(instance, mAccountLoginPresenterProvider.get());
  }

  public static MembersInjector<AccountLoginActivity> create(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<AccountLoginPresenter> mAccountLoginPresenterProvider) {
    return new AccountLoginActivity_MembersInjector(
        mEndpointDataManagerProvider, mAccountLoginPresenterProvider);
  }

  public static void injectMAccountLoginPresenter(AccountLoginActivity instance,
      AccountLoginPresenter mAccountLoginPresenter) {
    instance.mAccountLoginPresenter = mAccountLoginPresenter;
  }

  public static void injectMEndpointDataManager(AccountLoginActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }
}
