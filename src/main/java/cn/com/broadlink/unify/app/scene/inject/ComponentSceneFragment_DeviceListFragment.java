package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.DeviceListFragment;

import f.b.a_2;

/**
 * Binding for DeviceListFragment's subcomponent. The Builder below must be typed to this fragment.
 */
public abstract class ComponentSceneFragment_DeviceListFragment {

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ComponentSceneFragment_DeviceListFragment.DeviceListFragmentSubcomponent.Builder builder);

    public interface DeviceListFragmentSubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        abstract class Builder extends a_2.a_3<DeviceListFragment> {
        }
    }
}
