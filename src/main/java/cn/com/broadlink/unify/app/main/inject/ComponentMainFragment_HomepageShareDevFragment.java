/*
 * Declares the AndroidInjector subcomponent for HomepageShareDevFragment and a bind method that
 * takes its builder, an AndroidInjector.Builder and so a Factory, as the returned factory; the
 * private constructor blocks instances.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomepageShareDevFragment {
    private ComponentMainFragment_HomepageShareDevFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomepageShareDevFragmentSubcomponent.Builder builder);

    public interface HomepageShareDevFragmentSubcomponent extends AndroidInjector<HomepageShareDevFragment> {
        abstract class Builder extends AndroidInjector.Builder<HomepageShareDevFragment> {
        }
    }
}
