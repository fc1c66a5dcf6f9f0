/*
 * Toggles a debug mode that is persisted in preferences when triggerDebugMode is called five times
 * in a row, with each call less than a second after the previous one. A single lazily created
 * instance loads the saved state at construction. After each call, a Timer resets the click count
 * once the second passes. One subscribed callback is told the state both when it subscribes and on
 * every toggle.
 */
package cn.com.broadlink.unify.common;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * App设置的调试模式帮助类
 */
public class AppDebugHelper {

    /**
     * Preference key under which the debug flag survives app restarts.
     */
    private static final String KEY_APP_DEBUG = "KEY_APP_DEBUG";

    /**
     * Idle window in milliseconds; every tap restarts it.
     */
    private static final int mDelay = 1000;

    public interface AppDebugModeCallBack {
        void onDebugModeChanged(boolean debugEnable);
    }

    private static volatile AppDebugHelper       mInstance;
    private                 boolean              mDebugEnable          = false;
    private                 int                  mClickCount           = 0;
    private                 Timer                mDelayTimer;
    private                 AppDebugModeCallBack mAppDebugModeCallBack;

    private AppDebugHelper() {
        mDebugEnable = BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), KEY_APP_DEBUG, false);
    }

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully constructed
     * instance.
     */
    public static AppDebugHelper getInstance() {
        if (mInstance == null) {
            synchronized (AppDebugHelper.class) {
                if (mInstance == null) {
                    mInstance = new AppDebugHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Holds only one subscriber and replaces any previous one; passing null clears it. A non-null
     * subscriber is immediately given the current state.
     */
    public void subcribeAppDebugModeCallBack(AppDebugModeCallBack appDebugModeCallBack) {
        mAppDebugModeCallBack = appDebugModeCallBack;
        if (mAppDebugModeCallBack != null) {
            appDebugModeCallBack.onDebugModeChanged(mDebugEnable);
        }
    }

    /**
     * Example: five taps each within 1000ms of the last push the count to 5, which flips the mode
     * and resets the count. A pause longer than 1000ms lets the timer zero the count, so the next
     * tap counts as 1.
     */
    public void triggerDebugMode() {
        mClickCount++;
        delayTimer();
        BLLogUtils.d("triggerDebugMode clickCount:" + mClickCount);
        if (mClickCount < 5) {
            return;
        }
        // 重置点击计数并切换调试模式
        mClickCount = 0;
        mDebugEnable = !mDebugEnable;
        BLLogUtils.d("triggerDebugMode debugEnable:" + mDebugEnable);
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), KEY_APP_DEBUG, mDebugEnable);
        // 回调状态改变
        if (mAppDebugModeCallBack != null) {
            mAppDebugModeCallBack.onDebugModeChanged(mDebugEnable);
        }
    }

    /**
     * Cancelling the previous timer ensures that only the most recent tap's countdown can reset
     * the count.
     */
    private void delayTimer() {
        if (mDelayTimer != null) {
            mDelayTimer.cancel();
            mDelayTimer = null;
        }
        mDelayTimer = new Timer();
        mDelayTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mClickCount = 0;
            }
        }, mDelay);
    }

    public boolean isDebugEnable() {
        return mDebugEnable;
    }

}
