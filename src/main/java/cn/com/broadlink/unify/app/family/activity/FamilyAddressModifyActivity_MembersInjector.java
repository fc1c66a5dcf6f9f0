/*
 * Sets FamilyAddressModifyActivity's presenter field from a Provider. Each injectMembers call asks
 * the provider for a presenter and passes it to the static helper. The helper assigns the
 * protected field directly, which this same-package class is allowed to do. The injector keeps
 * only the provider, and create wraps a given provider in a new injector.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FamilyAddressModifyActivity_MembersInjector implements MembersInjector<FamilyAddressModifyActivity> {

    private final Provider<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider;

    public FamilyAddressModifyActivity_MembersInjector(Provider<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider) {
        this.mFamilyInfoModifyPresenterProvider = mFamilyInfoModifyPresenterProvider;
    }

    @Override
    public void injectMembers(FamilyAddressModifyActivity instance) {
        injectMFamilyInfoModifyPresenter(instance, mFamilyInfoModifyPresenterProvider.get());
    }

    public static MembersInjector<FamilyAddressModifyActivity> create(Provider<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider) {
        return new FamilyAddressModifyActivity_MembersInjector(mFamilyInfoModifyPresenterProvider);
    }

    public static void injectMFamilyInfoModifyPresenter(FamilyAddressModifyActivity instance, FamilyInfoModifyPresenter mFamilyInfoModifyPresenter) {
        instance.mFamilyInfoModifyPresenter = mFamilyInfoModifyPresenter;
    }

}
