/*
 * Guides the user through joining the phone to a device's own Wi-Fi hotspot during device setup,
 * and moves to the next setup page once that join is detected. A broadcast receiver records the
 * latest Wi-Fi detailed state. checkSsid combines that state with the current SSID and local IP to
 * decide whether the phone is on the device's hotspot. On the first resume, a repeating timer
 * polls checkSsid. On later resumes, such as returning from system Wi-Fi settings, an AsyncTask
 * polls once a second for up to five seconds behind a progress dialog, then falls back to the
 * timer. Pausing unregisters the receiver and stops the timer.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BoundParticularNetHelper;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ApConfigConnectDevActivity extends TitleActivity {

    /**
     * The SSID match is a case-sensitive prefix test, so "AC1234" passes and "ac1234" does not.
     */
    private static final String AP_PREFIX_NAME     = "AC";
    private static final String AP_IP_PREFIX       = "192.168.10.";
    private static final String TAG                = "ApConfig";
    @BLViewInject(id = R.id.tv_go_setting, textKey = R.string.common_general_button_goto_set)
    private TextView            mTvGoSetting;
    @BLViewInject(id = R.id.tv_wifi_help_link, textKey = R.string.common_device_congfig_cannot_find_ssid)
    private TextView            mTvNotFoundWifiLink;
    @BLViewInject(id = R.id.tv_hint_1, textKey = R.string.common_device_congfig_connect_phone_to_device_tips1)
    private TextView            mTVHint1;
    @BLViewInject(id = R.id.tv_hint_2, textKey = R.string.common_device_congfig_connect_to_homewif_tip3)
    private TextView            mTVHint2;
    @BLViewInject(id = R.id.tv_hint_title, textKey = R.string.common_device_congfig_connect_phone_to_device)
    private TextView            mTVHintTitle;
    @BLViewInject(id = R.id.tv_hint_3)
    private TextView            mTVHint3;
    /**
     * Breaks the background polling loop. It is set when the user leaves for Wi-Fi settings or
     * when a task finishes, and startCheck clears it.
     */
    private boolean             mShouldStopCheck   = false;
    /**
     * Keeps a finishing task from restarting the timer while the screen is not in the foreground.
     */
    private boolean             mIsPaused          = false;

    /**
     * Written by the receiver on the main thread and read from the timer thread and the background
     * task. While it is still null, checkSsid reports failure.
     */
    private DetailedState       mWifiState;
    /**
     * Chooses the polling style in onResume: the timer on the first resume, the timed task on
     * every later one.
     */
    private boolean             mIsFirstIn         = true;
    private BLWifiInfo          mWifiInfo;

    private IntentFilter        mWifiConnectIntentFilter;
    private Timer mCheckNetworkTimer;
    private BroadcastReceiver   mWifiConnectBroadcastReceiver;
    /**
     * checkSsid returns only these two codes.
     */
    private static final int CONNECT_RESULT_FAILED    = 2;
    private static final int CONNECT_RESULT_SUCCEEDED = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_config_connect_dev);
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        // The Wi-Fi info from the previous screen is passed unchanged to both the not-found page
        // and the next setup page.
        mWifiInfo = getIntent().getParcelableExtra("INTENT_WIFI");
        setListener();
        initWifiConnectReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Reading the Wi-Fi SSID on recent Android versions needs location access. Without it,
            // the SSID check cannot succeed.
            BLAppPermissionUtils.permission(Manifest.permission_group.LOCATION).request();
        }
    }

    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showCancelDialog();
            }
        });

        mTvGoSetting.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // Ends any running background poll before leaving. On return, onResume runs
                // startCheck, which polls again.
                mShouldStopCheck = true;
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });

        mTvNotFoundWifiLink.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ApConfigConnectDevActivity.this, ApConfigNotFoundWifiActivity.class);
                // Both follow-up screens receive config type 1 and the same Wi-Fi info.
                intent.putExtra("INTENT_CONFIG_TYPE", 1);
                intent.putExtra("INTENT_WIFI", mWifiInfo);
                startActivity(intent);
            }
        });

        String hint1Text = BLMultiResourceFactory.text(R.string.common_device_congfig_connect_phone_to_device_tips1);
        String target2Text = BLMultiResourceFactory.text(R.string.common_device_hot_spot);

        // Splits the hint around the hotspot term to style that term alone. "Join the hotspot now"
        // becomes "Join the " + "hotspot" + " now". If the term ends the text, split drops the
        // trailing empty string and returns one part. If the term appears twice, it returns three
        // parts. In both of those cases the hint stays plain.
        if (hint1Text.contains(target2Text)) {
            String[] split = hint1Text.split(target2Text);
            if (split.length == 2) {
                BLSpanUtils spanUtils = new BLSpanUtils();
                spanUtils.append(split[0]).setForegroundColor(getResources().getColor(R.color.text_emphasis));
                spanUtils.append(target2Text).setBold().setForegroundColor(getResources().getColor(R.color.theme_normal));
                spanUtils.append(split[1]).setForegroundColor(getResources().getColor(R.color.text_emphasis));
                mTVHint1.setText(spanUtils.create());
            }
        }
    }

    private void showCancelDialog() {
        BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup), null)
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        toHomeActivity();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all polling and Wi-Fi state updates while the screen is hidden. onResume registers
        // the receiver again.
        mIsPaused = true;
        unregisterReceiver(this);
        stopTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsPaused = false;
        registerReceiver(this);
        // Later resumes use the quicker task with a dialog, so a return from settings gets checked
        // at once.
        if (!mIsFirstIn) {
            startCheck();
        } else {
            startTimer();
            mIsFirstIn = false;
        }
    }

    private void startCheck() {
        mShouldStopCheck = false;
        new ConnectApBySsidTask().execute();
    }

    private void startTimer() {
        // A cancelled Timer cannot be scheduled again, so any old one is cancelled and a new one
        // is built. The first check runs after 500 ms and then every 3000 ms on the timer's own
        // thread.
        if (mCheckNetworkTimer != null) {
            mCheckNetworkTimer.cancel();
        }
        mCheckNetworkTimer = new Timer();
        mCheckNetworkTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                BLLogUtils.w(TAG, "timer check");
                // gotoNextPage calls finish, so later ticks that fire before the timer is
                // cancelled skip navigation.
                if (checkSsid() == CONNECT_RESULT_SUCCEEDED && !isFinishing()) {
                    gotoNextPage();
                }
            }
        }, 500, 3000);
    }

    /**
     * Cancelling stops future runs. The object is left in place for startTimer to replace.
     */
    private void stopTimer() {
        if (mCheckNetworkTimer != null) {
            mCheckNetworkTimer.cancel();
        }
    }

    public void initWifiConnectReceiver() {
        mWifiConnectBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Only the most recent detailed state is kept, and checkSsid reads it.
                mWifiState = info.getDetailedState();
                BLLogUtils.i(TAG, "WifiConnectBroadcastReceiver--> state: " + mWifiState);
            }
        };
        mWifiConnectIntentFilter = new IntentFilter();
        mWifiConnectIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    }

    public void registerReceiver(Context context) {
        // onCreate builds the filter and receiver before the first onResume, so this guard only
        // matters if they were never built.
        if (mWifiConnectIntentFilter != null && mWifiConnectBroadcastReceiver != null) {
            context.registerReceiver(mWifiConnectBroadcastReceiver, mWifiConnectIntentFilter);
        }
    }

    public void unregisterReceiver(Context context) {
        // This call is paired with the registration in onResume.
        if (mWifiConnectBroadcastReceiver != null) {
            context.unregisterReceiver(mWifiConnectBroadcastReceiver);
        }
    }

    private boolean isApWifi(String ssid) {
        return ssid.startsWith(AP_PREFIX_NAME);
    }

    private void toHomeActivity() {
        // Sends the user to the home route and abandons setup.
        ARouter.getInstance().build("/common/home").navigation();
    }

    private class ConnectApBySsidTask extends AsyncTask<String, Void, Integer> {

        private long             startTime;

        /**
         * Built once per task when it is constructed on the main thread, so each startCheck gets
         * its own dialog.
         */
        private BLProgressDialog progressDialog = BLProgressDialog.createDialog(ApConfigConnectDevActivity.this, BLMultiResourceFactory.text(R.string.common_general_load_ing));

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressDialog != null) {
                progressDialog.show();
            }
            // Stops the timer so that it and the task do not poll at the same time.
            stopTimer();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            startTime = System.currentTimeMillis();
            // Poll until the phone is on the device's AP or the timeout runs out
            while ((System.currentTimeMillis() - startTime) < CONNECT_AP_WIFI_TIMEOUT && !mShouldStopCheck) {
                int result = checkSsid();
                // Any final result ends the loop early, and any other result keeps polling.
                if (result == CONNECT_RESULT_SUCCEEDED || result == 1) {
                    return result;
                }
                SystemClock.sleep(1000);
            }
            return CONNECT_RESULT_FAILED;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Marks the task as done. A later startCheck clears the flag before polling again.
            mShouldStopCheck = true;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (result == CONNECT_RESULT_SUCCEEDED && !isFinishing()) {
                gotoNextPage();
            } else if (!mIsPaused && !isFinishing()) {
                startTimer();
            }
        }
    }

    private static final int CONNECT_AP_WIFI_TIMEOUT = 1000 * 5;

    private void gotoNextPage() {
        // Pauses the SDK's probing while the next page starts, then restarts it.
        BLLet.Controller.stopProbe();
        Intent intent = new Intent();
        intent.setClass(ApConfigConnectDevActivity.this, FindDeviceAddActivity.class);
        intent.putExtra("INTENT_CONFIG_TYPE", 1);
        intent.putExtra("INTENT_WIFI", mWifiInfo);
        startActivity(intent);
        BLLet.Controller.startProbe();
        // Binds to Wi-Fi once the phone has joined the device's hotspot. finish then removes this
        // screen, so Back does not return to it.
        BoundParticularNetHelper.getInstance().bind2wifi(getApplication());
        finish();
    }

    // Connected only when the Wi-Fi is up, the SSID is the device's AP and the IP is in the AP's subnet
    private int checkSsid() {
        String localIp = BLNetworkUtils.localIp(this);
        String wifiSSid = BLNetworkUtils.wifiSSID(this);
        BLLogUtils.d(TAG, "wifiSSid=" + wifiSSid + ", state=" + mWifiState + ", ip=" + localIp);
        if (mWifiState == DetailedState.CONNECTED && isApWifi(wifiSSid) && localIp != null && localIp.startsWith(AP_IP_PREFIX)) {
            return CONNECT_RESULT_SUCCEEDED;
        } else {
            return CONNECT_RESULT_FAILED;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly. It asks the user whether to abandon setup, and leaving
        // goes to the home screen.
        showCancelDialog();
    }
}
