/*
 * Dagger Android binding for SceneSelectDevForPidFragment maps its subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the fragment instance whose fields the
 * subcomponent then fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForPidFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneFragment_SceneSelectDevForPidFragment {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent.Builder builder);

    public interface SceneSelectDevForPidFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<SceneSelectDevForPidFragment> {
        }
    }
}
