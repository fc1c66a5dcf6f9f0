package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneInfoActivity;

import f.b.a_2;

/**
 * Binding for SceneInfoActivity's subcomponent. The Builder below must be typed to this activity.
 */
public abstract class ComponentSceneActivities_SceneInfoActivity {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneInfoActivity.SceneInfoActivitySubcomponent.Builder builder);

    public interface SceneInfoActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneInfoActivity> {
        }
    }
}
