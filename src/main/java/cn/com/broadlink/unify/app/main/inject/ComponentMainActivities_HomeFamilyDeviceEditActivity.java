/*
 * Declares the injector subcomponent for HomeFamilyDeviceEditActivity and a bind method taking its
 * builder as the factory.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_HomeFamilyDeviceEditActivity {
    private ComponentMainActivities_HomeFamilyDeviceEditActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFamilyDeviceEditActivitySubcomponent.Builder builder);

    public interface HomeFamilyDeviceEditActivitySubcomponent extends AndroidInjector<HomeFamilyDeviceEditActivity> {
        /**
         * As a member of an interface, this Builder is implicitly public and static, so it needs
         * no enclosing instance.
         */
        abstract class Builder extends AndroidInjector.Builder<HomeFamilyDeviceEditActivity> {
        }
    }
}
