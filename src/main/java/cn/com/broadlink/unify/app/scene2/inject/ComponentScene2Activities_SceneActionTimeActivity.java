/*
 * Connects SceneActionTimeActivity to Dagger Android through a subcomponent whose inject call
 * fills the activity's fields. Its builder is bound as the injector factory for that activity
 * class.
 */
package cn.com.broadlink.unify.app.scene2.inject;

import cn.com.broadlink.unify.app.scene2.activity.SceneActionTimeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentScene2Activities_SceneActionTimeActivity {
    /**
     * Private, so the class only carries declarations and is never created.
     */
    private ComponentScene2Activities_SceneActionTimeActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentScene2Activities_SceneActionTimeActivity.SceneActionTimeActivitySubcomponent.Builder builder);


    public interface SceneActionTimeActivitySubcomponent extends AndroidInjector<SceneActionTimeActivity> {
        abstract class Builder extends AndroidInjector.Builder<SceneActionTimeActivity> {
        }
    }
}
