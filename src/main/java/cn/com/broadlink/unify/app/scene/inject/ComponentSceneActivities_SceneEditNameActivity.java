/*
 * Dagger Android binding for SceneEditNameActivity maps its subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the activity instance whose fields the
 * subcomponent fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneEditNameActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneEditNameActivity {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneEditNameActivity.SceneEditNameActivitySubcomponent.Builder builder);

    public interface SceneEditNameActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<SceneEditNameActivity> {
        }
    }
}
