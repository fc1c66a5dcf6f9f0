/*
 * Holds the Dagger Android subcomponent for SceneHeatDetailActivity. The class is named after the
 * sceneDetailActivity method, not after the activity type.
 */
package cn.com.broadlink.unify.app.scene2.inject;

import cn.com.broadlink.unify.app.scene2.activity.SceneHeatDetailActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentScene2Activities_SceneDetailActivity {
    private ComponentScene2Activities_SceneDetailActivity() {
    }

    /**
     * Exposes the nested Builder as the factory Dagger Android uses when SceneHeatDetailActivity
     * asks to be injected.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentScene2Activities_SceneDetailActivity.SceneHeatDetailActivitySubcomponent.Builder builder);


    public interface SceneHeatDetailActivitySubcomponent extends AndroidInjector<SceneHeatDetailActivity> {
        abstract class Builder extends AndroidInjector.Builder<SceneHeatDetailActivity> {
        }
    }
}
