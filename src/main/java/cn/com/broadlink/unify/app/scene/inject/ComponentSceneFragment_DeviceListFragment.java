/*
 * Dagger Android binding for DeviceListFragment maps the subcomponent Builder to an
 * AndroidInjector.Factory, and inject(Object) receives the fragment instance whose fields the
 * subcomponent fills.
 */
package cn.com.broadlink.unify.app.scene.inject;

import cn.com.broadlink.unify.app.scene.view.fragment.DeviceListFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentSceneFragment_DeviceListFragment {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComponentSceneFragment_DeviceListFragment.DeviceListFragmentSubcomponent.Builder builder);

    public interface DeviceListFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        abstract class Builder extends AndroidInjector.Builder<DeviceListFragment> {
        }
    }
}
