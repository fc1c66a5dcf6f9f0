/*
 * Sets the timezone sync helper on an existing FindDeviceSetNamePresenter. The value comes from
 * the held provider through injectMembers, or is passed straight to the static method, which the
 * presenter factory also calls.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.unify.common.DeviceTimezoneSyncHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindDeviceSetNamePresenter_MembersInjector implements MembersInjector<FindDeviceSetNamePresenter> {
	private final Provider<DeviceTimezoneSyncHelper> mDeviceTimezoneSyncHelperProvider;

	public FindDeviceSetNamePresenter_MembersInjector(Provider<DeviceTimezoneSyncHelper> mDeviceTimezoneSyncHelperProvider) {
		this.mDeviceTimezoneSyncHelperProvider = mDeviceTimezoneSyncHelperProvider;
	}

	public static MembersInjector<FindDeviceSetNamePresenter> create(Provider<DeviceTimezoneSyncHelper> mDeviceTimezoneSyncHelperProvider) {
		return new FindDeviceSetNamePresenter_MembersInjector(mDeviceTimezoneSyncHelperProvider);
	}

	@Override
	public void injectMembers(FindDeviceSetNamePresenter instance) {
		injectMDeviceTimezoneSyncHelper(instance, mDeviceTimezoneSyncHelperProvider.get());
	}

	/**
	 * Writes the field directly, so mDeviceTimezoneSyncHelper must stay visible within this
	 * package. Neither argument is checked for null.
	 */
	public static void injectMDeviceTimezoneSyncHelper(FindDeviceSetNamePresenter instance, DeviceTimezoneSyncHelper mDeviceTimezoneSyncHelper) {
		instance.mDeviceTimezoneSyncHelper = mDeviceTimezoneSyncHelper;
	}
}
