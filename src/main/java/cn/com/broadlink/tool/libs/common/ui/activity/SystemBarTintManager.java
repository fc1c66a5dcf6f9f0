/*
 * Extends the library's tint manager and records, once at construction, whether the activity's
 * window was already flagged translucent-status, so that callers can later ask whether a tint
 * would be visible.
 */
package cn.com.broadlink.tool.libs.common.ui.activity;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The status bar tint of an activity (com.readystatesoftware.systembartint), and whether the
 * window draws under a translucent status bar so that the tint shows.
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {
    private final boolean mStatusBarAvailable;

    public SystemBarTintManager(Activity activity) {
        super(activity);
        int flags = activity.getWindow().getAttributes().flags;
        // The flag is read only here, so a flag set on the window after construction is not seen.
        mStatusBarAvailable = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    public boolean isStatusBarAvailable() {
        return mStatusBarAvailable;
    }
}
