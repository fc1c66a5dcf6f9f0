package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneDevListFragment;

import f.b.a_2;

/**
 * Binding for SceneDevListFragment's subcomponent. The Builder's type argument must name this same
 * fragment.
 */
public abstract class ComponentSceneFragment_SceneDevListFragment {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent.Builder builder);

    public interface SceneDevListFragmentSubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneDevListFragment> {
        }
    }
}
