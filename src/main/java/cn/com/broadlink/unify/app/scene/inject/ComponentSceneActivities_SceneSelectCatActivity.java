/*
 * Dagger Android binding for SceneSelectCatActivity maps its subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the activity instance whose fields the
 * subcomponent fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectCatActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneSelectCatActivity {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneSelectCatActivity.SceneSelectCatActivitySubcomponent.Builder builder);

    public interface SceneSelectCatActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<SceneSelectCatActivity> {
        }
    }
}
