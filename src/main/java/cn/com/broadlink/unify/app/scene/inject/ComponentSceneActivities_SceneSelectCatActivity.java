package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectCatActivity;

import f.b.a_2;

/**
 * Binding for SceneSelectCatActivity's subcomponent. The Builder's type argument must name this
 * same activity.
 */
public abstract class ComponentSceneActivities_SceneSelectCatActivity {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneSelectCatActivity.SceneSelectCatActivitySubcomponent.Builder builder);

    public interface SceneSelectCatActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneSelectCatActivity> {
        }
    }
}
