/*
 * Dagger Android binding for SceneEditActivity maps the subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the activity instance whose fields the
 * subcomponent fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneEditActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneEditActivity {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneEditActivity.SceneEditActivitySubcomponent.Builder builder);

    public interface SceneEditActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<SceneEditActivity> {
        }
    }
}
