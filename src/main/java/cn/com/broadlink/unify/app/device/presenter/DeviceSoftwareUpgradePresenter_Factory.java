/*
 * Dagger-style provider for DeviceSoftwareUpgradePresenter. The presenter needs no dependencies,
 * so one shared, stateless factory instance serves every request.
 */
package cn.com.broadlink.unify.app.device.presenter;

import javax.inject.Provider;

public final class DeviceSoftwareUpgradePresenter_Factory
        implements Provider<DeviceSoftwareUpgradePresenter> {
    /**
     * A single instance is enough because get() reads no state.
     */
    private static final DeviceSoftwareUpgradePresenter_Factory INSTANCE =
            new DeviceSoftwareUpgradePresenter_Factory();

    @Override
    public DeviceSoftwareUpgradePresenter get() {
        return new DeviceSoftwareUpgradePresenter();
    }

    public static DeviceSoftwareUpgradePresenter_Factory create() {
        return INSTANCE;
    }

    /**
     * Builds a presenter directly, without going through a provider.
     */
    public static DeviceSoftwareUpgradePresenter newDeviceSoftwareUpgradePresenter() {
        return new DeviceSoftwareUpgradePresenter();
    }
}
