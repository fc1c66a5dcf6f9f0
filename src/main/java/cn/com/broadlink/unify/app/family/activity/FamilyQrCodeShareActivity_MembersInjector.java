/*
 * Dagger members injector for the activity: it keeps a presenter provider and, in injectMembers,
 * takes one instance and assigns it to the activity's presenter field.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyQrSharePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FamilyQrCodeShareActivity_MembersInjector implements MembersInjector<FamilyQrCodeShareActivity> {
    private final Provider<FamilyQrSharePresenter> mFamilyQrSharePresenterProvider;

    public FamilyQrCodeShareActivity_MembersInjector(Provider<FamilyQrSharePresenter> mFamilyQrSharePresenterProvider) {
        this.mFamilyQrSharePresenterProvider = mFamilyQrSharePresenterProvider;
    }

    public static MembersInjector<FamilyQrCodeShareActivity> create(Provider<FamilyQrSharePresenter> mFamilyQrSharePresenterProvider) {
        return new FamilyQrCodeShareActivity_MembersInjector(mFamilyQrSharePresenterProvider);
    }

    /**
     * Writes the field directly, so generated code can use it without an injector instance.
     */
    public static void injectMFamilyQrSharePresenter(FamilyQrCodeShareActivity familyQrCodeShareActivity, FamilyQrSharePresenter familyQrSharePresenter) {
        familyQrCodeShareActivity.mFamilyQrSharePresenter = familyQrSharePresenter;
    }

    /**
     * Fetches a fresh value from the provider on each call.
     */
    public void injectMembers(FamilyQrCodeShareActivity familyQrCodeShareActivity) {
        injectMFamilyQrSharePresenter(familyQrCodeShareActivity, this.mFamilyQrSharePresenterProvider.get());
    }
}
