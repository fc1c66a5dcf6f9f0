package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.activity.SceneOneKeySelectDevActivity;

import f.b.a_2;

/**
 * Binding for SceneOneKeySelectDevActivity's subcomponent. The Builder's type argument must name
 * this same activity class.
 */
public abstract class ComponentSceneActivities_SceneOneKeySelectDevActivity {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneActivities_SceneOneKeySelectDevActivity.SceneOneKeySelectDevActivitySubcomponent.Builder builder);

    public interface SceneOneKeySelectDevActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneOneKeySelectDevActivity> {
        }
    }
}
