/*
 * Dagger Android binding for SceneDevListActivity maps the subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the activity instance whose fields the
 * subcomponent fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneDevListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneDevListActivity {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneDevListActivity.SceneDevListActivitySubcomponent.Builder builder);

    public interface SceneDevListActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<SceneDevListActivity> {
        }
    }
}
