/*
 * Declares a Dagger Android binding: an abstract method that accepts the subcomponent's Builder as
 * an injector factory, and a subcomponent whose Builder is typed to HomeSceneFragment so that
 * fragment can be member-injected.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.HomeSceneFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomeSceneFragment {

    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(HomeSceneFragmentSubcomponent.Builder builder);

    public interface HomeSceneFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<HomeSceneFragment> {
        }
    }
}
