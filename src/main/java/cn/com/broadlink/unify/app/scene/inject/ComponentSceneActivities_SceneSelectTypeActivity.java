package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTypeActivity;

import f.b.a_2;

/**
 * Binding for SceneSelectTypeActivity's subcomponent. The Builder's type argument must name this
 * same activity.
 */
public abstract class ComponentSceneActivities_SceneSelectTypeActivity {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneSelectTypeActivity.SceneSelectTypeActivitySubcomponent.Builder builder);

    public interface SceneSelectTypeActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneSelectTypeActivity> {
        }
    }
}
