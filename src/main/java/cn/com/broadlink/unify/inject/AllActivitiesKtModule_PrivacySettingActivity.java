package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.main.activity.PrivacySettingActivity;

import dagger.android.a_2;

public abstract class AllActivitiesKtModule_PrivacySettingActivity {
    /**
     * Private constructor on an abstract class: the type only groups the binding method and the
     * subcomponent.
     */
    private AllActivitiesKtModule_PrivacySettingActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(PrivacySettingActivitySubcomponent.Builder builder);

    public interface PrivacySettingActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<PrivacySettingActivity> {
        }
    }
}
