package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.edit.HomeIrDevEditFragment;

import f.b.a_2;

/**
 * Abstract binding declaration that takes the nested subcomponent builder, whose type argument is
 * HomeIrDevEditFragment.
 */
public abstract class ComponentMainFragment_HomeIrDevEditFragment {

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(HomeIrDevEditFragmentSubcomponent.Builder builder);

    public interface HomeIrDevEditFragmentSubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * The type argument decides which fragment class this builder is keyed to.
         */
        abstract class Builder extends a_2.a_3<HomeIrDevEditFragment> {
        }
    }
}
