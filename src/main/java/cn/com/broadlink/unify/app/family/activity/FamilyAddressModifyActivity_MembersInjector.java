package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;

import e5.a_2;

/**
 * Writes mFamilyInfoModifyPresenter directly. This works because the field is protected and this
 * class is in the same package as the activity.
 */
public final class FamilyAddressModifyActivity_MembersInjector implements a_2<FamilyAddressModifyActivity> {

    private final i5.a_2<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider;

    public FamilyAddressModifyActivity_MembersInjector(i5.a_2<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider) {
        this.mFamilyInfoModifyPresenterProvider = mFamilyInfoModifyPresenterProvider;
    }

    @Override
    public void injectMembers(FamilyAddressModifyActivity instance) {
        // A presenter is fetched from the provider on every injection, so each activity gets
        // whatever instance the provider returns.
        injectMFamilyInfoModifyPresenter(instance, mFamilyInfoModifyPresenterProvider.get());
    }

    public static a_2<FamilyAddressModifyActivity> create(i5.a_2<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider) {
        return new FamilyAddressModifyActivity_MembersInjector(mFamilyInfoModifyPresenterProvider);
    }

    /**
     * The instance passed in must not be null.
     */
    public static void injectMFamilyInfoModifyPresenter(FamilyAddressModifyActivity instance, FamilyInfoModifyPresenter mFamilyInfoModifyPresenter) {
        instance.mFamilyInfoModifyPresenter = mFamilyInfoModifyPresenter;
    }

}
