/*
 * Dagger members injector that sets PrivacyTermWithdrawActivity's mAccountInfoPresenter field.
 * injectMembers takes a presenter from the provider on every call and passes it to the static
 * helper. The helper assigns the field directly, so it needs the field to be reachable from this
 * package, which the field's protected access allows.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrivacyTermWithdrawActivity_MembersInjector implements MembersInjector<PrivacyTermWithdrawActivity> {

    private final Provider<AccountLogoutPresenter> mAccountInfoPresenterProvider;

    public PrivacyTermWithdrawActivity_MembersInjector(Provider<AccountLogoutPresenter> mAccountInfoPresenterProvider) {
        this.mAccountInfoPresenterProvider = mAccountInfoPresenterProvider;
    }

    @Override
    public void injectMembers(PrivacyTermWithdrawActivity instance) {
        // Each injection asks the provider again, so whether activities share a presenter depends
        // on the provider's scope.
        injectMAccountInfoPresenter(instance, mAccountInfoPresenterProvider.get());
    }

    public static MembersInjector<PrivacyTermWithdrawActivity> create(Provider<AccountLogoutPresenter> mAccountInfoPresenterProvider) {
        return new PrivacyTermWithdrawActivity_MembersInjector(mAccountInfoPresenterProvider);
    }

    public static void injectMAccountInfoPresenter(PrivacyTermWithdrawActivity instance, AccountLogoutPresenter mAccountInfoPresenter) {
        instance.mAccountInfoPresenter = mAccountInfoPresenter;
    }
}
