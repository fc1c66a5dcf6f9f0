/*
 * Acts as the timer's listener. On each tick it asks WBMessageHandler to send an active status
 * query for a copy of the endpoints in EndpointInfosContainer.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ITriggerQueryDeviceStatusListener;

class AutoRefreshDeviceStatusService implements ITriggerQueryDeviceStatusListener {

    public AutoRefreshDeviceStatusService(){}

    private static volatile AutoRefreshDeviceStatusService mInstance;
    public static AutoRefreshDeviceStatusService getInstance() {
        if (mInstance == null) {
            //加锁
            synchronized (AutoQueryDeviceStatusTimer.class) {
                if (mInstance == null) {
                    mInstance = new AutoRefreshDeviceStatusService();
                }
            }
        }
        return mInstance;
    }


    @Override
    public void onTriggerQueryStatus() {
        BLLogUtils.d("onTriggerQueryStatus");
        sendWebSocketMessage();
    }

    private void sendWebSocketMessage(){
        // The set passed is a snapshot copy. When no endpoints are registered, an empty set is
        // still sent through.
        WBMessageHandler.getInstance().sendActiveQueryMessage(EndpointInfosContainer.endpointInfoSet());
    }
}
