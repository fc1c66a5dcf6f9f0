package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForPidFragment;

import f.b.a_2;

/**
 * Binding for SceneSelectDevForPidFragment's subcomponent. The Builder's type argument must name
 * this same fragment class.
 */
public abstract class ComponentSceneFragment_SceneSelectDevForPidFragment {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent.Builder builder);

    public interface SceneSelectDevForPidFragmentSubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneSelectDevForPidFragment> {
        }
    }
}
