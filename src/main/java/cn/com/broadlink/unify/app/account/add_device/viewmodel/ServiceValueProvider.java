/*
 * Deferred value supplier that, when invoked, returns the result of one of five static factory or
 * lookup calls chosen by an index fixed at construction.
 */
package cn.com.broadlink.unify.app.account.add_device.viewmodel;

import cn.com.broadlink.unify.app.main.adapter.HomeDeviceListUpdateRcvAdapter;
import cn.com.broadlink.unify.app.product.viewmodel.ApConnectViewModel;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.SmartConfigHelper;
import cn.com.broadlink.unify.libs.h5_bridge.tools.H5Preference;

public final class ServiceValueProvider implements v5.a_2 {

    /**
     * 0 gives BlueScanViewModel.getDefaultBluetoothAdapter, 1
     * HomeDeviceListUpdateRcvAdapter.createRoomDataManager, 2
     * ApConnectViewModel.getSystemWifiManager, 3 SmartConfigHelper.newInstance, any other value
     * H5Preference.getH5did.
     */
    public final int index;

    public ServiceValueProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Every invoke repeats the chosen call; no result is kept here.
        switch (index) {
            case 0:
                return BlueScanViewModel.getDefaultBluetoothAdapter();
            case 1:
                return HomeDeviceListUpdateRcvAdapter.createRoomDataManager();
            case 2:
                return ApConnectViewModel.getSystemWifiManager();
            case 3:
                return SmartConfigHelper.newInstance();
            default:
                return H5Preference.getH5did();
        }
    }
}
