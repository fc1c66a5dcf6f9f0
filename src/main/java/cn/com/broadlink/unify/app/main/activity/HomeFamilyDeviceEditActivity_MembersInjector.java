package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.presenter.HomePageDeviceEditPresenter;

import e5.a_2;

/**
 * Fills HomeFamilyDeviceEditActivity's presenter from the provider given at creation.
 */
public final class HomeFamilyDeviceEditActivity_MembersInjector implements a_2<HomeFamilyDeviceEditActivity> {
    private final i5.a_2<HomePageDeviceEditPresenter> mHomePagePresenterProvider;

    public HomeFamilyDeviceEditActivity_MembersInjector(i5.a_2<HomePageDeviceEditPresenter> mHomePagePresenterProvider) {
        this.mHomePagePresenterProvider = mHomePagePresenterProvider;
    }

    public static a_2<HomeFamilyDeviceEditActivity> create(i5.a_2<HomePageDeviceEditPresenter> mHomePagePresenterProvider) {
        return new HomeFamilyDeviceEditActivity_MembersInjector(mHomePagePresenterProvider);
    }

    /**
     * Assigns the field directly, so mHomePagePresenter must stay non-private in the activity.
     */
    public static void injectMHomePagePresenter(HomeFamilyDeviceEditActivity homeFamilyDeviceEditActivity, HomePageDeviceEditPresenter homePageDeviceEditPresenter) {
        homeFamilyDeviceEditActivity.mHomePagePresenter = homePageDeviceEditPresenter;
    }

    public void injectMembers(HomeFamilyDeviceEditActivity homeFamilyDeviceEditActivity) {
        // The activity's onCreate calls attachView on this presenter, so injection must happen
        // before that call.
        injectMHomePagePresenter(homeFamilyDeviceEditActivity, this.mHomePagePresenterProvider.get());
    }
}
