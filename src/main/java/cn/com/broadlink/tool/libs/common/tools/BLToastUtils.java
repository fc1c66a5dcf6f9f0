/*
 * Shows toasts with the app from BLAppUtils as context, so callers need no Context.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the main thread; an empty text shows nothing.
 */
public final class BLToastUtils {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private BLToastUtils() {
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A call from any other thread is posted to the main looper, because toasts are shown on
        // the main thread; the text and duration are captured as they were at the call.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BLAppUtils.getApp(), text, duration).show();
        } else {
            sHandler.post(() -> Toast.makeText(BLAppUtils.getApp(), text, duration).show());
        }
    }
}
