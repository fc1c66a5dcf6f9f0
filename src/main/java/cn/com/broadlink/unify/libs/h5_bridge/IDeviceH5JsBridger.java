/*
 * Implemented by the activity hosting a device web page; BLIftttBridge casts its Cordova activity
 * to this type.
 */
package cn.com.broadlink.unify.libs.h5_bridge;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

public interface IDeviceH5JsBridger {

    void modifyDevice(BLEndpointInfo endpointInfo);

    void subscribeDeviceStatus(String did);

    void loadH5Completed();

    void deviceIftttParamSelected(String selectedParam);

    BLEndpointInfo endpointInfo();
}
