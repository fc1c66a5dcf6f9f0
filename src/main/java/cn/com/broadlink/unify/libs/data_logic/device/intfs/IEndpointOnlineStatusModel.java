/*
 * Contract for tracking each device's online state by device id: listeners register for state
 * changes, and callers query the state and its local or offline flags.
 */
package cn.com.broadlink.unify.libs.data_logic.device.intfs;

public interface IEndpointOnlineStatusModel {

    interface IDevOnlineStatusChangerListener {
        void onStatusChange(String did, int state);
    }

    void registerDevStatusListener(String deviceid, IDevOnlineStatusChangerListener listener);

    void unregisterDevStatusListener(String deviceid);

    void unregisterDevStatusListener();

    int queryDeviceState(String deviceid);

    boolean isLocal(String did);

    boolean isOffline(String did);

}
