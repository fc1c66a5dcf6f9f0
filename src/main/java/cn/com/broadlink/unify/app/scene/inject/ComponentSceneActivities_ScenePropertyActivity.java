/*
 * Dagger Android binding for ScenePropertyActivity maps its subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the activity instance whose fields the
 * subcomponent fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.ScenePropertyActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_ScenePropertyActivity {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneActivities_ScenePropertyActivity.ScenePropertyActivitySubcomponent.Builder builder);

    public interface ScenePropertyActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<ScenePropertyActivity> {
        }
    }
}
