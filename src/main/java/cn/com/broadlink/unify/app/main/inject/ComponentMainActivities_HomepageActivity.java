/*
 * Declares the injector subcomponent for HomepageActivity and binds its builder as the
 * AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.HomepageActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_HomepageActivity {
    private ComponentMainActivities_HomepageActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomepageActivitySubcomponent.Builder builder);

    public interface HomepageActivitySubcomponent extends AndroidInjector<HomepageActivity> {
        /**
         * Its create method, inherited from AndroidInjector.Builder, takes the activity instance
         * and builds the injector for it.
         */
        abstract class Builder extends AndroidInjector.Builder<HomepageActivity> {
        }
    }
}
