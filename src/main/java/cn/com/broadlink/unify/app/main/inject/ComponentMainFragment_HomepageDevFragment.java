package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevFragment;

import f.b.a_2;

/**
 * Abstract binding declaration that takes the nested subcomponent builder, whose type argument is
 * HomepageDevFragment.
 */
public abstract class ComponentMainFragment_HomepageDevFragment {

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(HomepageDevFragmentSubcomponent.Builder builder);

    public interface HomepageDevFragmentSubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * The type argument decides which fragment class this builder is keyed to.
         */
        abstract class Builder extends a_2.a_3<HomepageDevFragment> {
        }
    }
}
