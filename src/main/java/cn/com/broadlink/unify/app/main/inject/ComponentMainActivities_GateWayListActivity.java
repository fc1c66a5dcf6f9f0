/*
 * Declares the injector subcomponent for GateWayListActivity and binds its builder as the
 * AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.GateWayListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_GateWayListActivity {
    /**
     * Private, so the abstract class can be neither created nor extended from outside.
     */
    private ComponentMainActivities_GateWayListActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GateWayListActivitySubcomponent.Builder builder);

    public interface GateWayListActivitySubcomponent extends AndroidInjector<GateWayListActivity> {
        abstract class Builder extends AndroidInjector.Builder<GateWayListActivity> {
        }
    }
}
