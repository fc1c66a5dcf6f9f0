/*
 * Guides the user through the checks needed before adding a device, then hands off to device
 * discovery. On create it picks an optional web help page by the current device category and reads
 * the Wi-Fi info passed in by the caller. Once the user ticks the confirmation box and taps next,
 * control runs a chain of checks: Wi-Fi connected, GPS provider on, location permission, then
 * Bluetooth permission. Only when all of them pass does it open FindDeviceAddActivity. A
 * connectivity receiver, registered in onResume and unregistered in onPause, resumes the chain
 * after the user agrees to turn Wi-Fi on here.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.CategoryUtil;
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;
import cn.com.broadlink.unify.libs.permission.BlCheckPermissionUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

/**
 * Reachable through ARouter by this path; callers are expected to pass a BLWifiInfo under
 * "INTENT_WIFI", which is forwarded unchanged to the next pages.
 */
@Route(path = "/product/guide1")
public class AddDeviceGuide1Activity extends BaseCordovaActivity {

    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_before_setup)
    private TextView      mTVTitle;
    @BLViewInject(id = R.id.tv_hint_title, textKey = R.string.common_device_before_setup_tip)
    private TextView      mTVHintTitle;
    @BLViewInject(id = R.id.tv_hint_1, textKey = R.string.common_device_before_setup1)
    private TextView      mTVHint1;
    @BLViewInject(id = R.id.tv_hint_2, textKey = R.string.common_device_before_setup2)
    private TextView      mTVHint2;
    @BLViewInject(id = R.id.tv_hint_3, textKey = R.string.common_device_before_setup3)
    private TextView      mTVHint3;
    @BLViewInject(id = R.id.tv_hint_4, textKey = R.string.common_device_before_setup4)
    private TextView      mTVHint4;
    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_device_congfig_get_started)
    private TextView      mBtnNext;
    @BLViewInject(id = R.id.txt_check, textKey = R.string.common_device_congfig_not_in_ap_mode_confirm)
    private TextView      mTxtCheck;
    @BLViewInject(id = R.id.img_check)
    private ImageView     mCheckImg;

    @BLViewInject(id = R.id.check_layout)
    private LinearLayout  mCheckLayout;
    /**
     * Holds the most recent Wi-Fi or location prompt so the connectivity receiver and onDestroy
     * can dismiss it; the cancel dialog and the permission dialogs are not stored here.
     */
    private BLAlertDialog mDialog;
    /**
     * Read from the launching intent and only passed on to the following activities; it is null
     * when the caller sent no extra.
     */
    private BLWifiInfo    mWifiInfo;
    /**
     * Set once the user agrees to enable Wi-Fi; only then does a later connectivity broadcast
     * continue the check chain automatically.
     */
    private boolean       mIsOpenWifi;
    /**
     * Guards against registering the receiver twice when onResume runs repeatedly, and against
     * unregistering one that is not registered.
     */
    private boolean       mIsRegister;
    private WifiStatusReceiver          mWifiBroadcastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the default left title views so the cancel button added in setListener is the
        // only one there.
        removeLeftAllViews();
        setContentView(R.layout.activity_add_device_guide1);
        initView();
        setListener();
    }

    private void initView() {
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        String url = null;
        // CATEGORY_TYPE is a shared static value set elsewhere; only these four categories produce
        // a help URL, and any other leaves url null.
        if (CategoryUtil.CATEGORY_TYPE.equals(DeviceCategoryType.AirConditioner)) {
            // 智能空调跳转h5添加指导页面
            String h5Url = OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.DEVICE_ADD_GUIDE_1");
            // The separator depends on whether the base URL already has a query: a base with no
            // query gets "?categoryid=…", while one already holding "?lang=en" gets
            // "&categoryid=…".
            url = h5Url + (h5Url.contains("?") ? "&" : "?") + "categoryid=00000000000000000000000000000138";
        } else if (CategoryUtil.CATEGORY_TYPE.equals(DeviceCategoryType.HEAT_PUMP)) {
            String h5Url = OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.DEVICE_ADD_GUIDE_1_heatpump");
            url = h5Url + (h5Url.contains("?") ? "&" : "?") + "categoryid=feaf357655e93c98101e721475a55e04";
        } else if (CategoryUtil.CATEGORY_TYPE.equals(DeviceCategoryType.MobileAirConditioner)) {
            // 智能空调跳转h5添加指导页面
            String h5Url = OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.DEVICE_ADD_GUIDE_1_MOBILE_MACHINE");
            url = h5Url + (h5Url.contains("?") ? "&" : "?") + "categoryid=00000000000000000000000000000138";
        } else if (CategoryUtil.CATEGORY_TYPE.equals(DeviceCategoryType.Dehumidifier)) {
            String h5Url = OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.DEVICE_ADD_GUIDE_1_DEHUMIDIFIER");
            url = h5Url + (h5Url.contains("?") ? "&" : "?") + "categoryid=00000000000000000000000000000138";
        }
        // isEmpty also covers null, so any category not matched above hides the web area entirely.
        if (TextUtils.isEmpty(url)) {
            mContentWebLayout.setVisibility(View.GONE);
        } else {
            loadUrl(url);
            mContentWebLayout.setVisibility(View.VISIBLE);
        }
        // Bottom padding of 105 dp, converted to pixels, is applied whether or not the web content
        // is shown.
        mContentWebLayout.setPadding(0, 0, 0, BLConvertUtils.dp2px(105));
        mWifiInfo = getIntent().getParcelableExtra("INTENT_WIFI");
    }

    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showCancelDialog();
            }
        });

        // The AP-config button opens the second guide page and then calls back() on this one.
        addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_apconfig), getResources().getColor(R.color.theme_normal), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toConfigGuide2Activity();
                back();
            }
        });

        mCheckLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The tag stores the checked state as a String. The first tap finds no tag,
                // parseBoolean(null) returns false, so checked becomes true and the next button is
                // enabled. A second tap reads "true" and disables it again.
                boolean checked = !Boolean.parseBoolean((String) v.getTag());
                v.setTag(String.valueOf(checked));
                mCheckImg.setImageResource(checked ? R.mipmap.icon_select_pre : R.mipmap.icon_select_nor);
                mBtnNext.setEnabled(checked);
            }
        });

        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Order of checks: Wi-Fi connected, then GPS on, then the permissions. Each
                // failure shows the matching prompt instead of going on.
                if (isWifiConnect()) {
                    if (isLocationEnable()) {
                        checkLocationPermiss();
                    } else {
                        showLocationSetDialog();
                    }
                } else {
                    // When Wi-Fi is still turning on, this tap does nothing. Without mIsOpenWifi
                    // set, the receiver will not continue the flow either, so the user has to tap
                    // again.
                    if (getWifiState() == WifiManager.WIFI_STATE_ENABLED || getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                        if (getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                            showWifiSetDialog();
                        }
                    } else {
                        // Any other state, including the UNKNOWN returned when no WifiManager is
                        // available, is treated as Wi-Fi being off.
                        showEnableWifiDialog();
                    }
                }
            }
        });
    }

    private void showCancelDialog() {
        // The continue button has no listener. Only leaving the setup navigates, and it goes to
        // the home route.
        BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup), null).setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button button) {
                toHomeActivity();
            }
        }).show();
    }

    private void showEnableWifiDialog() {
        // Declining falls back to the Wi-Fi settings prompt. Allowing sets mIsOpenWifi before
        // trying to switch Wi-Fi on, so the receiver can pick up the eventual connection.
        mDialog = BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_allowed_wlane_notice))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_congfig_not_allow), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        showWifiSetDialog();
                    }
                }).setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_allow), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        mIsOpenWifi = true;
                        boolean succ = enableWifi();
                        // setWifiEnabled can return false, or throw inside enableWifi. In either
                        // case the user is sent to the system Wi-Fi settings instead.
                        if (!succ) {
                            showWifiSetDialog();
                        }
                    }
                });
        mDialog.show();
    }

    private void showWifiSetDialog() {
        mDialog = BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_sure_homewifi_notice))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_connect), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        toWifiSettingPage();
                    }
                });
        mDialog.show();
    }

    private void showLocationSetDialog() {
        mDialog = BLAlertDialog.Builder(this).setTitle(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service)).setMessage(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service_gps)).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set), new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button button) {
                toLocationSettingPage();
            }
        });
        mDialog.show();
    }

    /**
     * Returns WIFI_STATE_UNKNOWN when the system service is not available, so callers still get a
     * comparable state.
     */
    private int getWifiState() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            return wifiManager.getWifiState();
        }
        return WifiManager.WIFI_STATE_UNKNOWN;
    }

    /**
     * Any exception is shown as a toast containing its text, and false is returned, so the caller
     * falls back to the settings prompt.
     */
    private boolean enableWifi() {
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                return wifiManager.setWifiEnabled(true);
            }
        } catch (Exception e) {
            BLToastUtils.show("enableWifi" + e);
        }
        return false;
    }

    /**
     * Checks only the Wi-Fi network type, so a device online through mobile data still counts as
     * not connected.
     */
    private boolean isWifiConnect() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo.isConnected();
    }

    /**
     * Only the GPS provider is checked; network-based location alone is reported as disabled.
     */
    private boolean isLocationEnable() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager != null) {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return false;
    }

    /**
     * First of the two permission steps. Success, whether already granted or granted now, moves on
     * to checkBlePermission. Denial offers a jump to this app's system details page.
     */
    private void checkLocationPermiss() {
        if (!BLAppPermissionUtils.isGranted("android.permission-group.LOCATION")) {
            BLAppPermissionUtils.permission("android.permission-group.LOCATION").callback(new BLAppPermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    checkBlePermission();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied,
                                     List<String> permissionsNoRequest) {
                    BLAlertDialog.Builder(AddDeviceGuide1Activity.this).setTitle(
                            BLMultiResourceFactory.text(R.string.common_general_permission_turn_on_location)).setMessage(
                            BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service_obtain_wifi)
                    ).setConfimButton(
                            BLMultiResourceFactory.text(R.string.common_general_button_goto_set),
                            new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button button) {
                                    // Opens this app's page in system settings, identified by the
                                    // "package:" URI, so the user can grant location there by
                                    // hand. NEW_TASK is set on the intent.
                                    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    localIntent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(localIntent);
                                }
                            }
                    ).setCacelButton(
                            BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                            new BLAlertDialog.OnBLDialogBtnListener() {
                                // Cancel deliberately does nothing, leaving the user on this page.
                                @Override
                                public void onClick(Button button) {
                                }
                            }
                    ).show();
                }
            }).request();
        } else {
            checkBlePermission();
        }
    }

    /**
     * Last check before discovery. Denial only shows a toast, so the user stays here and must tap
     * next again.
     */
    private void checkBlePermission() {
        if (!BlCheckPermissionUtil.isGrantBluetoothPermission()) {
            BLAppPermissionUtils.permission("custom.permission-group.BLE").callback(new BLAppPermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    toFindDevicePage();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied,
                    List<String> permissionsNoRequest) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_bt_no_permission));
                }
            }).request();
        } else {
            toFindDevicePage();
        }
    }

    private void toWifiSettingPage() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    private void toLocationSettingPage() {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }
    
    private void toFindDevicePage() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_WIFI", mWifiInfo);
        // Config type 0 is passed along with the Wi-Fi info. finish() removes this guide from the
        // back stack, so going back from discovery does not return here.
        intent.putExtra("INTENT_CONFIG_TYPE", 0);
        intent.setClass(this, FindDeviceAddActivity.class);
        startActivity(intent);
        finish();
    }

    private void toHomeActivity() {
        ARouter.getInstance().build("/common/home").navigation();
    }

    /**
     * Reacts to every connectivity broadcast, but acts only when Wi-Fi is connected. It always
     * dismisses the pending prompt, then repeats the location and permission steps only if the
     * user chose to enable Wi-Fi on this page.
     */
    private class WifiStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isWifiConnect()) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (mIsOpenWifi) {
                    if (isLocationEnable()) {
                        checkLocationPermiss();
                    } else {
                        showLocationSetDialog();
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the tracked prompt is dismissed here; the receiver is already unregistered by
        // onPause.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so the receiver is active only while this page is in the
        // foreground.
        unregisterBroadcastReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBroadcastReceiver();
    }

    /**
     * 注册广播
     */
    public void registerBroadcastReceiver() {
        if (!mIsRegister) {
            mIsRegister = true;
            // The receiver is recreated on every registration, because unregisterBroadcastReceiver
            // clears it to null.
            if (mWifiBroadcastReceiver == null) {
                mWifiBroadcastReceiver = new WifiStatusReceiver();
                // CONNECTIVITY_ACTION fires on network changes, which is how the page learns that
                // Wi-Fi connected after the user enabled it.
                final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(mWifiBroadcastReceiver, filter);
            }
        }
    }

    /**
     * Unlike toFindDevicePage, this does not call finish(); the caller decides what happens to
     * this page afterwards.
     */
    public void toConfigGuide2Activity() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_WIFI", mWifiInfo);
        intent.setClass(this, AddDeviceGuide2Activity.class);
        startActivity(intent);
    }

    /**
     * 反注册广播
     */
    public void unregisterBroadcastReceiver() {
        // Resets the flag even when the receiver is already null, so the next onResume registers a
        // new one.
        if (mIsRegister) {
            if (mWifiBroadcastReceiver != null) {
                unregisterReceiver(mWifiBroadcastReceiver);
                mWifiBroadcastReceiver = null;
            }
            mIsRegister = false;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key is routed through the same leave-setup confirmation as the cancel
        // button, rather than closing the page directly.
        showCancelDialog();
    }
}
