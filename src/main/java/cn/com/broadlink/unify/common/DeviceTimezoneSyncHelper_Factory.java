/*
 * Dagger-style factory that builds DeviceTimezoneSyncHelper from a Provider of EndpointServiceAPI;
 * get() resolves the provider and constructs a fresh helper, each with its own single-thread
 * executor.
 */
package cn.com.broadlink.unify.common;

import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTimezoneSyncHelper_Factory implements Factory<DeviceTimezoneSyncHelper> {

    private final Provider<EndpointServiceAPI> mEndpointServiceAPIProvider;

    public DeviceTimezoneSyncHelper_Factory(Provider<EndpointServiceAPI> endpointServiceAPIProvider) {
        mEndpointServiceAPIProvider = endpointServiceAPIProvider;
    }

    @Override
    public DeviceTimezoneSyncHelper get() {
        // A new helper is created on every get() call, so the factory itself never shares
        // instances.
        return newDeviceTimezoneSyncHelper(mEndpointServiceAPIProvider.get());
    }

    public static DeviceTimezoneSyncHelper_Factory create(Provider<EndpointServiceAPI> endpointServiceAPIProvider) {
        return new DeviceTimezoneSyncHelper_Factory(endpointServiceAPIProvider);
    }

    /**
     * Static entry point that lets generated code construct the helper without a Provider.
     */
    public static DeviceTimezoneSyncHelper newDeviceTimezoneSyncHelper(EndpointServiceAPI endpointServiceAPI) {
        return new DeviceTimezoneSyncHelper(endpointServiceAPI);
    }
}
