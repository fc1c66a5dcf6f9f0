/*
 * Android service that keeps the relay WebSocket alive while it is started. onStartCommand clears
 * the server list and starts a 2 second timer. On each tick, an empty list makes it fetch the
 * server URLs synchronously and open a client on the first one. Once the socket is open, each tick
 * asks WBMessageHandler to resend pending data and, on every tenth such tick, to send a ping.
 * Received messages go to WBMessageHandler for parsing. onDestroy stops the timer, closes the
 * client and clears pending retries.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataServerUrlInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WebSocketSnapshotService extends Service {
    
    public static final String TAG            = "WebSocketSnapshotService";
    /**
     * The timer period, and also the amount mSendPingTime grows on each tick that finds the socket
     * open.
     */
    private static final int   PERIOD_GET_URL = 2 * 1000;//每隔2秒获取URL
    private static final int   PERIOD_PING    = 20 * 1000;//每隔20秒发送一次ping
    /**
     * Milliseconds of open-socket ticks counted since the last ping. It is compared with
     * PERIOD_PING in the timer task.
     */
    private int    mSendPingTime = PERIOD_GET_URL;
    private Timer  mHeatBeatTimer;
    /**
     * Written by the timer thread and cleared by lifecycle calls; volatile makes the current list
     * reference visible across those threads.
     */
    private volatile List<String> mServerList   = new ArrayList<>();
    
    @Override
    public void onCreate() {
        super.onCreate();
        BLLogUtils.d(TAG, "onCreate");
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        BLLogUtils.d(TAG, "onDestroy");
        stopHeatTimer();
        WebSocketClientFactory.getInstance().destroyWebSocketClient();
        mServerList.clear();
        WBMessageHandler.getInstance().clearRetryMessage();
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BLLogUtils.d(TAG, "onStartCommand");
        // Clearing the list forces the timer to fetch a fresh one, so the createWebSocketClient
        // call below returns at once. If a client already exists, the later create call only swaps
        // in the new listener.
        mServerList.clear();
        //创建心跳Timer
        createTimer();
        if (WebSocketClientFactory.getInstance().isOpen()) {
            WBMessageHandler.getInstance().sendInitData();
        } else {
            //创建WebSocketClient
            createWebSocketClient();
        }
        // With START_NOT_STICKY, Android does not recreate the service after killing it unless it
        // is started again.
        return START_NOT_STICKY;
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    private void createWebSocketClient() {
        // With no URL yet, nothing is created. The timer retries the URL query on every tick until
        // one succeeds.
        if (mServerList.isEmpty()) {
            return;
        }
        BLLogUtils.d(TAG, "createWebSocketClient");
        
        // The first URL in the list is the one that gets connected.
        WebSocketClientFactory.getInstance().createWebSocketClient(mServerList.get(0), new WebSocketClientFactory.OnWebSocketClientListener() {
            @Override
            public void onClose(int code) {
            }
            
            @Override
            public void onMessage(String data) {
                WBMessageHandler.getInstance().parseReciveData(data);
            }
            
            @Override
            public void onOpen() {
                WBMessageHandler.getInstance().sendInitData();
            }
        });
    }
    
    private void queryWebsocketServiceList() {
        try {
            // blockingFirst waits for the HTTP reply on the timer thread, so later ticks are
            // delayed while the request runs. The false argument turns off error toasts.
            BaseDataResult result = WebsocketService.Creater.newService(false).getServerUrls().blockingFirst();
            if (result != null) {
                if (result.isSuccess()) {
                    DataServerUrlInfo info = (DataServerUrlInfo) result.dataInfo(DataServerUrlInfo.class);
                    // A failed result, empty data or a null URL list leaves the server list empty,
                    // so the next tick asks again.
                    if (info != null && info.getUrl() != null) {
                        mServerList.clear();
                        mServerList.addAll(info.getUrl());
                        createWebSocketClient();
                    }
                }
            }
        } catch (Exception e) {
            BLLogUtils.e("queryWebsocketServiceListError" + e);
        }
    }
    
    private void createTimer() {
        if (mHeatBeatTimer == null) {
            mHeatBeatTimer = new Timer();
            // The first run happens with no delay, then one every PERIOD_GET_URL. When servers are
            // known but the socket is closed, a tick does nothing, and recovery is left to the
            // factory's reconnect.
            mHeatBeatTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mServerList.isEmpty()) {
                        queryWebsocketServiceList();
                    } else if (WebSocketClientFactory.getInstance().isOpen()) {
                        WBMessageHandler.getInstance().sendRetryData();
                        // The counter starts at 2000 and reads 2000, 4000, and so on, on
                        // successive open ticks. It reaches 20000 on the tenth, which sends a ping
                        // and resets it to 0, and the addition below brings it back to 2000, so
                        // pings go out every ten open ticks.
                        if (mSendPingTime >= PERIOD_PING) {
                            WBMessageHandler.getInstance().sendPingData();
                            mSendPingTime = 0;
                        }
                        mSendPingTime += PERIOD_GET_URL;
                    }
                }
            }, 0, PERIOD_GET_URL);
        }
    }
    
    private void stopHeatTimer() {
        if (mHeatBeatTimer != null) {
            mHeatBeatTimer.cancel();
            // Set to null so that a later onStartCommand can create a new timer.
            mHeatBeatTimer = null;
        }
    }
    
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, WebSocketSnapshotService.class);
        return intent;
    }
}
