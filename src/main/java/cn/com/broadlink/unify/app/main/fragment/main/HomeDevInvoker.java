/*
 * Routes a two-argument device-item callback to one of two fragment handlers, chosen by the kind
 * fixed at construction, and returns that handler's result.
 */
package cn.com.broadlink.unify.app.main.fragment.main;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;

import v5.BinaryFunction;

public final /* synthetic */ class HomeDevInvoker implements BinaryFunction {
    public final /* synthetic */ int kind;
    public final /* synthetic */ HomeDevBaseFragment fragment;

    public /* synthetic */ HomeDevInvoker(HomeDevBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object endpointInfo, Object deviceType) {
        int kind = this.kind;
        HomeDevBaseFragment fragment = this.fragment;
        // Kind 0 calls the update fragment's handler and any other kind calls the share
        // fragment's, so kind 1 with a HomepageShareDevFragment works but kind 0 with one throws
        // ClassCastException; each argument must be null or of its cast type.
        switch (kind) {
            case 0:
                return HomepageDevUpdateFragment.onDeviceItemClick((HomepageDevUpdateFragment)fragment, (BLEndpointInfo)endpointInfo, (DeviceModeConfig.DeviceType)deviceType);
            default:
                return HomepageShareDevFragment.onDeviceItemClick((HomepageShareDevFragment)fragment, (BLEndpointInfo)endpointInfo, (DeviceModeConfig.DeviceType)deviceType);
        }
    }
}
