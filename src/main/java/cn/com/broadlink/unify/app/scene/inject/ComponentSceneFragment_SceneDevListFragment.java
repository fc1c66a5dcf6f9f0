/*
 * Dagger Android binding for SceneDevListFragment maps the subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the fragment instance whose fields the
 * subcomponent fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneDevListFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneFragment_SceneDevListFragment {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent.Builder builder);

    public interface SceneDevListFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<SceneDevListFragment> {
        }
    }
}
