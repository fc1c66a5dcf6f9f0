/*
 * Declares a Dagger Android binding: an abstract method that accepts the subcomponent's Builder as
 * an injector factory, and a subcomponent whose Builder is typed to HomepageDevFragment so that
 * fragment can receive its injected members.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomepageDevFragment {

    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(HomepageDevFragmentSubcomponent.Builder builder);

    public interface HomepageDevFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<HomepageDevFragment> {
        }
    }
}
