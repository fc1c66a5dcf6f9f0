/*
 * Debounces view clicks: an accepted click clears the flag, runs doOnClick, and a Timer sets the
 * flag back 600 ms later, so clicks in between are dropped.
 */
package cn.com.broadlink.tool.libs.common.ui.listener;

import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public abstract class OnSingleClickListener implements View.OnClickListener {

    //为了防止重复点击而设置的标量，默认为可点击
    private boolean mEnable = true;

    //多次点击之间的间隔
    private static final int mDelay = 600;

    @Override
    public void onClick(View view) {
        if (mEnable) {
            mEnable = false;
            doOnClick(view);
            // Each accepted click starts a new Timer, and the flag is reset on that timer's
            // background thread, not on the UI thread.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    enableClick(OnSingleClickListener.this);
                }
            }, mDelay);
        }
    }

    /**
     * Lets callers re-enable clicks before the delay has passed.
     */
    public static void enableClick(OnSingleClickListener listener) {
        listener.mEnable = true;
    }

    //进行业务逻辑的方法，共调用者实现
    public abstract void doOnClick(View view);    //自定义抽象方法
}
