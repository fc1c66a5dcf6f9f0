/*
 * Finds a device's access point and joins it for AP configuration. Scans start through
 * BLWifiManager and are completed by a receiver that sets mIsWifiScanFinished and records
 * mWifiState. The scan tasks keep only results whose SSID, with quotes removed, starts with a
 * prefix from R.array.device_ap_prefixes. Scanning runs either as a one-shot AsyncTask with a 10
 * second watchdog or as a TimerTask, repeated every three seconds or run once. connectAp joins a
 * chosen result and polls until that SSID is reported connected. initWifiConnectReceiver must run
 * before registerReceiver for any of this to see broadcasts.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.com.broadlink.base.fastjson.BLJSON;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLWifiManager;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.view.IProductDeviceApMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ProductDeviceApPresenter extends IBasePresenter<IProductDeviceApMvpView> {

    /**
     * Wraps the system WifiManager taken from the application context in the constructor. All
     * scanning and connecting goes through it.
     */
    public BLWifiManager mBLWifiManager;

    public IntentFilter mWifiConnectIntentFilter;
    public BroadcastReceiver mWifiConnectBroadcastReceiver;
    /**
     * The receiver sets this on a scan results broadcast, and each scan task clears it before
     * starting. A task therefore only reacts to broadcasts that arrive after its own start.
     */
    public boolean mIsWifiScanFinished;

    /**
     * Non-null only while a scan timer exists. stopScanAPTimer cancels and clears it together with
     * mScanApListTimerTask.
     */
    public Timer mTimer;
    public ScanApListTimerTask mScanApListTimerTask;

    /**
     * Holds the last detailed state from a network state broadcast and stays null until one
     * arrives. ConectApTask treats only CONNECTED as a possible success.
     */
    public NetworkInfo.DetailedState mWifiState;

    public ProductDeviceApPresenter(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mBLWifiManager = new BLWifiManager(wm);
    }

    /**
     * Builds the receiver and its filter but does not register them. registerReceiver silently
     * does nothing until both are set.
     */
    public void initWifiConnectReceiver() {
        mWifiConnectBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter admits only these two actions, so each delivered intent takes one of
                // the two branches.
                if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                    mIsWifiScanFinished = true;
                } else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                    NetworkInfo info = intent
                            .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    mWifiState = info.getDetailedState();
                }
            }
        };
        mWifiConnectIntentFilter = new IntentFilter();
        mWifiConnectIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mWifiConnectIntentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
    }

    public void scanApList(final Context context) {
        final ScanApListTask apListTask = new ScanApListTask(context);
        apListTask.executeOnExecutor(Executors.newCachedThreadPool(), new Void[]{});

        // Reports an empty result if the scan does not finish within 10 seconds
        new Thread() {
            public void run() {
                try {
                    // get throws once 10000 ms pass without a result, and a failure inside the
                    // task also lands in the catch. In both cases the view receives null on the UI
                    // thread. The cast requires context to be an Activity.
                    apListTask.get(10000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isViewAttached()) {
                                BLLogUtils.d("ApConfig", "ScanApListTask timeout");
                                getMvpView().onDeviceAPScanResult(null);
                            }
                        }
                    });
                }
            }
        }.start();
    }

    public void registerReceiver(Context mReceiverContext) {
        if (mWifiConnectIntentFilter != null && mWifiConnectBroadcastReceiver != null) {
            mReceiverContext.registerReceiver(mWifiConnectBroadcastReceiver,
                    mWifiConnectIntentFilter);
        }
    }

    /**
     * Must be paired with registerReceiver on the same context. Android throws
     * IllegalArgumentException when unregistering a receiver that is not registered there.
     */
    public void unregisterReceiver(Context mReceiverContext) {
        if (mWifiConnectBroadcastReceiver != null) {
            mReceiverContext.unregisterReceiver(mWifiConnectBroadcastReceiver);
        }
    }

    public void connectAp(Context context, ScanResult mSelectScanResult) {
        BLLogUtils.d("ApConfig", "start connectAp");
        // Each call creates a new cached thread pool to run the task. The selected result is
        // passed as the task's only parameter.
        new ConectApTask(context).executeOnExecutor(Executors.newCachedThreadPool(), mSelectScanResult);

    }

    /**
     * Returns true when ssid starts with any prefix in the resource array. For example, with
     * prefix AP_, the name AP_1234 matches and MyHome does not. A null or empty ssid gives false.
     */
    private boolean isApWifi(Context context, String ssid) {
        boolean isApWifi = false;
        List<String> prefixes = Arrays.asList(context.getResources()
                .getStringArray(R.array.device_ap_prefixes));

        if (!TextUtils.isEmpty(ssid)) {
            for (String p : prefixes) {
                if (ssid.startsWith(p) || ssid.equals(p)) {
                    isApWifi = true;
                    break;
                }
            }
        }
        return isApWifi;
    }

    /**
     * Removes one pair of surrounding double quotes, so "Home" becomes Home. Empty, unquoted or
     * half-quoted input comes back unchanged.
     */
    private String dealSSid(String ssid) {
        if (!TextUtils.isEmpty(ssid) && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Runs the timer task at once and then every 3000 ms. It does nothing while a timer already
     * exists, so repeated calls never stack timers.
     */
    public void scanAPListWithTime(Context mContext) {
        if (mTimer == null) {
            mTimer = new Timer();
            if (mScanApListTimerTask == null) {
                mScanApListTimerTask = new ScanApListTimerTask(mContext);
            }
            mTimer.schedule(mScanApListTimerTask, 0,
                    3000);
        }
    }

    /**
     * stopScanAPTimer nulls both fields first, so a fresh Timer and task are always created here
     * and run once, without delay.
     */
    public void scanAPListOnce(Context mContext) {
        stopScanAPTimer();
        if (mTimer == null) {
            mTimer = new Timer();
            if (mScanApListTimerTask == null) {
                mScanApListTimerTask = new ScanApListTimerTask(mContext);
            }
            mTimer.schedule(mScanApListTimerTask, 0);
        }
    }

    public void stopScanAPTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mScanApListTimerTask != null) {
            mScanApListTimerTask.cancel();
            mScanApListTimerTask = null;
        }
    }

    /**
     * One scan pass run on the Timer thread. It enables Wi-Fi if needed, starts a scan and filters
     * the results once the broadcast arrives. If the broadcast does not come within the window,
     * the view gets an empty list. If the scan could not start, the timer is stopped and the view
     * is told of the error instead.
     */
    public class ScanApListTimerTask extends TimerTask {

        public Context mContext;
        public long startTime;

        public ScanApListTimerTask(Context context) {
            mContext = context;
        }

        @Override
        public void run() {
            if (isViewAttached()) {
                getMvpView().showProgressBar();
            }
            boolean mStartScan;
            List<ScanResult> scanResultList = new ArrayList<ScanResult>();
            mIsWifiScanFinished = false;
            startTime = System.currentTimeMillis();
            if (!mBLWifiManager.wifiManager().isWifiEnabled()) {
                mBLWifiManager.wifiManager().setWifiEnabled(true);
            }
            // The assignment records whether the scan started. That value later chooses between
            // the result callback and the error callback.
            if (mStartScan = mBLWifiManager.startStan()) {
                // Waits at most 3 seconds for the scan results broadcast
                do {
                    if (mIsWifiScanFinished) {
                        List<ScanResult> scanResults = mBLWifiManager.wifiManager()
                                .getScanResults();
                        for (ScanResult result : scanResults) {
                            if (isApWifi(mContext, dealSSid(result.SSID))) {
                                scanResultList.add(result);
                            }
                        }
                        break;
                    }
                } while (System.currentTimeMillis() - startTime < 3000);
            }
            if (isViewAttached()) {
                getMvpView().hideProgressBar();
                if (mStartScan) {
                    getMvpView().onDeviceAPScanResult(scanResultList);
                } else {
                    stopScanAPTimer();
                    getMvpView().onStartScanWifiError();
                }
            }

        }
    }

    /**
     * One-shot scan on an AsyncTask. The progress dialog is fetched from the view in the
     * constructor, so the dialog shows only if the task is built while the view is attached.
     */
    public class ScanApListTask extends AsyncTask<Void, Void, List<ScanResult>> {
        public BLProgressDialog progressDialog;
        public Context mContext;

        public boolean mStartScan = true;

        public ScanApListTask(Context context) {
            this.progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;
            mContext = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (this.progressDialog != null) {
                this.progressDialog.show();
            }
        }

        @Override
        public List<ScanResult> doInBackground(Void... params) {
            List<ScanResult> scanResultList = new ArrayList<ScanResult>();
            mIsWifiScanFinished = false;
            if (!mBLWifiManager.wifiManager().isWifiEnabled()) {
                mBLWifiManager.wifiManager().setWifiEnabled(true);
            }
            // Unlike the timer task, this loop checks the flag once a second with no deadline of
            // its own. The 10 second watchdog in scanApList is what reports null to the view if it
            // runs longer.
            if (mStartScan = mBLWifiManager.startStan()) {
                do {
                    if (mIsWifiScanFinished) {
                        List<ScanResult> scanResults = mBLWifiManager.wifiManager()
                                .getScanResults();
                        BLLogUtils.d("ApConfig", "getScanResults: " + (scanResults == null ? "null" : scanResults.size()));
                        for (ScanResult result : scanResults) {
                            if (isApWifi(mContext, dealSSid(result.SSID))) {
                                scanResultList.add(result);
                            }
                        }
                        break;
                    } else {
                        SystemClock.sleep(1000);
                    }
                } while (true);
            } else {
                // Returning null with mStartScan false makes onPostExecute report a scan start
                // error instead of a result.
                return null;
            }
            return scanResultList;
        }

        @Override
        public void onPostExecute(List<ScanResult> scanResults) {
            super.onPostExecute(scanResults);
            BLLogUtils.d("ApConfig", "Special Ap: " + (scanResults == null ? "null" : BLJSON.toJSONString(scanResults)));
            BLLogUtils.d("ApConfig", "mStartScan: " + mStartScan);
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            if (isViewAttached()) {
                if (mStartScan) {
                    getMvpView().onDeviceAPScanResult(scanResults);
                } else {
                    getMvpView().onStartScanWifiError();
                }
            }
        }
    }

    /**
     * Joins the chosen AP on a background thread. It reports true only once the phone is connected
     * to that exact SSID within the time limit.
     */
    public class ConectApTask extends AsyncTask<ScanResult, Void, Boolean> {
        /**
         * Limits are in milliseconds: 20 seconds normally, or 80 seconds for the one brand matched
         * case-insensitively in doInBackground.
         */
        public static final int CONNECT_AP_WIFI_TIMEOUT = 20 * 1000;
        public static final int CONNECT_AP_WIFI_TIMEOUT_OPPO = 80 * 1000;
        public BLProgressDialog progressDialog;
        public Context context;
        public long startTime;

        public ConectApTask(Context context) {
            progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (progressDialog != null) {
                progressDialog.show();
            }
        }

        @Override
        public Boolean doInBackground(ScanResult... params) {
            // Timing starts before connectWIFI, so time spent inside that call counts against the
            // limit.
            startTime = System.currentTimeMillis();
            boolean result = false;
            ScanResult mSelectScanResult = params[0];

            int timeOut = CONNECT_AP_WIFI_TIMEOUT;
            BLLogUtils.d("ApConfig", "connectWIFI start: " + Build.BRAND.toLowerCase());
            if ("oppo".equals(Build.BRAND.toLowerCase())) {
                timeOut = CONNECT_AP_WIFI_TIMEOUT_OPPO;
            }
            result = mBLWifiManager.connectWIFI(mSelectScanResult);
            BLLogUtils.d("ApConfig", "connectWIFI result: " + result);
            if (result) {
                // result is reset so that the poll below decides success, not connectWIFI's return
                // value. A false from connectWIFI skips the polling and returns false at once.
                result = false;
                String ssid = "";
                // Polls until connected to the selected device AP or the timeout elapses
                do {
                    ssid = BLNetworkUtils.wifiSSID(context);
                    BLLogUtils.d("ApConfig", String.format(Locale.ENGLISH, "checkConnect: ssid[%s], isConnect[%s], scanSsid[%s]", ssid, mWifiState == NetworkInfo.DetailedState.CONNECTED, dealSSid(mSelectScanResult.SSID)));
                    // Success needs three things: a CONNECTED state from the receiver, an SSID
                    // with a known AP prefix, and a match with the selected result's unquoted
                    // SSID. mWifiState comes only from broadcasts, so the receiver must be
                    // registered for this check to ever pass.
                    if (mWifiState == NetworkInfo.DetailedState.CONNECTED) {
                        if (isApWifi(context, ssid)
                                && ssid
                                .equals(dealSSid(mSelectScanResult.SSID))) {
                            result = true;
                            break;
                        }
                    }
                    // Polls every 500 ms. With the 20 second limit that allows at most about 40
                    // checks; with 80 seconds, about 160.
                    SystemClock.sleep(500);
                } while (System.currentTimeMillis() - startTime < timeOut);
            }
            return result;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (isViewAttached()) {
                getMvpView().onDeviceAPConnectResult(result);
            }
        }
    }
}
