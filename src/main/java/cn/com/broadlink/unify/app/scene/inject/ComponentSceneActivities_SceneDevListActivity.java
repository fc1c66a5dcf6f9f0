package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneDevListActivity;

import f.b.a_2;

/**
 * Binding for SceneDevListActivity's subcomponent. The Builder's type argument must name this same
 * activity.
 */
public abstract class ComponentSceneActivities_SceneDevListActivity {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneDevListActivity.SceneDevListActivitySubcomponent.Builder builder);

    public interface SceneDevListActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneDevListActivity> {
        }
    }
}
