/*
 * Dagger Android binding for SceneHistoryActivity maps the subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the activity instance whose fields the
 * subcomponent fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneHistoryActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneHistoryActivity {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneHistoryActivity.SceneHistoryActivitySubcomponent.Builder builder);

    public interface SceneHistoryActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<SceneHistoryActivity> {
        }
    }
}
