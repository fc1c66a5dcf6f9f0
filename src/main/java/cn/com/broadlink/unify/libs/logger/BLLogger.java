/*
 * Static logging front end that passes each message to Android's Log at a matching priority. Once
 * init has run, it also appends each message to a daily file through LogFileManager. Four static
 * flags gate the levels, and setLoggerLevel rewrites all four together. A null message is dropped
 * before anything is logged or saved.
 */
package cn.com.broadlink.unify.libs.logger;

import android.util.Log;

public class BLLogger {

    /**
     * All four level flags start enabled, so messages reach logcat even before init or
     * setLoggerLevel is called.
     */
    private static boolean DEBUG = true;

    private static boolean INFO = true;

    private static boolean WARN = true;

    private static boolean ERROR = true;

    /**
     * This stays false until init runs, so file saving is off by default while logcat output is
     * on.
     */
    private static boolean mSaveLog; 

    public static void d(String tag, String message) {
        if (DEBUG && null != message) {
            Log.d(tag,message);
            if (mSaveLog) {
                LogFileManager.getInstance()
                        .saveLog(tag, message);
            }
        }
    }

    public static void e(String tag, String message) {
        if (ERROR && null != message) {
            Log.e(tag,message);

            if (mSaveLog) {
                LogFileManager.getInstance()
                        .saveLog(tag, message);
            }
        }
    }

    public static void i(String tag, String message) {
        if (INFO && null != message) {
            Log.i(tag, message);

            if (mSaveLog) {
                LogFileManager.getInstance()
                        .saveLog(tag, message);
            }
        }
    }

    private static void initConfig() {
        try {
            mSaveLog = true;
            setLoggerLevel(4);
        } catch (Exception e) {
            BLLogger.e("BLLogger", e.getMessage(), e);
        }
    }
    
    // level 越大开启的日志类型越多，4 为全部开启
    public static void setLoggerLevel(int level) {
        // Each flag turns on at its own threshold. Level 2 enables DEBUG and INFO but leaves WARN
        // and ERROR off, and level 0 or below disables all four.
        DEBUG = level >= 1;
        INFO = level >= 2;
        WARN = level >= 3;
        ERROR = level >= 4;
    }
    
    public static void w(String tag, String message) {
        if (WARN && null != message) {
            Log.w(tag, message);

            if (mSaveLog) {
                LogFileManager.getInstance()
                        .saveLog(tag, message);
            }
        }
    }

    /**
     * Same gate as the two-argument e, but the throwable's stack trace also goes to logcat and to
     * the file.
     */
    public static void e(String tag, String message, Throwable ex) {
        if (ERROR && null != message) {
            Log.e(tag,message,ex);

            if (mSaveLog) {
                LogFileManager.getInstance()
                        .saveLog(tag, message,ex);
            }
        }
    }

    public static void init() {
        initConfig();
    }
}
