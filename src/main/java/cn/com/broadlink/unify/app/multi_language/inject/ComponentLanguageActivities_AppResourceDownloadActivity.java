/*
 * Declares the Dagger Android binding that supplies AppResourceDownloadActivity with its injector,
 * through a subcomponent whose builder is turned into an AndroidInjector factory.
 */
package cn.com.broadlink.unify.app.multi_language.inject;

import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentLanguageActivities_AppResourceDownloadActivity {
    /**
     * The private constructor keeps the holder from being instantiated or subclassed outside it.
     */
    private ComponentLanguageActivities_AppResourceDownloadActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppResourceDownloadActivitySubcomponent.Builder builder);

    public interface AppResourceDownloadActivitySubcomponent extends AndroidInjector<AppResourceDownloadActivity> {
        abstract class Builder extends AndroidInjector.Builder<AppResourceDownloadActivity> {}
    }
}
