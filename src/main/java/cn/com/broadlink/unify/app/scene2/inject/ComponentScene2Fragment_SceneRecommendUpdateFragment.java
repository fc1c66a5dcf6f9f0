/*
 * Holds the Dagger Android subcomponent for SceneRecommendUpdateFragment and binds its builder as
 * that fragment's injector factory.
 */
package cn.com.broadlink.unify.app.scene2.inject;

import cn.com.broadlink.unify.app.scene2.fragment.SceneRecommendUpdateFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentScene2Fragment_SceneRecommendUpdateFragment {
    private ComponentScene2Fragment_SceneRecommendUpdateFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneRecommendUpdateFragmentSubcomponent.Builder builder);


    /**
     * Extends AndroidInjector so the fragment's injected fields are filled when inject is called.
     */
    public interface SceneRecommendUpdateFragmentSubcomponent extends AndroidInjector<SceneRecommendUpdateFragment> {
        abstract class Builder extends AndroidInjector.Builder<SceneRecommendUpdateFragment> {
        }
    }
}
