/*
 * Declares the injector subcomponent for AppActivateQRCodeInputActivity and a method that takes
 * its builder as the AndroidInjector.Factory; the private constructor lets no outside class extend
 * this abstract one, so it is never instantiated.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.AppActivateQRCodeInputActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_AppActivateQRCodeInputActivity {
    private ComponentMainActivities_AppActivateQRCodeInputActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppActivateQRCodeInputActivitySubcomponent.Builder builder);

    public interface AppActivateQRCodeInputActivitySubcomponent extends AndroidInjector<AppActivateQRCodeInputActivity> {
        abstract class Builder extends AndroidInjector.Builder<AppActivateQRCodeInputActivity> {
        }
    }
}
