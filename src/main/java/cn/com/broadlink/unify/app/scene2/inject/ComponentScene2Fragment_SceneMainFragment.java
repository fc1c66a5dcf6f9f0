/*
 * Holds the Dagger Android subcomponent that injects SceneMainFragment and binds its builder as
 * the factory for that fragment class.
 */
package cn.com.broadlink.unify.app.scene2.inject;

import cn.com.broadlink.unify.app.scene2.fragment.SceneMainFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentScene2Fragment_SceneMainFragment {
    private ComponentScene2Fragment_SceneMainFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneMainFragmentSubcomponent.Builder builder);


    public interface SceneMainFragmentSubcomponent extends AndroidInjector<SceneMainFragment> {
        /**
         * Inherits create from AndroidInjector.Builder, which seeds the fragment and builds the
         * subcomponent.
         */
        abstract class Builder extends AndroidInjector.Builder<SceneMainFragment> {
        }
    }
}
