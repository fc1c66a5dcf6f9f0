/*
 * Defines the status facade: lifecycle through init and destroy, listener registration by tag,
 * cached-status reads and updates, and subscribing or unsubscribing single endpoints or lists over
 * the websocket channel.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import android.content.Context;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeDeviceStatusListener;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeRTDeviceStatusListener;

import java.util.HashMap;
import java.util.List;

public interface IAppSnapshotImpl {

    void init(Context context);

    void destroy(Context context);

    /**
     * 注册设备状态改变的通知
     */
    void registerDeviceStatusListener(String tag, String endpointId, ISubscribeDeviceStatusListener listener);

    /**
     * In AppSnapshotServer this is the three-argument form with no endpoint, so nothing is pushed
     * at registration.
     */
    void registerDeviceStatusListener(String tag, ISubscribeDeviceStatusListener listener);

    void registerDeviceRTStatusListener(String tag, String endpointId, ISubscribeRTDeviceStatusListener listener);

    void unregisterDeviceRTStatusListener(String tag);

    void unregisterDeviceStatusListener(String tag);

    /**
     * In AppSnapshotServer the data is merged into the cached map, not swapped in.
     */
    void updateDeviceStatus(String endpointId, BLStdData bLStdData);

    /**
     * Returns one cached property, or null when the endpoint or key is unknown.
     */
    Object queryCacheStatus(String endpointId, String key);

    HashMap<String,Object> queryCacheStatus(String endpointId);

    /**
     * 订阅单个设备状态
     */
    void subscribeDeviceStatus(BLEndpointInfo endpointInfo);

    void unSubscribeDeviceStatus(BLEndpointInfo endpointInfo);


    /**
     * 订阅多个设备
     */
    void subscribeDeviceStatus(List<BLEndpointInfo> list);

    void unSubscribeDeviceStatus(List<BLEndpointInfo> list);

    void subscribeDeviceStatusCoverHistory(List<BLEndpointInfo> endpointInfoList);

}
