package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneEditNameActivity;

import f.b.a_2;

/**
 * Binding for SceneEditNameActivity's subcomponent. The Builder's type argument must name this
 * same activity.
 */
public abstract class ComponentSceneActivities_SceneEditNameActivity {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneEditNameActivity.SceneEditNameActivitySubcomponent.Builder builder);

    public interface SceneEditNameActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneEditNameActivity> {
        }
    }
}
