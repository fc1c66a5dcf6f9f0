/*
 * Writes to logcat through one private print method that every level and overload funnels into. A
 * single static switch, set by setEnabled, silences all output at once. Parts are joined with
 * spaces, an optional Throwable's stack trace is appended on a new line, and Log.println writes
 * the text at the given priority.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.util.Log;

/**
 * Log output of the common library: one form with the default tag, one with a tag and any number
 * of message parts, joined by spaces.
 */
public final class BLLogUtils {
    private static final String DEFAULT_TAG = "BLLog";
    private static boolean sEnabled = true;

    private BLLogUtils() {
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void v(String msg) {
        print(Log.VERBOSE, DEFAULT_TAG, null, msg);
    }

    public static void d(String msg) {
        print(Log.DEBUG, DEFAULT_TAG, null, msg);
    }

    public static void d(String tag, Object... msg) {
        print(Log.DEBUG, tag, null, msg);
    }

    public static void i(String msg) {
        print(Log.INFO, DEFAULT_TAG, null, msg);
    }

    public static void i(String tag, Object... msg) {
        print(Log.INFO, tag, null, msg);
    }

    public static void w(String msg) {
        print(Log.WARN, DEFAULT_TAG, null, msg);
    }

    public static void w(String tag, Object... msg) {
        print(Log.WARN, tag, null, msg);
    }

    public static void e(String msg) {
        print(Log.ERROR, DEFAULT_TAG, null, msg);
    }

    /**
     * A call with a tag, a message and a Throwable binds here rather than to the varargs form,
     * since Java tries fixed-arity overloads first; the stack trace is then printed instead of the
     * Throwable's toString.
     */
    public static void e(String tag, Object msg, Throwable tr) {
        print(Log.ERROR, tag, tr, msg);
    }

    public static void e(String tag, Object... msg) {
        print(Log.ERROR, tag, null, msg);
    }

    private static void print(int priority, String tag, Throwable tr, Object... msg) {
        if (!sEnabled) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (msg != null) {
            // Each part goes through StringBuilder.append, so a null part prints as "null" and
            // e("t", "a", 1) prints "a 1"; a null array prints an empty message.
            for (Object part : msg) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part);
            }
        }
        if (tr != null) {
            text.append('\n').append(Log.getStackTraceString(tr));
        }
        // A null tag falls back to DEFAULT_TAG.
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, text.toString());
    }
}
