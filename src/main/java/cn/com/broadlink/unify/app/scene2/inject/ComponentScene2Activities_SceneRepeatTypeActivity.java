/*
 * Holds the Dagger Android subcomponent for SceneRepeatTypeActivity and binds its builder as the
 * injector factory for that activity class.
 */
package cn.com.broadlink.unify.app.scene2.inject;

import cn.com.broadlink.unify.app.scene2.activity.SceneRepeatTypeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentScene2Activities_SceneRepeatTypeActivity {
    /**
     * Private constructor: the class is abstract and only carries declarations.
     */
    private ComponentScene2Activities_SceneRepeatTypeActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneRepeatTypeActivitySubcomponent.Builder builder);


    public interface SceneRepeatTypeActivitySubcomponent extends AndroidInjector<SceneRepeatTypeActivity> {
        abstract class Builder extends AndroidInjector.Builder<SceneRepeatTypeActivity> {
        }
    }
}
