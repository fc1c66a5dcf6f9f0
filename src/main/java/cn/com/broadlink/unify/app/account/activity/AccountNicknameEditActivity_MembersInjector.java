package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

/**
 * Assigns the account service used by saveNickName. The field is protected so this same-package
 * class can set it.
 */
public final class AccountNicknameEditActivity_MembersInjector implements e5.a_2<AccountNicknameEditActivity> {
  private final i5.a_2<BLAccountService> mBLBlAccountServiceProvider;

  public AccountNicknameEditActivity_MembersInjector(
      i5.a_2<BLAccountService> mBLBlAccountServiceProvider) {
    this.mBLBlAccountServiceProvider = mBLBlAccountServiceProvider;
  }

  public static e5.a_2<AccountNicknameEditActivity> create(
      i5.a_2<BLAccountService> mBLBlAccountServiceProvider) {
    return new AccountNicknameEditActivity_MembersInjector(mBLBlAccountServiceProvider);
  }

  @Override
  public void injectMembers(AccountNicknameEditActivity instance) {
    // Takes one value from the provider for each injected instance.
    injectMBLBlAccountService(instance, mBLBlAccountServiceProvider.get());
  }

  public static void injectMBLBlAccountService(AccountNicknameEditActivity instance,
      BLAccountService mBLBlAccountService) {
    instance.mBLBlAccountService = mBLBlAccountService;
  }
}
