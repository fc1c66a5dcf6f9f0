/*
 * Fills the BLAccountService field of AccountNicknameEditActivity from a Dagger Provider.
 * injectMembers calls get() once per activity instance and passes the result to the static setter,
 * which assigns the activity's protected field directly.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountNicknameEditActivity_MembersInjector implements MembersInjector<AccountNicknameEditActivity> {
  private final Provider<BLAccountService> mBLBlAccountServiceProvider;

  public AccountNicknameEditActivity_MembersInjector(
      Provider<BLAccountService> mBLBlAccountServiceProvider) {
    this.mBLBlAccountServiceProvider = mBLBlAccountServiceProvider;
  }

  public static MembersInjector<AccountNicknameEditActivity> create(
      Provider<BLAccountService> mBLBlAccountServiceProvider) {
    return new AccountNicknameEditActivity_MembersInjector(mBLBlAccountServiceProvider);
  }

  @Override
  public void injectMembers(AccountNicknameEditActivity instance) {
    injectMBLBlAccountService(instance, mBLBlAccountServiceProvider.get());
  }

  /**
   * Static, so a caller that already holds a service can set it on an instance without going
   * through a provider.
   */
  public static void injectMBLBlAccountService(AccountNicknameEditActivity instance,
      BLAccountService mBLBlAccountService) {
    instance.mBLBlAccountService = mBLBlAccountService;
  }
}
