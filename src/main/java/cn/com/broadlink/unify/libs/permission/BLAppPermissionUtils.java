/*
 * Runs a runtime permission request as a builder that stays reachable through the static
 * sInstance. Each name given to permission() is expanded through
 * BLAppPermissionConstants.getPermissions and kept only if the app manifest declares it. request()
 * grants at once when nothing is missing; otherwise it starts the transparent PermissionActivity,
 * which reads the pending list back from sInstance, may pause for a rationale, asks the system and
 * returns the outcome. The outcome is sorted into granted, denied and denied-forever lists and
 * reported to whichever callbacks are set, after which they are cleared. Calls go permission(),
 * then the optional theme, callback and rationale setters, then request().
 */
package cn.com.broadlink.unify.libs.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BLAppPermissionUtils {

    /**
     * Read once when the class loads from the requestedPermissions of this app's package info. If
     * the package lookup fails the list is empty, so every name is filtered out, isGranted returns
     * true and request grants without asking.
     */
    private static final List<String> PERMISSIONS = getPermissions();

    private SimpleCallback     mSimpleCallback;
    private FullCallback       mFullCallback;
    private ThemeCallback     mThemeCallback;
    private OnRationaleListener mOnRationaleListener;

    private Set<String> mPermissions;
    private List<String> mPermissionsRequest;
    private List<String> mPermissionsGranted;
    private List<String> mPermissionsDenied;
    private List<String> mPermissionsDeniedForever;

    private static BLAppPermissionUtils sInstance;

    /**
     * The LinkedHashSet drops duplicates that several groups expand to, while keeping the
     * first-seen order used in the system request.
     */
    private BLAppPermissionUtils(final String... permissions) {
        mPermissions = new LinkedHashSet<>();
        for (String permission : permissions) {
            for (String aPermission : BLAppPermissionConstants.getPermissions(permission)) {
                if (PERMISSIONS.contains(aPermission)) {
                    mPermissions.add(aPermission);
                }
            }
        }
        // The newest builder replaces any earlier one, so PermissionActivity always serves the
        // latest request.
        sInstance = this;
    }

    public static List<String> getPermissions() {
        return getPermissions(BLAppUtils.getApp().getPackageName());
    }

    public static List<String> getPermissions(final String packageName) {
        PackageManager pm = BLAppUtils.getApp().getPackageManager();
        try {
            return Arrays.asList(
                    pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * Return whether the permissions are granted.
     *
     * @param permissions The permissions.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isGranted(final String... permissions) {
        // Names the manifest does not declare are skipped rather than treated as denied, so no
        // arguments, or only undeclared ones, give true.
        for (String permission : permissions) {
            for (String aPermission : BLAppPermissionConstants.getPermissions(permission)) {
                if (PERMISSIONS.contains(aPermission) && !isGranted(aPermission)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isGranted(final String permission) {
        return ContextCompat.checkSelfPermission(BLAppUtils.getApp(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Launch the application's details settings.
     */
    public static void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + BLAppUtils.getApp().getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity.
        BLAppUtils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static BLAppPermissionUtils permission(final String... permissions) {
        return new BLAppPermissionUtils(permissions);
    }

    public BLAppPermissionUtils theme(final ThemeCallback callback) {
        mThemeCallback = callback;
        return this;
    }

    /**
     * Both callback kinds may be set on one request, and each is notified.
     */
    public BLAppPermissionUtils callback(final SimpleCallback callback) {
        mSimpleCallback = callback;
        return this;
    }

    public BLAppPermissionUtils callback(final FullCallback callback) {
        mFullCallback = callback;
        return this;
    }

    public BLAppPermissionUtils rationale(final OnRationaleListener listener) {
        mOnRationaleListener = listener;
        return this;
    }

    /**
     * Fresh lists on each call. When every permission is already held, the callbacks run right
     * here on the caller's thread and no activity is started.
     */
    public void request() {
        mPermissionsGranted = new ArrayList<>();
        mPermissionsRequest = new ArrayList<>();
        for (String p : mPermissions) {
            if (isGranted(p)) {
                mPermissionsGranted.add(p);
            } else {
                mPermissionsRequest.add(p);
            }
        }
        if (mPermissionsRequest.isEmpty()) {
            requestCallback();
        } else {
            startPermissionActivity();
        }
    }

    /**
     * The denied lists are created, or reset, before every launch, including a relaunch after a
     * rationale, so a second system dialog does not add to the first one's denials.
     */
    private void startPermissionActivity() {
        mPermissionsDenied = new ArrayList<>();
        mPermissionsDeniedForever = new ArrayList<>();
        PermissionActivity.start(BLAppUtils.getApp());
    }

    private void onRequestPermissionsResult(final Activity activity) {
        getPermissionsStatus(activity);
        requestCallback();
    }

    /**
     * Status is read again with isGranted instead of from the system's result arrays. A denial for
     * which the activity no longer wants a rationale is treated as permanent. With a null activity
     * nothing is put in the denied-forever list.
     */
    private void getPermissionsStatus(final Activity activity) {
        for (String p : mPermissionsRequest) {
            if (isGranted(p)) {
                mPermissionsGranted.add(p);
            } else {
                mPermissionsDenied.add(p);
                if (activity != null && !activity.shouldShowRequestPermissionRationale(p)) {
                    mPermissionsDeniedForever.add(p);
                }
            }
        }
    }

    /**
     * Granted when nothing had to be asked for, or when the granted count equals the filtered set.
     * Example: 3 permissions, 1 held beforehand, the user allows 1 and refuses 1, so granted is 2
     * and denied is 1, and onDenied is sent. The isEmpty test comes first, so the denied list,
     * which is only created when the activity starts, is not read on the already-granted path.
     */
    private void requestCallback() {
        if (mSimpleCallback != null) {
            if (mPermissionsRequest.isEmpty() || mPermissions.size() == mPermissionsGranted.size()) {
                mSimpleCallback.onGranted();
            } else {
                if (!mPermissionsDenied.isEmpty()) {
                    mSimpleCallback.onDenied();
                }
            }
            // Cleared so one request reports to each callback at most once.
            mSimpleCallback = null;
        }
        if (mFullCallback != null) {
            if (mPermissionsRequest.size() == 0 || mPermissions.size() == mPermissionsGranted.size()) {
                mFullCallback.onGranted(mPermissionsGranted);
            } else {
                if (!mPermissionsDenied.isEmpty()) {
                    mFullCallback.onDenied(mPermissionsGranted, mPermissionsDeniedForever, mPermissionsDenied);
                }
            }
            mFullCallback = null;
        }
        mOnRationaleListener = null;
        mThemeCallback = null;
    }

    /**
     * Returns true when it has handed control to the rationale listener, and the activity then
     * finishes without asking. again(true) launches a new activity; because the listener is
     * already null by then, that activity goes straight to the system request. again(false)
     * reports the statuses recorded here.
     */
    private boolean rationale(final Activity activity) {
        if (mOnRationaleListener != null) {
            for (String p : mPermissionsRequest) {
                if (activity.shouldShowRequestPermissionRationale(p)) {
                    getPermissionsStatus(activity);
                    mOnRationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                        @Override
                        public void again(boolean again) {
                            if (again) {
                                startPermissionActivity();
                            } else {
                                requestCallback();
                            }
                        }
                    });
                    mOnRationaleListener = null;
                    return true;
                }
            }
            mOnRationaleListener = null;
        }
        return false;
    }

    public interface SimpleCallback {
        void onGranted();
        void onDenied();
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);
        void onDenied(List<String> permissionsGranted,
                      List<String> permissionsDeniedForever,
                      List<String> permissionsDenied);
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface ThemeCallback {
        void onActivityCreate(final Activity activity);
    }

    /**
     * Holds no state of its own. Every decision reads the builder through sInstance.
     */
    public static class PermissionActivity extends AppCompatActivity {

        public static void start(Context context) {
            Intent starter = new Intent(context, PermissionActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because start() is given the application context.
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(starter);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            Window window = getWindow();
            // Set before super.onCreate so the window is created with these touch flags.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            );
            // No builder exists in this process, so there is nothing to request. It logs and
            // closes, and no callback is called.
            if (sInstance == null) {
                super.onCreate(savedInstanceState);
                Log.e("BLPermissionUtils", "request permissions failed");
                finish();
                return;
            }
            // Runs before super.onCreate, where theme or window changes made by the callback still
            // take effect.
            if (sInstance.mThemeCallback != null) {
                sInstance.mThemeCallback.onActivityCreate(this);
            }
            super.onCreate(savedInstanceState);
            if (sInstance.rationale(this)) {
                finish();
            } else {
                // Null when request() was never called on the current builder.
                if (sInstance.mPermissionsRequest != null) {
                    int size = sInstance.mPermissionsRequest.size();
                    if (size == 0) {
                        finish();
                    } else {
                        // The request code is not checked in the result, so any value works.
                        requestPermissions(sInstance.mPermissionsRequest.toArray(new String[size]), 1);
                    }
                }
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode,
                                               @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (sInstance != null) {
                // Statuses and callbacks are handled by the builder. The activity only closes
                // itself afterwards.
                sInstance.onRequestPermissionsResult(this);
            }
            finish();
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Any touch that reaches this window closes the activity and is consumed.
            finish();
            return true;
        }
    }
}
