/*
 * Base for the app's screens, building on SwipeBackActivity.
 */
package cn.com.broadlink.tool.libs.common.ui.activity;

import cn.com.broadlink.tool.libs.common.ui.activity.swipe.SwipeBackActivity;

import android.os.Bundle;
import android.view.WindowManager;


import cn.com.broadlink.tool.libs.common.ui.BLBaseApplication;

/**
 * Base screen of the app: swipes back, draws under a translucent, tinted status bar, and routes back through
 * back().
 */
public class BLBaseActivity extends SwipeBackActivity {
    protected BLBaseApplication mApplication;
    protected SystemBarTintManager mSystemBarTintManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the app's Application class extends
        // BLBaseApplication.
        mApplication = (BLBaseApplication) getApplication();
        // The translucent flag lets content draw under the status bar; the tint manager is made
        // and enabled right after, on this same window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mSystemBarTintManager = new SystemBarTintManager(this);
        mSystemBarTintManager.setStatusBarTintEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Every back press goes through back(), so an override there also covers the system back
        // button.
        back();
    }

    /** Leaves the screen; screens with their own back step override it. */
    public void back() {
        finish();
    }

    /** Whether the page shown supports the dark theme; screens that show web pages override it. */
    public void setSupportNightMode(boolean supportNightMode) {
    }
}
