/*
 * Callback that receives a device ID and that device's status as a map of named values.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.listener;

import java.util.HashMap;

public interface ISubscribeDeviceStatusListener {
    /**
     * deviceId  ：设备 ID
     * status ： 设备状态
     */
    void onChanged(String deviceId, HashMap<String, Object> status);
}
