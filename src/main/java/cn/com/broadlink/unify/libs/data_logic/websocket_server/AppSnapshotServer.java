/*
 * Fronts the device-status subsystem. It starts and stops the websocket snapshot service and the
 * five-second status-query timer. It passes subscribe and unsubscribe requests to WBMessageHandler
 * and EndpointInfosContainer, and answers status reads from DeviceStatusSnapshot. Status listeners
 * go into SubscribeListenerManager's maps by tag, and OTA-progress listeners go into a map kept
 * here by endpoint id. init starts the polling that destroy stops.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import android.content.Context;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeDeviceStatusListener;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeOtaProgressStatusListener;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeRTDeviceStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AppSnapshotServer implements IAppSnapshotImpl {

    /**
     * Volatile so the double-checked lock in getInstance never publishes a half-built object.
     */
    private static volatile AppSnapshotServer mInstance;

    /**
     * ConcurrentHashMap rejects null keys and values, which is why the register and unregister
     * methods check for null first.
     */
    private final ConcurrentHashMap<String, ISubscribeOtaProgressStatusListener> mOtaProgressListenerMap = new ConcurrentHashMap<>();

    public static AppSnapshotServer getInstance() {
        if (mInstance == null) {
            //加锁
            synchronized (AppSnapshotServer.class) {
                if (mInstance == null) {
                    mInstance = new AppSnapshotServer();
                }
            }
        }
        return mInstance;
    }

    private AppSnapshotServer() {
    }

    @Override
    public void destroy(Context context) {
        // Stopping the timer also clears its listener, so a later init must register it again.
        context.stopService(WebSocketSnapshotService.getStartIntent(context));
        AutoQueryDeviceStatusTimer.getInstance().destroy();
    }

    @Override
    public void init(Context context) {
        // Called only for its side effect; the returned handler is discarded.
        WBMessageHandler.getInstance();
        startWebSocketSnapshotService(context);

        // Sets the refresh service as the timer's listener. This starts the timer if it is not
        // already running, so queries fire at once and then every five seconds.
        AutoQueryDeviceStatusTimer.getInstance().register(AutoRefreshDeviceStatusService.getInstance());
    }

    public void onResume(Context context){
        // The service is restarted only when the websocket client reports it is not open.
        if(!WebSocketClientFactory.getInstance().isOpen()){
            startWebSocketSnapshotService(context);
        }
    }

    public void registerEndpointList(List<BLEndpointInfo> endpointInfoList){
        // Replaces the whole polled endpoint set rather than adding to it.
        EndpointInfosContainer.registerEndpoint(endpointInfoList);
    }

    @Override
    public HashMap<String,Object> queryCacheStatus(String endpointId) {
        return DeviceStatusSnapshot.getInstance().getCacheStatus(endpointId);
    }

    @Override
    public void registerDeviceStatusListener(String tag, ISubscribeDeviceStatusListener listener) {
        // Passing a null endpoint id means no status is pushed at registration.
        registerDeviceStatusListener(tag,null,listener);
    }

    @Override
    public void registerDeviceRTStatusListener(String tag, String endpointId, ISubscribeRTDeviceStatusListener listener) {
        // Registering with a tag already in use replaces the earlier listener.
        SubscribeListenerManager.getInstance().mDeviceRTListenerMap.put(tag, listener);
        if(endpointId!=null){
            HashMap<String, Object> h5EndpointCacheStatus = DeviceStatusSnapshot.getInstance().getH5EndpointCacheStatus(endpointId);
            // The current H5 cached status is pushed right away, even if it is null. The state
            // passed is the negation of what queryDeviceState returns.
            listener.onChanged(endpointId, -BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(endpointId), h5EndpointCacheStatus);
        }
    }

    @Override
    public void unregisterDeviceRTStatusListener(String tag) {
        SubscribeListenerManager.getInstance().mDeviceRTListenerMap.remove(tag);
    }

    @Override
    public void registerDeviceStatusListener(String tag, String endpointId, ISubscribeDeviceStatusListener listener) {
        SubscribeListenerManager.getInstance().mDeviceListenerMap.put(tag,listener);
        if(endpointId!=null){
            HashMap<String, Object> cacheStatus = DeviceStatusSnapshot.getInstance().getCacheStatus(endpointId);
            // Unlike the real-time variant, nothing is pushed when no cached status exists yet.
            if(cacheStatus!=null){
                listener.onChanged(endpointId,cacheStatus);
            }
        }
    }

    @Override
    public void unregisterDeviceStatusListener(String tag) {
        SubscribeListenerManager.getInstance().mDeviceListenerMap.remove(tag);
    }

    public void startWebSocketSnapshotService(Context context) {
        try{
            context.startService(WebSocketSnapshotService.getStartIntent(context));
        } catch (Exception e){
            // A failed start is only logged, so callers are not told. onResume retries while the
            // socket is closed.
            BLLogUtils.e("ServiceError","无法启动服务：应用处于后台状态",e);
        }
    }

    @Override
    public void subscribeDeviceStatusCoverHistory(List<BLEndpointInfo> endpointInfoList) {
        WBMessageHandler.getInstance().sendSubscribeDeviceStatusCoverHistory(endpointInfoList);
    }

    /**
     * Merges a control result into the endpoint's cached status.
     */
    public void setDeviceStatus(String endpointId, BLStdData bLStdData) {
        updateDeviceStatus(endpointId, bLStdData);
    }

    /**
     * One OTA-progress listener per endpoint; registering again replaces it.
     */
    public void registerDeviceOtaProgressListener(String endpointId, ISubscribeOtaProgressStatusListener listener) {
        if (endpointId != null && listener != null) {
            mOtaProgressListenerMap.put(endpointId, listener);
        }
    }

    public void unregisterDeviceOtaProgressListener(String endpointId) {
        if (endpointId != null) {
            mOtaProgressListenerMap.remove(endpointId);
        }
    }

    @Override
    public void updateDeviceStatus(String endpointId,  BLStdData bLStdData) {
        // Merges into the existing cached map instead of replacing it, so keys absent from
        // bLStdData keep their old values.
        DeviceStatusSnapshot.getInstance().updateEndpointStatus(endpointId, bLStdData);
    }
    @Override
    public Object queryCacheStatus(String endpointId, String key) {
        return DeviceStatusSnapshot.getInstance().getCacheStatus(endpointId, key);
    }

    @Override
    public void subscribeDeviceStatus(BLEndpointInfo endpointInfo) {
        WBMessageHandler.getInstance().sendSubscribeDeviceMessage(endpointInfo);
        // The single-endpoint form also adds the endpoint to the polled set. The list form below
        // only sends the subscribe message.
        EndpointInfosContainer.registerEndpoint(endpointInfo);
    }


    @Override
    public void unSubscribeDeviceStatus(BLEndpointInfo endpointInfo) {
        ArrayList<BLEndpointInfo> list = new ArrayList<>();
        list.add(endpointInfo);
        // Routed through the list form, so the endpoint is both removed from the polled set and
        // unsubscribed.
        unSubscribeDeviceStatus(list);
    }

    @Override
    public void subscribeDeviceStatus(List<BLEndpointInfo> list) {
        WBMessageHandler.getInstance().sendSubscribeDeviceMessage(list);
    }

    @Override
    public void unSubscribeDeviceStatus(List<BLEndpointInfo> list) {
        // Removing the endpoints from the polled set first keeps the next timer tick from querying
        // them.
        EndpointInfosContainer.unregisterEndpoint(list);
        WBMessageHandler.getInstance().sendUnSubscribeDeviceMessage(list);
    }


}
