/*
 * Dagger members injector for FamilyJoinInfoActivity. It copies a presenter from its Provider into
 * the activity's mFamilyJoinInfoPresenter field, which the activity uses right after
 * AndroidInjection.inject in onCreate.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyJoinInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FamilyJoinInfoActivity_MembersInjector implements MembersInjector<FamilyJoinInfoActivity> {
    private final Provider<FamilyJoinInfoPresenter> mFamilyJoinInfoPresenterProvider;

    public FamilyJoinInfoActivity_MembersInjector(
        Provider<FamilyJoinInfoPresenter> familyJoinInfoPresenterProvider) {
        mFamilyJoinInfoPresenterProvider = familyJoinInfoPresenterProvider;
    }

    @Override
    public void injectMembers(FamilyJoinInfoActivity instance) {
        // get() is called once per injection. Whether the presenter is shared depends on the
        // provider's scope.
        injectMFamilyJoinInfoPresenter(instance, mFamilyJoinInfoPresenterProvider.get());
    }

    /**
     * The factory only stores the provider; injection happens later in injectMembers.
     */
    public static MembersInjector<FamilyJoinInfoActivity> create(
        Provider<FamilyJoinInfoPresenter> familyJoinInfoPresenterProvider) {
        return new FamilyJoinInfoActivity_MembersInjector(familyJoinInfoPresenterProvider);
    }

    public static void injectMFamilyJoinInfoPresenter(FamilyJoinInfoActivity instance,
        FamilyJoinInfoPresenter mFamilyJoinInfoPresenter) {
        // The field is assigned directly, so it must stay non-private for Dagger field injection
        // to reach it.
        instance.mFamilyJoinInfoPresenter = mFamilyJoinInfoPresenter;
    }
}
