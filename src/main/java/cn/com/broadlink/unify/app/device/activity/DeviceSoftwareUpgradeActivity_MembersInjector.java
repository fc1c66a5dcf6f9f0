/*
 * Fills the activity's presenter from a Provider: each injectMembers call takes one presenter from
 * the provider and writes it directly into the activity's package-visible mPresenter field.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceSoftwareUpgradePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceSoftwareUpgradeActivity_MembersInjector implements MembersInjector<DeviceSoftwareUpgradeActivity> {
    private final Provider<DeviceSoftwareUpgradePresenter> mPresenterProvider;

    public DeviceSoftwareUpgradeActivity_MembersInjector(Provider<DeviceSoftwareUpgradePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DeviceSoftwareUpgradeActivity> create(Provider<DeviceSoftwareUpgradePresenter> mPresenterProvider) {
        return new DeviceSoftwareUpgradeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DeviceSoftwareUpgradeActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * A plain field write with no checks; it must happen before onCreate calls
     * mPresenter.attachView, or that call fails on null.
     */
    public static void injectMPresenter(DeviceSoftwareUpgradeActivity instance, DeviceSoftwareUpgradePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
