/*
 * Hands the activity its DeviceGroupListSetPresenter by writing the activity's protected field
 * directly, taking the value from the Provider given to create or to the constructor.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceGroupListSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceGroupListSetActivity_MembersInjector implements MembersInjector<DeviceGroupListSetActivity> {

    private final Provider<DeviceGroupListSetPresenter> mDeviceGroupListSetPresenterProvider;

    public DeviceGroupListSetActivity_MembersInjector(
            Provider<DeviceGroupListSetPresenter> mDeviceGroupListSetPresenterProvider) {
        this.mDeviceGroupListSetPresenterProvider = mDeviceGroupListSetPresenterProvider;
    }

    public static MembersInjector<DeviceGroupListSetActivity> create(
            Provider<DeviceGroupListSetPresenter> mDeviceGroupListSetPresenterProvider) {
        return new DeviceGroupListSetActivity_MembersInjector(mDeviceGroupListSetPresenterProvider);
    }

    @Override
    public void injectMembers(DeviceGroupListSetActivity instance) {
        // Calls get on the provider at each injection, so every injected activity receives
        // whatever instance the provider returns at that moment.
        injectMDeviceGroupListSetPresenter(instance, mDeviceGroupListSetPresenterProvider.get());
    }

    public static void injectMDeviceGroupListSetPresenter(DeviceGroupListSetActivity instance,
            DeviceGroupListSetPresenter mDeviceGroupListSetPresenter) {
        // A direct field write, which works only because the field is protected and this class
        // shares the activity's package.
        instance.mDeviceGroupListSetPresenter = mDeviceGroupListSetPresenter;
    }
}
