/*
 * Supplies AccountSignUpPresenter through javax.inject. get pulls a BLAccountService from the
 * stored Provider and builds a new presenter per call, and create and newAccountSignUpPresenter
 * are static shortcuts to the factory and the presenter.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AccountSignUpPresenter_Factory implements Provider<AccountSignUpPresenter> {

    /**
     * Asked on every get, so presenters share a service only if the provider returns the same one.
     */
    private final Provider<BLAccountService> iAccountServiceProvider;

    public AccountSignUpPresenter_Factory(Provider<BLAccountService> iAccountServiceProvider) {
        this.iAccountServiceProvider = iAccountServiceProvider;
    }

    @Override
    public AccountSignUpPresenter get() {
        return newAccountSignUpPresenter(iAccountServiceProvider.get());
    }

    public static AccountSignUpPresenter_Factory create(Provider<BLAccountService> iAccountServiceProvider) {
        return new AccountSignUpPresenter_Factory(iAccountServiceProvider);
    }

    public static AccountSignUpPresenter newAccountSignUpPresenter(BLAccountService iAccountService) {
        return new AccountSignUpPresenter(iAccountService);
    }
}
