/*
 * Dagger MembersInjector that fills the presenter field of DeviceGroupAttrActivity. injectMembers
 * takes one instance from the provider on each call and assigns it straight to the field, which is
 * why mDevGroupAttrPresenter is protected rather than private. The static inject method makes the
 * same assignment for a caller that already holds a presenter.
 */
package cn.com.broadlink.unify.app.device_group.activity;

import cn.com.broadlink.unify.app.device_group.presenter.DeviceGroupAttrPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class DeviceGroupAttrActivity_MembersInjector implements MembersInjector<DeviceGroupAttrActivity> {
    private final Provider<DeviceGroupAttrPresenter> mDevGroupAttrPresenterProvider;

    public DeviceGroupAttrActivity_MembersInjector(
            Provider<DeviceGroupAttrPresenter> mDevGroupAttrPresenterProvider) {
        this.mDevGroupAttrPresenterProvider = mDevGroupAttrPresenterProvider;
    }

    public static MembersInjector<DeviceGroupAttrActivity> create(
            Provider<DeviceGroupAttrPresenter> mDevGroupAttrPresenterProvider) {
        return new DeviceGroupAttrActivity_MembersInjector(mDevGroupAttrPresenterProvider);
    }

    public static void injectMDevGroupAttrPresenter(DeviceGroupAttrActivity instance,
            DeviceGroupAttrPresenter mDevGroupAttrPresenter) {
        instance.mDevGroupAttrPresenter = mDevGroupAttrPresenter;
    }

    @Override
    public void injectMembers(DeviceGroupAttrActivity instance) {
        injectMDevGroupAttrPresenter(instance, mDevGroupAttrPresenterProvider.get());
    }
}
