package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.HomeSceneFragment;

import f.b.a_2;

/**
 * Abstract binding declaration that takes the nested subcomponent builder, whose type argument is
 * HomeSceneFragment.
 */
public abstract class ComponentMainFragment_HomeSceneFragment {

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(HomeSceneFragmentSubcomponent.Builder builder);

    public interface HomeSceneFragmentSubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * The type argument decides which fragment class this builder is keyed to.
         */
        abstract class Builder extends a_2.a_3<HomeSceneFragment> {
        }
    }
}
