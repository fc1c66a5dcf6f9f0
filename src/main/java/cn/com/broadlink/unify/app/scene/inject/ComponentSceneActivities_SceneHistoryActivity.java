package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneHistoryActivity;

import f.b.a_2;

/**
 * Binding for SceneHistoryActivity's subcomponent. The Builder's type argument must name this same
 * activity.
 */
public abstract class ComponentSceneActivities_SceneHistoryActivity {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneHistoryActivity.SceneHistoryActivitySubcomponent.Builder builder);

    public interface SceneHistoryActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneHistoryActivity> {
        }
    }
}
