/*
 * Fills the activity's presenter from a Provider: injectMembers takes one presenter from the
 * provider on each call and writes it directly into the activity's package-visible
 * mDeviceShareInfoPresenter field.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceShareInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceShareInfoActivity_MembersInjector implements MembersInjector<DeviceShareInfoActivity> {
    private final Provider<DeviceShareInfoPresenter> mDeviceShareInfoPresenterProvider;

    public DeviceShareInfoActivity_MembersInjector(Provider<DeviceShareInfoPresenter> mDeviceShareInfoPresenterProvider) {
        this.mDeviceShareInfoPresenterProvider = mDeviceShareInfoPresenterProvider;
    }

    public static MembersInjector<DeviceShareInfoActivity> create(Provider<DeviceShareInfoPresenter> mDeviceShareInfoPresenterProvider) {
        return new DeviceShareInfoActivity_MembersInjector(mDeviceShareInfoPresenterProvider);
    }

    @Override
    public void injectMembers(DeviceShareInfoActivity instance) {
        injectMDeviceShareInfoPresenter(instance, mDeviceShareInfoPresenterProvider.get());
    }

    /**
     * Writes straight to the field with no null check, so whatever the provider returns is what
     * attachView later receives.
     */
    public static void injectMDeviceShareInfoPresenter(DeviceShareInfoActivity instance, DeviceShareInfoPresenter mDeviceShareInfoPresenter) {
        instance.mDeviceShareInfoPresenter = mDeviceShareInfoPresenter;
    }
}
