/*
 * Supplies DeviceGroupSetActivity with its DeviceInfoModifyPresenter by assigning the activity's
 * protected field. The value comes from the Provider given to create or to the constructor.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceInfoModifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceGroupSetActivity_MembersInjector implements MembersInjector<DeviceGroupSetActivity> {

    private final Provider<DeviceInfoModifyPresenter> mDeviceInfoModifyPresenterProvider;

    public DeviceGroupSetActivity_MembersInjector(
            Provider<DeviceInfoModifyPresenter> mDeviceInfoModifyPresenterProvider) {
        this.mDeviceInfoModifyPresenterProvider = mDeviceInfoModifyPresenterProvider;
    }

    public static MembersInjector<DeviceGroupSetActivity> create(
            Provider<DeviceInfoModifyPresenter> mDeviceInfoModifyPresenterProvider) {
        return new DeviceGroupSetActivity_MembersInjector(mDeviceInfoModifyPresenterProvider);
    }

    @Override
    public void injectMembers(DeviceGroupSetActivity instance) {
        // Fetches from the provider each time an activity is injected, so each injection gets
        // whatever the provider returns then.
        injectMDeviceInfoModifyPresenter(instance, mDeviceInfoModifyPresenterProvider.get());
    }

    public static void injectMDeviceInfoModifyPresenter(DeviceGroupSetActivity instance,
            DeviceInfoModifyPresenter mDeviceInfoModifyPresenter) {
        // This assignment relies on the field being protected and on this class being in the same
        // package as the activity.
        instance.mDeviceInfoModifyPresenter = mDeviceInfoModifyPresenter;
    }
}
