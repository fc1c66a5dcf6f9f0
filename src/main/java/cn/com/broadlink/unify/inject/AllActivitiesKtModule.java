/*
 * Declares one abstract method that returns a PrivacySettingActivity.
 */
package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.main.activity.PrivacySettingActivity;

public abstract class AllActivitiesKtModule {
    public abstract PrivacySettingActivity privacySettingActivity();
}
