package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.presenter.PrivacySettingPresenter;

import e5.a_2;

/**
 * Sets PrivacySettingActivity.mPrivateSettingPresenter. Every injectMembers call takes a new get()
 * from the provider.
 */
public final class PrivacySettingActivity_MembersInjector implements a_2<PrivacySettingActivity> {

    private final i5.a_2<PrivacySettingPresenter> mPrivateSettingPresenterProvider;

    public PrivacySettingActivity_MembersInjector(i5.a_2<PrivacySettingPresenter> mPrivateSettingPresenter) {
        this.mPrivateSettingPresenterProvider = mPrivateSettingPresenter;
    }

    public void injectMembers(PrivacySettingActivity privacySettingActivity) {
        injectMPrivateSettingPresenter(privacySettingActivity, mPrivateSettingPresenterProvider.get());
    }

    public static a_2<PrivacySettingActivity> create(
        i5.a_2<PrivacySettingPresenter> mPrivateSettingPresenter) {
        return new PrivacySettingActivity_MembersInjector(mPrivateSettingPresenter);
    }

    /**
     * Assigns the field directly, so mPrivateSettingPresenter must stay visible within this
     * package.
     */
    public static void injectMPrivateSettingPresenter(PrivacySettingActivity instance,
        PrivacySettingPresenter mPrivateSettingPresenter) {
        instance.mPrivateSettingPresenter = mPrivateSettingPresenter;
    }

}
