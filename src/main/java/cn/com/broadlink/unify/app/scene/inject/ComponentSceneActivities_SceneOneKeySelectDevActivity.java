/*
 * Dagger Android binding for SceneOneKeySelectDevActivity maps its subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the activity instance whose dependency
 * fields the subcomponent then fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneOneKeySelectDevActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneOneKeySelectDevActivity {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneOneKeySelectDevActivity.SceneOneKeySelectDevActivitySubcomponent.Builder builder);

    public interface SceneOneKeySelectDevActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<SceneOneKeySelectDevActivity> {
        }
    }
}
