/*
 * Shows a hint screen for a phone on a 5 GHz Wi-Fi network, using the BLWifiInfo passed in the
 * "INTENT_WIFI" extra to fill in the SSID. The back button only calls back(). The next button runs
 * a chain of checks in order: Wi-Fi connected, GPS location provider on, location permission,
 * Bluetooth permission. Each failed step shows a dialog or toast that points to the matching
 * system setting. Only when every step passes does it open FindDeviceAddActivity with the same
 * Wi-Fi info and call back().
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;
import cn.com.broadlink.unify.libs.permission.BlCheckPermissionUtil;

import java.util.List;

public class Wifi5GHintActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_congfig_wifi_connect_5g_phone)
    private TextView  mTVTitle;
    @BLViewInject(id = R.id.tv_hint_1, textKey = R.string.common_device_congfig_wifi_connect_5g_phone_fail)
    private TextView  mTVHint1;
    @BLViewInject(id = R.id.tv_hint_2, textKey = R.string.common_device_congfig_wifi_connect_tips_phone)
    private TextView  mTVHint2;
    @BLViewInject(id = R.id.tv_hint_3, textKey = R.string.common_device_congfig_wifi_connect_tips_phone_tip1)
    private TextView  mTVHint3;
    @BLViewInject(id = R.id.tv_hint_4, textKey = R.string.common_device_congfig_wifi_connect_tips_phone_tip2)
    private TextView  mTVHint4;
    @BLViewInject(id = R.id.tv_hint_5, textKey = R.string.common_device_congfig_wifi_connect_tips_phone_tip3)
    private TextView  mTVHint5;
    @BLViewInject(id = R.id.tv_hint_6, textKey = R.string.common_device_congfig_wifi_connect_5g_phone_reselect_ifo)
    private TextView  mTVHint6;
    @BLViewInject(id = R.id.tv_hint_7, textKey = R.string.common_device_congfig_wifi_connect_5g_phone_connect_ifo)
    private TextView  mTVHint7;
    @BLViewInject(id = R.id.btn_back, textKey = R.string.common_device_congfig_wifi_connect_5g_phone_reselect)
    private TextView  mTVBack;
    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_device_congfig_wifi_connect_5g_phone_connect)
    private TextView  mTVNext;

    /**
     * Set once in onCreate and read by initView and toConfigDeviceActivity. The launching intent
     * must supply it, because initView calls getSsid on it without a null check.
     */
    private BLWifiInfo mWifiInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_5g_hint);

        // Read before initView, since initView formats the SSID into two hint texts.
        mWifiInfo = getIntent().getParcelableExtra("INTENT_WIFI");

        initView();
        setListener();
    }

    private void initView() {
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        setBackBlackVisible();


        // The SSID is passed as both format arguments of the string, so each of its two
        // placeholders gets the same network name.
        mTVHint1.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_wifi_connect_5g_phone_fail, mWifiInfo.getSsid(), mWifiInfo.getSsid()));
        mTVHint7.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_wifi_connect_5g_phone_connect_ifo, mWifiInfo.getSsid(), mWifiInfo.getSsid()));
    }

    private void setListener() {

        mTVBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                back();
            }
        });

        mTVNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Order of checks: a connected Wi-Fi leads to the location checks. Without a
                // connection, the Wi-Fi radio state picks the dialog.
                if (isWifiConnect()) {
                    if (isLocationEnable()) {
                        checkLocationPermiss();
                    } else {
                        showLocationSetDialog();
                    }
                } else {
                    // ENABLED shows the "connect to home Wi-Fi" dialog. ENABLING enters the outer
                    // branch but fails the inner check, so nothing is shown while the radio turns
                    // on. Any other state, including the UNKNOWN fallback from getWifiState, asks
                    // to enable Wi-Fi.
                    if (getWifiState() == WifiManager.WIFI_STATE_ENABLED || getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                        if (getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                            showWifiSetDialog();
                        }
                    } else {
                        showEnableWifiDialog();
                    }
                }
            }
        });

    }

    /**
     * Location permission is checked before Bluetooth permission, so a grant here moves straight
     * on to checkBlePermission. A denial stops the chain and offers this app's settings page.
     */
    private void checkLocationPermiss() {
        if (!BLAppPermissionUtils.isGranted("android.permission-group.LOCATION")) {
            BLAppPermissionUtils.permission("android.permission-group.LOCATION")
                    .callback(new BLAppPermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            checkBlePermission();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied, List<String> permissionNames) {
                            BLAlertDialog.Builder(Wifi5GHintActivity.this).setTitle(BLMultiResourceFactory.text(R.string.common_general_permission_turn_on_location)).setMessage(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service_obtain_wifi)).setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set), new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button b) {
                                    // Opens the system details page for this app's own package,
                                    // where the user can grant the permission by hand. NEW_TASK
                                    // starts it as a separate task.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                }
                            }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button b) {
                                    // Cancel takes no further action, so the user stays on this
                                    // screen.
                                    return;
                                }
                            }).show();
                        }
                    })
                    .request();
        } else {
            checkBlePermission();
        }
    }

    /**
     * The last gate before configuration. Whether Bluetooth is granted already or granted now, the
     * flow goes on to toConfigDeviceActivity. A denial only shows a toast and leaves the user
     * here.
     */
    private void checkBlePermission() {
        boolean hasBLEPermission = BlCheckPermissionUtil.isGrantBluetoothPermission();
        if (!hasBLEPermission) {
            BLAppPermissionUtils.permission("custom.permission-group.BLE")
                    .callback(new BLAppPermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            toConfigDeviceActivity(mWifiInfo);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied, List<String> permissionNames) {
                            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_bt_no_permission));
                        }
                    })
                    .request();
        } else {
            toConfigDeviceActivity(mWifiInfo);
        }
    }

    /**
     * Forwards the same Wi-Fi info with config type 0 to FindDeviceAddActivity. It then calls
     * back(), the same call the back button uses.
     */
    private void toConfigDeviceActivity(BLWifiInfo wifiInfo) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_WIFI", wifiInfo);
        intent.putExtra("INTENT_CONFIG_TYPE", 0);
        intent.setClass(this, FindDeviceAddActivity.class);
        startActivity(intent);
        back();
    }

    /**
     * Only the GPS provider counts. If only network-based location is on, this returns false and
     * the location settings dialog is shown. A missing LocationManager also counts as disabled.
     */
    private boolean isLocationEnable() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Checks the Wi-Fi network type only, so a mobile data connection alone makes this false.
     */
    private boolean isWifiConnect() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
    }

    /**
     * Returns false when no WifiManager is available or when the system refuses the change. The
     * caller then falls back to the settings dialog.
     */
    private boolean enableWifi() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            return wifiManager.setWifiEnabled(true);
        }
        return false;
    }

    /**
     * Uses the application context's WifiManager. It returns WIFI_STATE_UNKNOWN when no manager is
     * available, which sends the next button to showEnableWifiDialog.
     */
    private int getWifiState() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            return wifiManager.getWifiState();
        }
        return WifiManager.WIFI_STATE_UNKNOWN;
    }

    /**
     * Both buttons can end at showWifiSetDialog. "Not allow" always goes there. "Allow" goes there
     * only when enableWifi returns false. If enabling succeeds, no dialog follows and the user
     * presses next again.
     */
    private void showEnableWifiDialog() {
        BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_allowed_wlane_notice)).setCacelButton(BLMultiResourceFactory.text(R.string.common_device_congfig_not_allow), new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button b) {
                showWifiSetDialog();
            }
        }).setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_allow), new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button b) {
                // A true result only means the request was accepted. The radio may still be
                // ENABLING on the next tap, which shows no dialog.
                if (!enableWifi()) {
                    showWifiSetDialog();
                }
            }
        }).show();
    }

    /**
     * Confirm opens the system Wi-Fi settings. Cancel has no listener, so it only closes the
     * dialog.
     */
    private void showWifiSetDialog() {
        BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_sure_homewifi_notice))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_connect), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button b) {
                        toWifiSettingPage();
                    }
                })
                .show();
    }

    /**
     * Shown when the GPS provider is off. Confirm leads to the system location settings. On
     * return, the user must press next again to re-run the checks.
     */
    private void showLocationSetDialog() {
        BLAlertDialog.Builder(this).setTitle(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service))
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service_gps))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button b) {
                        toLocationSettingPage();
                    }
                }).show();
    }

    /**
     * Opens the system location source settings page. The result is not watched, so the checks
     * only run again on the next tap.
     */
    private void toLocationSettingPage() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    /**
     * Opens the system Wi-Fi settings list, where the user picks a network by hand.
     */
    private void toWifiSettingPage() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }
}
