/*
 * Fills the mHomePagePresenter field of a HomeFamilyDeviceEditActivity from a Dagger Provider. The
 * constructor (or create) keeps the provider, and injectMembers takes one instance from get() per
 * call and assigns it through the static injectMHomePagePresenter. The activity calls attachView
 * on this field in onCreate, so injection has to run before that.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.presenter.HomePageDeviceEditPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFamilyDeviceEditActivity_MembersInjector implements MembersInjector<HomeFamilyDeviceEditActivity> {
    private final Provider<HomePageDeviceEditPresenter> mHomePagePresenterProvider;

    public HomeFamilyDeviceEditActivity_MembersInjector(Provider<HomePageDeviceEditPresenter> mHomePagePresenterProvider) {
        this.mHomePagePresenterProvider = mHomePagePresenterProvider;
    }

    public static MembersInjector<HomeFamilyDeviceEditActivity> create(Provider<HomePageDeviceEditPresenter> mHomePagePresenterProvider) {
        return new HomeFamilyDeviceEditActivity_MembersInjector(mHomePagePresenterProvider);
    }

    public static void injectMHomePagePresenter(HomeFamilyDeviceEditActivity homeFamilyDeviceEditActivity, HomePageDeviceEditPresenter homePageDeviceEditPresenter) {
        homeFamilyDeviceEditActivity.mHomePagePresenter = homePageDeviceEditPresenter;
    }

    public void injectMembers(HomeFamilyDeviceEditActivity homeFamilyDeviceEditActivity) {
        // Each call asks the provider again, so whether the presenter is shared depends on the
        // provider's binding.
        injectMHomePagePresenter(homeFamilyDeviceEditActivity, this.mHomePagePresenterProvider.get());
    }
}
