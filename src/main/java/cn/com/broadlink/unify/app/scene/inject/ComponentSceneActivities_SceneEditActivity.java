package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneEditActivity;

import f.b.a_2;

/**
 * Binding for SceneEditActivity's subcomponent. The Builder below must be typed to this activity.
 */
public abstract class ComponentSceneActivities_SceneEditActivity {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneEditActivity.SceneEditActivitySubcomponent.Builder builder);

    public interface SceneEditActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneEditActivity> {
        }
    }
}
