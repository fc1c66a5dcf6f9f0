/*
 * Pairs CommonQrCodeScanActivity with an AndroidInjector subcomponent whose nested Builder extends
 * AndroidInjector.Builder, itself a Factory, so the bind method can accept it as its Factory
 * result.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_CommonQrCodeScanActivity {
    private ComponentMainActivities_CommonQrCodeScanActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommonQrCodeScanActivitySubcomponent.Builder builder);

    public interface CommonQrCodeScanActivitySubcomponent extends AndroidInjector<CommonQrCodeScanActivity> {
        abstract class Builder extends AndroidInjector.Builder<CommonQrCodeScanActivity> {
        }
    }
}
