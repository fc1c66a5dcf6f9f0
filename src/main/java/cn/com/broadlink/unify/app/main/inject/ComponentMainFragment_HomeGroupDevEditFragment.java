/*
 * Declares the AndroidInjector subcomponent for HomeGroupDevEditFragment and a bind method that
 * takes its builder, an AndroidInjector.Builder and so a Factory, as the returned factory; the
 * private constructor blocks instances.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomeGroupDevEditFragment {
    private ComponentMainFragment_HomeGroupDevEditFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeGroupDevEditFragmentSubcomponent.Builder builder);

    public interface HomeGroupDevEditFragmentSubcomponent extends AndroidInjector<HomeGroupDevEditFragment> {
        abstract class Builder extends AndroidInjector.Builder<HomeGroupDevEditFragment> {
        }
    }
}
