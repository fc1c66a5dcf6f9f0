/*
 * Supplies AccountSendVerifyCodePresenter through javax.inject. get asks the stored Provider for a
 * BLAccountService and builds a new presenter on each call, while create and
 * newAccountSendVerifyCodePresenter build the factory or the presenter directly.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AccountSendVerifyCodePresenter_Factory implements Provider<AccountSendVerifyCodePresenter> {

    /**
     * Queried on every get, so each presenter receives whatever the provider returns at that
     * moment.
     */
    private final Provider<BLAccountService> iAccountServiceProvider;

    public AccountSendVerifyCodePresenter_Factory(Provider<BLAccountService> iAccountServiceProvider) {
        this.iAccountServiceProvider = iAccountServiceProvider;
    }

    @Override
    public AccountSendVerifyCodePresenter get() {
        return newAccountSendVerifyCodePresenter(iAccountServiceProvider.get());
    }

    public static AccountSendVerifyCodePresenter_Factory create(Provider<BLAccountService> iAccountServiceProvider) {
        return new AccountSendVerifyCodePresenter_Factory(iAccountServiceProvider);
    }

    public static AccountSendVerifyCodePresenter newAccountSendVerifyCodePresenter(BLAccountService iAccountService) {
        return new AccountSendVerifyCodePresenter(iAccountService);
    }
}
