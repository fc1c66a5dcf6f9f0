/*
 * Dagger MembersInjector for PrivacySettingActivity. create wraps a
 * Provider<PrivacySettingPresenter>, and each injectMembers call fetches a presenter from it and
 * passes it to the static injectMPrivateSettingPresenter. That method assigns the presenter to the
 * activity's mPrivateSettingPresenter field.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.presenter.PrivacySettingPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrivacySettingActivity_MembersInjector implements MembersInjector<PrivacySettingActivity> {

    private final Provider<PrivacySettingPresenter> mPrivateSettingPresenterProvider;

    public PrivacySettingActivity_MembersInjector(Provider<PrivacySettingPresenter> mPrivateSettingPresenter) {
        this.mPrivateSettingPresenterProvider = mPrivateSettingPresenter;
    }

    public void injectMembers(PrivacySettingActivity privacySettingActivity) {
        injectMPrivateSettingPresenter(privacySettingActivity, mPrivateSettingPresenterProvider.get());
    }

    public static MembersInjector<PrivacySettingActivity> create(
        Provider<PrivacySettingPresenter> mPrivateSettingPresenter) {
        return new PrivacySettingActivity_MembersInjector(mPrivateSettingPresenter);
    }

    public static void injectMPrivateSettingPresenter(PrivacySettingActivity instance,
        PrivacySettingPresenter mPrivateSettingPresenter) {
        // A direct field write, so that field must stay visible to this class, which sits in the
        // activity's package.
        instance.mPrivateSettingPresenter = mPrivateSettingPresenter;
    }

}
