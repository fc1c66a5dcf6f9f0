/*
 * Declares the injector subcomponent for CommonQrInputActivity; the class is named after the
 * qrInputActivity method, while the subcomponent is named after the activity type, and the bind
 * method returns its builder as the factory.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_QrInputActivity {
    private ComponentMainActivities_QrInputActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommonQrInputActivitySubcomponent.Builder builder);

    public interface CommonQrInputActivitySubcomponent extends AndroidInjector<CommonQrInputActivity> {
        abstract class Builder extends AndroidInjector.Builder<CommonQrInputActivity> {
        }
    }
}
