/*
 * Debounces AdapterView item clicks: an accepted click clears the flag and passes parent, view,
 * position and id to doOnClick, and a Timer sets the flag back 500 ms later. Clicks on any item of
 * the same list in that window are ignored.
 */
package cn.com.broadlink.tool.libs.common.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import java.util.Timer;
import java.util.TimerTask;

public abstract class OnSingleItemClickListener implements AdapterView.OnItemClickListener {
    //为了防止重复点击而设置的标量，默认为可点击
    private boolean mEnable = true;

    //多次点击之间的间隔
    private static final int mDelay = 500;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mEnable) {
            mEnable = false;
            doOnClick(parent, view, position, id);
            // A fresh Timer is started for each accepted click and runs the reset on its own
            // background thread.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    enableItemClick(OnSingleItemClickListener.this);
                }
            }, mDelay);
        }
    }

    /**
     * Lets callers re-enable item clicks before the 500 ms have passed.
     */
    public static void enableItemClick(OnSingleItemClickListener listener) {
        listener.mEnable = true;
    }

    //进行业务逻辑的方法，共调用者实现
    public abstract void doOnClick(AdapterView<?> parent, View view, int position, long id);    //自定义抽象方法
}
