/*
 * Dagger Android binding for SceneSelectDevForRoomFragment maps its subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the fragment instance whose dependency
 * fields the subcomponent then fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForRoomFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneFragment_SceneSelectDevForRoomFragment {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent.Builder builder);

    public interface SceneSelectDevForRoomFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<SceneSelectDevForRoomFragment> {
        }
    }
}
