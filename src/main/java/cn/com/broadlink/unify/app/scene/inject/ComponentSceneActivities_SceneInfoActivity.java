/*
 * Dagger Android binding for SceneInfoActivity maps the subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the activity instance whose fields the
 * subcomponent fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneActivities_SceneInfoActivity {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneInfoActivity.SceneInfoActivitySubcomponent.Builder builder);

    public interface SceneInfoActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<SceneInfoActivity> {
        }
    }
}
