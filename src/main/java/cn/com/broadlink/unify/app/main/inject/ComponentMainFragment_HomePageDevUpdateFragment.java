/*
 * Declares the injector subcomponent for HomepageDevUpdateFragment; the class spells HomePage with
 * a capital P after its method name, while the subcomponent keeps the fragment's own spelling, and
 * the bind method returns its builder as the factory.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevUpdateFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomePageDevUpdateFragment {
    private ComponentMainFragment_HomePageDevUpdateFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomepageDevUpdateFragmentSubcomponent.Builder builder);

    public interface HomepageDevUpdateFragmentSubcomponent extends AndroidInjector<HomepageDevUpdateFragment> {
        abstract class Builder extends AndroidInjector.Builder<HomepageDevUpdateFragment> {
        }
    }
}
