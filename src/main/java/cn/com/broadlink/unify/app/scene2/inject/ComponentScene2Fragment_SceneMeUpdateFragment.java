/*
 * Holds the Dagger Android subcomponent for SceneMeUpdateFragment and binds its builder as the
 * injector factory for that fragment.
 */
package cn.com.broadlink.unify.app.scene2.inject;

import cn.com.broadlink.unify.app.scene2.fragment.SceneMeUpdateFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentScene2Fragment_SceneMeUpdateFragment {
    private ComponentScene2Fragment_SceneMeUpdateFragment() {
    }

    /**
     * The builder type passed here decides which fragment class this factory serves.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneMeUpdateFragmentSubcomponent.Builder builder);


    public interface SceneMeUpdateFragmentSubcomponent extends AndroidInjector<SceneMeUpdateFragment> {
        abstract class Builder extends AndroidInjector.Builder<SceneMeUpdateFragment> {
        }
    }
}
