/*
 * Holds the Dagger Android subcomponent for SceneDeviceHeatSelectActivity and binds its builder as
 * that activity's injector factory. The class name comes from the sceneDeviceSelectActivity
 * method.
 */
package cn.com.broadlink.unify.app.scene2.inject;

import cn.com.broadlink.unify.app.scene2.activity.SceneDeviceHeatSelectActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentScene2Activities_SceneDeviceSelectActivity {
    private ComponentScene2Activities_SceneDeviceSelectActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneDeviceHeatSelectActivitySubcomponent.Builder builder);


    /**
     * Typed on SceneDeviceHeatSelectActivity, so only that activity can be passed to inject.
     */
    public interface SceneDeviceHeatSelectActivitySubcomponent extends AndroidInjector<SceneDeviceHeatSelectActivity> {
        abstract class Builder extends AndroidInjector.Builder<SceneDeviceHeatSelectActivity> {
        }
    }
}
