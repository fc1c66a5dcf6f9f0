/*
 * Callback with no arguments and no result, invoked through onTriggerQueryStatus.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.listener;

public interface ITriggerQueryDeviceStatusListener {
    void onTriggerQueryStatus();
}
