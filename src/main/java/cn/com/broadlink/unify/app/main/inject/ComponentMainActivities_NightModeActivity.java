/*
 * Declares the AndroidInjector subcomponent for NightModeActivity and a bind method whose builder
 * parameter already serves as the returned Factory; the private constructor keeps the class from
 * being created.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.NightModeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_NightModeActivity {
    private ComponentMainActivities_NightModeActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NightModeActivitySubcomponent.Builder builder);

    public interface NightModeActivitySubcomponent extends AndroidInjector<NightModeActivity> {
        abstract class Builder extends AndroidInjector.Builder<NightModeActivity> {
        }
    }
}
