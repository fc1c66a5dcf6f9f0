/*
 * Dagger Android binding for SceneListFragment maps the subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the fragment instance whose fields the
 * subcomponent fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneListFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneFragment_SceneListFragment {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent.Builder builder);

    public interface SceneListFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<SceneListFragment> {
        }
    }
}
