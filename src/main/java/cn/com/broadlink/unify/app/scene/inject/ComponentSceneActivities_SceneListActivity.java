/*
 * Dagger Android binding for SceneListActivity maps the subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the activity instance whose fields the
 * subcomponent fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneListActivity {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneListActivity.SceneListActivitySubcomponent.Builder builder);

    public interface SceneListActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<SceneListActivity> {
        }
    }
}
