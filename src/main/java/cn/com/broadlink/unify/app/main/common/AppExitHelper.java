/*
 * Handles press-twice-to-exit. The first exit() call shows a toast and sets a flag for one second.
 * A second call inside that second finishes the app through UnifyApplication.
 */
package cn.com.broadlink.unify.app.main.common;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.Timer;
import java.util.TimerTask;

public class AppExitHelper {

    /**
     * exit() sets this flag, and the timer's background thread clears it 1000 ms later.
     */
    private static boolean mCanExit;

    private static Timer mExitTimer;

    public static void exit() {
        if (mCanExit) {
            ((UnifyApplication) BLAppUtils.getApp()).finish();
        } else {
            mCanExit = true;
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_click_again_to_exit));
            mExitTimer = new Timer();
            mExitTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    resetExitState();
                }
            }, 1000);
        }
    }

    /**
     * This is public so callers can clear the flag before the timer does.
     */
    public static void resetExitState() {
        mCanExit = false;
    }
}
