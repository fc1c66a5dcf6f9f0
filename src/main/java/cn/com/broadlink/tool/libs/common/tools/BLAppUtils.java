package cn.com.broadlink.tool.libs.common.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The running Application and the stack of its live activities (oldest first).
 */
public final class BLAppUtils {
    private static Application sApp;
    private static final LinkedList<Activity> sActivities = new LinkedList<>();
    private static int sStartedCount;

    private static final Application.ActivityLifecycleCallbacks sCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sActivities.remove(activity);
            sActivities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            sStartedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // the resumed activity becomes the top of the stack
            sActivities.remove(activity);
            sActivities.add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            sStartedCount = Math.max(0, sStartedCount - 1);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            sActivities.remove(activity);
        }
    };

    private BLAppUtils() {
    }

    public static void init(Application app) {
        if (sApp == app || app == null) {
            return;
        }
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(sCallbacks);
        }
        sApp = app;
        sActivities.clear();
        sStartedCount = 0;
        app.registerActivityLifecycleCallbacks(sCallbacks);
    }

    public static Application getApp() {
        if (sApp == null) {
            // before init: the application of the current process
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Application) {
                    init((Application) app);
                }
            } catch (Exception e) {
                throw new IllegalStateException("BLAppUtils is not initialised", e);
            }
        }
        return sApp;
    }

    /** A copy of the live activities, oldest first; the last one is on top. */
    public static List<Activity> getActivityList() {
        getApp();
        return new ArrayList<>(sActivities);
    }

    public static String getAppVersionName() {
        try {
            PackageInfo info = getApp().getPackageManager().getPackageInfo(getApp().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppForeground() {
        getApp();
        return sStartedCount > 0;
    }

    /** Whether a process of the given package runs. */
    public static boolean isAppaLive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName != null && info.processName.startsWith(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSceenLock() {
        KeyguardManager km = (KeyguardManager) getApp().getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }
}
