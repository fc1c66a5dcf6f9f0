package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTimeActivity;

import f.b.a_2;

/**
 * Binding for SceneSelectTimeActivity's subcomponent. The Builder's type argument must name this
 * same activity.
 */
public abstract class ComponentSceneActivities_SceneSelectTimeActivity {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneSelectTimeActivity.SceneSelectTimeActivitySubcomponent.Builder builder);

    public interface SceneSelectTimeActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneSelectTimeActivity> {
        }
    }
}
