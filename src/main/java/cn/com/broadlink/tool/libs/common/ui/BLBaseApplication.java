/*
 * Sets up shared app state at start-up: it registers with BLAppUtils and fills static BLSettings
 * fields that other code reads. The same setup runs in attachBaseContext and again in onCreate, so
 * the values exist from the earliest hook and are refreshed once the app is created.
 */
package cn.com.broadlink.tool.libs.common.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;

/**
 * Base Application of the app: registers itself with BLAppUtils and fills BLSettings (files
 * folder, status bar height, screen size) before anything else runs.
 */
public class BLBaseApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before content providers and onCreate, so code running that early
        // can already use BLAppUtils and BLSettings.
        BLAppUtils.init(this);
        initSettings();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BLAppUtils.init(this);
        initSettings();
    }

    private void initSettings() {
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            // getExternalFilesDir gives null when shared storage is not available, so the internal
            // files folder takes over.
            dir = getFilesDir();
        }
        BLSettings.BASE_PATH = dir.getAbsolutePath();
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system dimen is looked up by name; when it is missing the id is 0 and the height
        // stays 0.
        BLSettings.STATUS_HEIGHT = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        BLSettings.P_WIDTH = metrics.widthPixels;
        BLSettings.P_HEIGHT = metrics.heightPixels;
    }

    /** Closes every open screen of the app. */
    public void exitApp() {
        for (Activity activity : BLAppUtils.getActivityList()) {
            activity.finish();
        }
    }
}
