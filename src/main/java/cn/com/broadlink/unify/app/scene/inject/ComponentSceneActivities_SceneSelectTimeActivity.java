/*
 * Dagger Android binding for SceneSelectTimeActivity maps its subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the activity instance whose fields the
 * subcomponent fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTimeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneSelectTimeActivity {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneSelectTimeActivity.SceneSelectTimeActivitySubcomponent.Builder builder);

    public interface SceneSelectTimeActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<SceneSelectTimeActivity> {
        }
    }
}
