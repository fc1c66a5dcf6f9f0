/*
 * Declares the AndroidInjector subcomponent for HomeShareDevEditFragment and a bind method that
 * takes its builder, an AndroidInjector.Builder and so a Factory, as the returned factory; the
 * private constructor blocks instances.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomeShareDevEditFragment {
    private ComponentMainFragment_HomeShareDevEditFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeShareDevEditFragmentSubcomponent.Builder builder);

    public interface HomeShareDevEditFragmentSubcomponent extends AndroidInjector<HomeShareDevEditFragment> {
        abstract class Builder extends AndroidInjector.Builder<HomeShareDevEditFragment> {
        }
    }
}
