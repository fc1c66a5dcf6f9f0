/*
 * Declares the AndroidInjector subcomponent for HomeGroupEditFragment and a bind method that takes
 * its builder, an AndroidInjector.Builder and so a Factory, as the returned factory; the private
 * constructor blocks instances.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentMainFragment_HomeGroupEditFragment {
    private ComponentMainFragment_HomeGroupEditFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeGroupEditFragmentSubcomponent.Builder builder);

    public interface HomeGroupEditFragmentSubcomponent extends AndroidInjector<HomeGroupEditFragment> {
        abstract class Builder extends AndroidInjector.Builder<HomeGroupEditFragment> {
        }
    }
}
