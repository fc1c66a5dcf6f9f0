package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceSoftwareUpgradePresenter;

import injector.InstanceInjector;
import provider.InstanceProvider;

/**
 * Sets the presenter field of DeviceSoftwareUpgradeActivity. onCreate uses it to attach the view
 * and start the upgrade.
 */
public final class DeviceSoftwareUpgradeActivity_MembersInjector implements InstanceInjector<DeviceSoftwareUpgradeActivity> {
    private final InstanceProvider<DeviceSoftwareUpgradePresenter> mPresenterProvider;

    public DeviceSoftwareUpgradeActivity_MembersInjector(InstanceProvider<DeviceSoftwareUpgradePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static InstanceInjector<DeviceSoftwareUpgradeActivity> create(InstanceProvider<DeviceSoftwareUpgradePresenter> mPresenterProvider) {
        return new DeviceSoftwareUpgradeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DeviceSoftwareUpgradeActivity instance) {
        // A value is fetched from the provider on each injectMembers call.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(DeviceSoftwareUpgradeActivity instance, DeviceSoftwareUpgradePresenter mPresenter) {
        // Assigns the protected field directly, so this class stays in the activity's package.
        instance.mPresenter = mPresenter;
    }
}
