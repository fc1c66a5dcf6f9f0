/*
 * Fans device status results out to two listener maps kept in a lazily created singleton.
 * callbackStatus decides from the status code whether plain listeners get the merged status map or
 * null, and on failure drops the endpoint's cached entry in DeviceStatusSnapshot. It keeps a
 * per-endpoint timeout counter so that repeated timeouts do not each clear the device. After that
 * it always forwards the raw map to the real-time listeners through callBackH5Status.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeDeviceStatusListener;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeRTDeviceStatusListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SubscribeListenerManager {

    private volatile static SubscribeListenerManager mInstance;
    /**
     * Listeners that receive the merged status map, or null when the device is treated as
     * unavailable; keys are opaque strings chosen by whoever registers.
     */
    protected ConcurrentHashMap<String, ISubscribeDeviceStatusListener> mDeviceListenerMap     = new ConcurrentHashMap<>();
    /**
     * Listeners that receive the status code together with the partial map as it arrived, not the
     * merged one.
     */
    protected ConcurrentHashMap<String, ISubscribeRTDeviceStatusListener> mDeviceRTListenerMap = new ConcurrentHashMap<>();
    /**
     * Per-endpoint count of consecutive -49001 timeouts; any other status removes the entry, so
     * the count restarts.
     */
    protected ConcurrentHashMap<String, Integer> mDeviceTimerOutListenerMap                    = new ConcurrentHashMap<>();

    private SubscribeListenerManager() {}

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static SubscribeListenerManager getInstance() {
        if (mInstance == null) {
            synchronized (SubscribeListenerManager.class) {
                if (mInstance == null) {
                    mInstance = new SubscribeListenerManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Null listener values are skipped; each remaining listener gets the same endpoint, status and
     * map.
     */
    public void callBackH5Status(String endpointId, Integer status, HashMap<String, Object> h5StatusMap) {
        for (Map.Entry<String, ISubscribeRTDeviceStatusListener> entry : mDeviceRTListenerMap.entrySet()) {
            ISubscribeRTDeviceStatusListener listener = entry.getValue();

            if (listener != null) {
                BLLogUtils.d("SubscribeListenerManager", "endpointId---" + endpointId + "h5StatusMap" + h5StatusMap);
                listener.onChanged(endpointId, status, h5StatusMap);
            }
        }
    }


    /**
     * status must not be null, because it is unboxed for the comparisons. Code 0 passes statusMap
     * through; -7 and any other unlisted code clear the snapshot and send null. For -49001, seven
     * timeouts in a row give: first, no entry, so store 0 and notify null; second to sixth, count
     * 0 to 5, silent; seventh, count is 5, so clear and notify null. From then on every timeout
     * notifies.
     */
    public void callbackStatus(String endpointId, Integer status, HashMap<String, Object> statusMap, HashMap<String, Object> h5StatusMap) {

        if (status == 0) {
            mDeviceTimerOutListenerMap.remove(endpointId);
            notifyItemDeviceState(endpointId, statusMap);
        } else if (status == -7) {
            mDeviceTimerOutListenerMap.remove(endpointId);
            DeviceStatusSnapshot.getInstance().removeEndpointStatus(endpointId);
            notifyItemDeviceState(endpointId, null);
        } else if (status == -49001) {  //超时计数，最多记到5次
            Integer count = mDeviceTimerOutListenerMap.get(endpointId);
            if (count != null) {
                if (count >= 5) {
                    mDeviceTimerOutListenerMap.put(endpointId, 5);
                    DeviceStatusSnapshot.getInstance().removeEndpointStatus(endpointId);
                    notifyItemDeviceState(endpointId, null);
                } else {
                    mDeviceTimerOutListenerMap.put(endpointId, count + 1);
                }
            } else {
                mDeviceTimerOutListenerMap.put(endpointId, 0);
                DeviceStatusSnapshot.getInstance().removeEndpointStatus(endpointId);
                notifyItemDeviceState(endpointId, null);
            }
        } else {
            mDeviceTimerOutListenerMap.remove(endpointId);
            DeviceStatusSnapshot.getInstance().removeEndpointStatus(endpointId);
            notifyItemDeviceState(endpointId, null);
        }


        // Runs after every branch, so real-time listeners hear about failures and silent timeouts
        // too.
        callBackH5Status(endpointId, status, h5StatusMap);
    }


    public void notifyItemDeviceState(String endpointId, HashMap<String, Object> statusMap) {
        for (Map.Entry<String, ISubscribeDeviceStatusListener> entry : mDeviceListenerMap.entrySet()) {
            ISubscribeDeviceStatusListener listener = entry.getValue();
            if (listener != null) {
                listener.onChanged(endpointId, statusMap);
            }
        }
    }
}
