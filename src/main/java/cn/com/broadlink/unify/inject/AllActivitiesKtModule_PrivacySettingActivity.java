/*
 * Binds a PrivacySettingActivity subcomponent builder as an AndroidInjector factory. The private
 * constructor blocks instances, and the nested Builder extends AndroidInjector.Builder for that
 * activity.
 */
package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.main.activity.PrivacySettingActivity;

import dagger.android.AndroidInjector;

public abstract class AllActivitiesKtModule_PrivacySettingActivity {
    private AllActivitiesKtModule_PrivacySettingActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrivacySettingActivitySubcomponent.Builder builder);

    public interface PrivacySettingActivitySubcomponent extends AndroidInjector<PrivacySettingActivity> {
        abstract class Builder extends AndroidInjector.Builder<PrivacySettingActivity> {
        }
    }
}
