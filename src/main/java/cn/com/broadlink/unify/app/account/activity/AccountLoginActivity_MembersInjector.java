package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountLoginPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

/**
 * Sets the two injected fields of an AccountLoginActivity from the objects given at construction.
 */
public final class AccountLoginActivity_MembersInjector implements e5.a_2<AccountLoginActivity> {
  private final i5.a_2<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final i5.a_2<AccountLoginPresenter> mAccountLoginPresenterProvider;

  public AccountLoginActivity_MembersInjector(
      i5.a_2<BLEndpointDataManager> mEndpointDataManagerProvider,
      i5.a_2<AccountLoginPresenter> mAccountLoginPresenterProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mAccountLoginPresenterProvider = mAccountLoginPresenterProvider;
  }

  @Override
  public void injectMembers(AccountLoginActivity instance) {
    // get() is called once per injectMembers call. The data manager is set before the presenter.
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMAccountLoginPresenter(instance, mAccountLoginPresenterProvider.get());
  }

  public static e5.a_2<AccountLoginActivity> create(
      i5.a_2<BLEndpointDataManager> mEndpointDataManagerProvider,
      i5.a_2<AccountLoginPresenter> mAccountLoginPresenterProvider) {
    return new AccountLoginActivity_MembersInjector(
        mEndpointDataManagerProvider, mAccountLoginPresenterProvider);
  }

  /**
   * Writes the protected field directly. It only compiles because this class shares the activity's
   * package, so the field cannot become private.
   */
  public static void injectMAccountLoginPresenter(AccountLoginActivity instance,
      AccountLoginPresenter mAccountLoginPresenter) {
    instance.mAccountLoginPresenter = mAccountLoginPresenter;
  }

  public static void injectMEndpointDataManager(AccountLoginActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }
}
