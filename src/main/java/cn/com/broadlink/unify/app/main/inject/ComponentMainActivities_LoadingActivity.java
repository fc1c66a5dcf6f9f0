/*
 * Declares the AndroidInjector subcomponent for LoadingActivity and a bind method whose builder
 * parameter already serves as the returned Factory; the private constructor keeps the class from
 * being created.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.LoadingActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_LoadingActivity {
    private ComponentMainActivities_LoadingActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoadingActivitySubcomponent.Builder builder);

    public interface LoadingActivitySubcomponent extends AndroidInjector<LoadingActivity> {
        abstract class Builder extends AndroidInjector.Builder<LoadingActivity> {
        }
    }
}
