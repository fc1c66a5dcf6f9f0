/*
 * Callback that receives an mdeviceId, an integer action and a status map.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.listener;

import java.util.HashMap;

public interface ISubscribeRTDeviceStatusListener {
    void onChanged(String mdeviceId, int action, HashMap<String, Object> status);
}
