/*
 * Sets the status bar's colour and whether its icons are drawn dark, always on the given
 * Activity's window. The resource form resolves the colour with ContextCompat and then takes the
 * same path as the int form.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status bar colour and icon shade.
 */
public final class BLNavStatusBarUtils {

    private BLNavStatusBarUtils() {
    }

    /** Dark status bar icons on a light bar when light is true. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        new WindowInsetsControllerCompat(window, decor).setAppearanceLightStatusBars(light);
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        setStatusBarIntColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    public static void setStatusBarIntColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The colour only shows when the window draws the system bar backgrounds and the status
        // bar is not translucent, so the translucent flag that BLBaseActivity sets is cleared here
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
