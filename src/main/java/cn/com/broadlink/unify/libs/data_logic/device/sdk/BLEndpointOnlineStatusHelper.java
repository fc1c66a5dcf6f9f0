/*
 * Keeps a cache of device online states, refreshed by polling the SDK every five seconds for every
 * device that has a registered listener. The poll runs on a java.util.Timer thread, and only
 * changes, including a device's first reading, are posted to the main thread. Registering and
 * unregistering re-evaluate the timer: it starts when the first listener arrives and is cancelled
 * once none remain. Queries read only the cache, where 3 marks offline and a device never seen
 * reads 0.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.os.Handler;
import android.os.Looper;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.IEndpointOnlineStatusModel;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class BLEndpointOnlineStatusHelper implements IEndpointOnlineStatusModel {

    /**
     * Holds the last state seen per device id. The poll and addDeviceState write it, and
     * unregistering never clears it, so old values stay readable.
     */
    private  final ConcurrentHashMap<String, Integer> mDeviceStatusCacheMap           = new ConcurrentHashMap<String, Integer>();
    /**
     * One listener per device id; registering again for the same id replaces the previous
     * listener.
     */
    private  final ConcurrentHashMap<String, IDevOnlineStatusChangerListener> mDeviceStatusListenerHashMap = new ConcurrentHashMap<String, IDevOnlineStatusChangerListener>();
    private static BLEndpointOnlineStatusHelper                               mDeviceStatusModel;
    /**
     * Posts change notifications to the main thread.
     */
    private final  Handler   mHandler            = new Handler(Looper.getMainLooper());
    private static final int        INTERVAL_TIME      = 5000;
    private        Timer    mDeviceStatusTimer = null;

    /**
     * Creates one shared instance lazily under a class lock.
     */
    public static BLEndpointOnlineStatusHelper getInstance() {
        synchronized (BLEndpointOnlineStatusHelper.class) {
            if (mDeviceStatusModel == null) {
                mDeviceStatusModel = new BLEndpointOnlineStatusHelper();
            }
        }
        return mDeviceStatusModel;
    }

    private void initTimer() {
        // Runs after every listener change, so the timer runs exactly while at least one listener
        // is registered.
        if (!mDeviceStatusListenerHashMap.isEmpty()) {
            startQueryDeviceStatusTimer();
        } else {
            stopQueryDeviceStatusTimer();
        }
    }

    private void queryDeviceStatus() {
        for (Map.Entry<String, IDevOnlineStatusChangerListener> entry : mDeviceStatusListenerHashMap.entrySet()) {
            final String did = entry.getKey();
            final IDevOnlineStatusChangerListener listener = entry.getValue();
            // This SDK query blocks, and it runs on the timer thread one device at a time.
            final int curState = BLLet.Controller.queryDeviceState(did);
            Integer integer = mDeviceStatusCacheMap.get(did);
            BLLogUtils.d("DeviceStatusModel","query did:" + did + " state:" + curState);
            // 状态有变化时在主线程通知
            if (integer == null || !integer.equals(curState)) {
                if (listener != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onStatusChange(did, curState);
                        }
                    });
                }
            }
            // The cache is updated even when there is no listener, so later polls compare against
            // the latest reading.
            mDeviceStatusCacheMap.put(did, curState);
        }
    }

    private void startQueryDeviceStatusTimer() {
        // Guards against a second timer; the first run starts at once, then repeats every
        // INTERVAL_TIME.
        if (mDeviceStatusTimer == null) {
            mDeviceStatusTimer = new Timer();
            mDeviceStatusTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    queryDeviceStatus();
                }
            }, 0, INTERVAL_TIME);
        }
    }

    private void stopQueryDeviceStatusTimer() {
        if (mDeviceStatusTimer != null) {
            mDeviceStatusTimer.cancel();
            mDeviceStatusTimer = null;
        }
    }

    @Override
    public int queryDeviceState(String deviceid) {
        Integer integer = mDeviceStatusCacheMap.get(deviceid);
        if (integer != null) {
            return integer;
        } else {
            // Zero stands for a device not yet polled or recorded.
            return 0;
        }
    }

    public int queryGroupDeviceOfflineCount(BLEndpointInfo groupDeviceInfo) {
        int groupOfflineCount = 0;
        List<BLGroupItemInfo> groupDevList = groupDeviceInfo.getGroupdevice();
        for (BLGroupItemInfo groupItem : groupDevList) {
            // Members not yet polled read 0 and are not counted as offline.
            int state = BLEndpointOnlineStatusHelper.this.queryDeviceState(groupItem.getEndpointId());
            if (state == 3) {
                groupOfflineCount = groupOfflineCount + 1;
            }
        }
        return groupOfflineCount;
    }

    @Override
    public void registerDevStatusListener(String deviceid, IDevOnlineStatusChangerListener listener) {
        if (deviceid != null && listener != null) {
            mDeviceStatusListenerHashMap.put(deviceid, listener);
            Integer integer = mDeviceStatusCacheMap.get(deviceid);
            if (integer != null) {
                // The cached state is delivered at once, on the caller's thread rather than the
                // main thread, so the listener does not wait for the next poll.
                listener.onStatusChange(deviceid, integer);
            }
        }
        initTimer();
    }

    @Override
    public void unregisterDevStatusListener(String deviceid) {
        if (deviceid != null) {
            mDeviceStatusListenerHashMap.remove(deviceid);
        } else {
            mDeviceStatusListenerHashMap.clear();
        }
        initTimer();
    }

    @Override
    public void unregisterDevStatusListener() {
        mDeviceStatusListenerHashMap.clear();
        initTimer();
    }

    @Override
    public boolean isLocal(String did) {
        return queryDeviceState(did) == 1;
    }

    @Override
    public boolean isOffline(String did) {
        return queryDeviceState(did) == 3;
    }

    /**
     * Online means reachable, either locally (1) or through the cloud (2).
     */
    public boolean isOnLine(String did) {
        int state = queryDeviceState(did);
        return state == 1 || state == 2;
    }

    /**
     * Records a state read from the SDK by the caller, as the polling would.
     */
    public void addDeviceState(String did, int state) {
        // Changes the cache without notifying; the next poll reports a change only if the SDK
        // value differs from this one.
        mDeviceStatusCacheMap.put(did, state);
    }
}
