package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForRoomFragment;

import f.b.a_2;

/**
 * Binding for SceneSelectDevForRoomFragment's subcomponent. The Builder's type argument must name
 * this same fragment class.
 */
public abstract class ComponentSceneFragment_SceneSelectDevForRoomFragment {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent.Builder builder);

    public interface SceneSelectDevForRoomFragmentSubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneSelectDevForRoomFragment> {
        }
    }
}
