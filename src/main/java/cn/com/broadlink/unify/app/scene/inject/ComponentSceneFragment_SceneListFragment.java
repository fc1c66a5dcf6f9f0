package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneListFragment;

import f.b.a_2;

/**
 * Binding for SceneListFragment's subcomponent. The Builder below must be typed to this fragment.
 */
public abstract class ComponentSceneFragment_SceneListFragment {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent.Builder builder);

    public interface SceneListFragmentSubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<SceneListFragment> {
        }
    }
}
