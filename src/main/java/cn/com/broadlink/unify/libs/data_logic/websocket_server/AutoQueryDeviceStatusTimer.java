/*
 * Drives periodic status queries. The first register starts a Timer that calls the listener at
 * once and then every INTERVAL_TIME milliseconds. destroy cancels the Timer and drops the
 * listener. Only one listener is kept, and registering again replaces it without restarting the
 * Timer.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ITriggerQueryDeviceStatusListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 触发DeviceStatus查询的定时器
 */
class AutoQueryDeviceStatusTimer {
    private static volatile AutoQueryDeviceStatusTimer mInstance;
    private Timer mDeviceStatusTimer;
    private ITriggerQueryDeviceStatusListener mITriggerQueryDeviceStatusListener;
    /**
     * In milliseconds, and used as the fixed delay between runs: 5000 gives a query about every 5
     * seconds.
     */
    private static final int INTERVAL_TIME = 5000;

    private AutoQueryDeviceStatusTimer(){}

    public static AutoQueryDeviceStatusTimer getInstance() {
        if (mInstance == null) {
            //加锁
            synchronized (AutoQueryDeviceStatusTimer.class) {
                if (mInstance == null) {
                    mInstance = new AutoQueryDeviceStatusTimer();
                }
            }
        }
        return mInstance;
    }

    private void startQueryDeviceStatusTimer(){
        // Prevents a second Timer when register is called again.
        if (mDeviceStatusTimer == null){
            mDeviceStatusTimer = new Timer();
            mDeviceStatusTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, and the listener may already be cleared by
                    // destroy.
                    if (mITriggerQueryDeviceStatusListener != null){
                        mITriggerQueryDeviceStatusListener.onTriggerQueryStatus();
                    }

                }
            },0,INTERVAL_TIME);
        }
    }

    public void destroy(){
        if (mDeviceStatusTimer != null){
            mDeviceStatusTimer.cancel();
            // A cancelled Timer cannot be scheduled again, so it is cleared and the next register
            // builds a new one.
            mDeviceStatusTimer = null;
        }
        mITriggerQueryDeviceStatusListener = null;
    }

    public void register(ITriggerQueryDeviceStatusListener ITriggerQueryDeviceStatusListener) {
        this.mITriggerQueryDeviceStatusListener = ITriggerQueryDeviceStatusListener;
        startQueryDeviceStatusTimer();
    }
}
