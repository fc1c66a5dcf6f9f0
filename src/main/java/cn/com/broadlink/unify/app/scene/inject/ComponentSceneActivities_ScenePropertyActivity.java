package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.ScenePropertyActivity;

import f.b.a_2;

/**
 * Binding for ScenePropertyActivity's subcomponent. The Builder's type argument must name this
 * same activity.
 */
public abstract class ComponentSceneActivities_ScenePropertyActivity {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneActivities_ScenePropertyActivity.ScenePropertyActivitySubcomponent.Builder builder);

    public interface ScenePropertyActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<ScenePropertyActivity> {
        }
    }
}
