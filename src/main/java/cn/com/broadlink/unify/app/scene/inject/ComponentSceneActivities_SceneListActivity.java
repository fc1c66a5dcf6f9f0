package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneListActivity;

import f.b.a_2;

/**
 * Binding for SceneListActivity's subcomponent. The Builder below must be typed to this activity.
 */
public abstract class ComponentSceneActivities_SceneListActivity {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneListActivity.SceneListActivitySubcomponent.Builder builder);

    public interface SceneListActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneListActivity> {
        }
    }
}
