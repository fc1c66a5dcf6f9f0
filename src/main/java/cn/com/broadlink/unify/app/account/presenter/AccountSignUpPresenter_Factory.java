package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import i5.a_2;

/**
 * Creates an AccountSignUpPresenter. get() asks the provider for the service on every call and
 * builds a new presenter each time.
 */
@SuppressWarnings("all")
public final class AccountSignUpPresenter_Factory implements a_2<AccountSignUpPresenter> {

    private final a_2<BLAccountService> iAccountServiceProvider;

    public AccountSignUpPresenter_Factory(a_2<BLAccountService> iAccountServiceProvider) {
        this.iAccountServiceProvider = iAccountServiceProvider;
    }

    @Override
    public AccountSignUpPresenter get() {
        return newAccountSignUpPresenter(iAccountServiceProvider.get());
    }

    public static AccountSignUpPresenter_Factory create(a_2<BLAccountService> iAccountServiceProvider) {
        return new AccountSignUpPresenter_Factory(iAccountServiceProvider);
    }

    public static AccountSignUpPresenter newAccountSignUpPresenter(BLAccountService iAccountService) {
        return new AccountSignUpPresenter(iAccountService);
    }
}
