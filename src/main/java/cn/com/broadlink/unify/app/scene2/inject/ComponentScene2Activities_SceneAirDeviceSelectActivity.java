/*
 * Holds the Dagger Android subcomponent that injects SceneAirDeviceSelectActivity and binds its
 * builder as the factory used for that activity class.
 */
package cn.com.broadlink.unify.app.scene2.inject;

import cn.com.broadlink.unify.app.scene2.activity.SceneAirDeviceSelectActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentScene2Activities_SceneAirDeviceSelectActivity {
    private ComponentScene2Activities_SceneAirDeviceSelectActivity() {
    }

    /**
     * The parameter type fixes which factory is bound, so it must name this file's own Builder and
     * not another screen's.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentScene2Activities_SceneAirDeviceSelectActivity.SceneAirDeviceSelectActivitySubcomponent.Builder builder);


    public interface SceneAirDeviceSelectActivitySubcomponent extends AndroidInjector<SceneAirDeviceSelectActivity> {
        abstract class Builder extends AndroidInjector.Builder<SceneAirDeviceSelectActivity> {
        }
    }
}
