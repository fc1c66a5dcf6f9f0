/*
 * Ties an AndroidInjector builder to PrivacySettingActivity through the nested abstract Builder
 * subclass.
 */
package cn.com.broadlink.unify.inject.injection;

import cn.com.broadlink.unify.app.main.activity.PrivacySettingActivity;

import dagger.android.AndroidInjector;

public interface IBaseKtActivityComponent extends AndroidInjector {

    abstract class Builder extends AndroidInjector.Builder<PrivacySettingActivity> {
    }
}
