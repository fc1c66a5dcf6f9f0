/*
 * Holds the Dagger Android subcomponent for SceneAirDetailActivity and binds its builder as that
 * activity's AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.scene2.inject;

import cn.com.broadlink.unify.app.scene2.activity.SceneAirDetailActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentScene2Activities_SceneAirDetailActivity {
    private ComponentScene2Activities_SceneAirDetailActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentScene2Activities_SceneAirDetailActivity.SceneAirDetailActivitySubcomponent.Builder builder);


    public interface SceneAirDetailActivitySubcomponent extends AndroidInjector<SceneAirDetailActivity> {
        /**
         * AndroidInjector.Builder already implements Factory: create seeds the activity instance
         * and then builds, so this class needs no body.
         */
        abstract class Builder extends AndroidInjector.Builder<SceneAirDetailActivity> {
        }
    }
}
