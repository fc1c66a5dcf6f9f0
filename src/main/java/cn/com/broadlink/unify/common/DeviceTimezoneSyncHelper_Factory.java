package cn.com.broadlink.unify.common;

import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;

import i5.a_2;

/**
 * Creates DeviceTimezoneSyncHelper from an EndpointServiceAPI provider. get() builds a new helper
 * each time, each with its own executor thread.
 */
public final class DeviceTimezoneSyncHelper_Factory implements a_2<DeviceTimezoneSyncHelper> {

    private final a_2<EndpointServiceAPI> mEndpointServiceAPIProvider;

    public DeviceTimezoneSyncHelper_Factory(a_2<EndpointServiceAPI> endpointServiceAPIProvider) {
        mEndpointServiceAPIProvider = endpointServiceAPIProvider;
    }

    @Override
    public DeviceTimezoneSyncHelper get() {
        return newDeviceTimezoneSyncHelper(mEndpointServiceAPIProvider.get());
    }

    public static DeviceTimezoneSyncHelper_Factory create(a_2<EndpointServiceAPI> endpointServiceAPIProvider) {
        return new DeviceTimezoneSyncHelper_Factory(endpointServiceAPIProvider);
    }

    public static DeviceTimezoneSyncHelper newDeviceTimezoneSyncHelper(EndpointServiceAPI endpointServiceAPI) {
        return new DeviceTimezoneSyncHelper(endpointServiceAPI);
    }
}
