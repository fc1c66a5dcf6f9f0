/*
 * Guides the user through setting up a device for the current category: it shows a
 * category-specific web guide, then on each next tap walks a chain of checks before leaving for
 * the device-finding screen. The chain runs Wi-Fi connected, GPS location on, location permission,
 * then Bluetooth permission on the BLE route, with dialogs offering the matching system settings
 * page whenever a step fails. A connectivity receiver, registered in onResume and removed in
 * onPause, resumes the chain once Wi-Fi connects after the user has agreed to turn it on.
 * mHpBleFlag picks the BLE or AP route at the end, and mDialog holds the latest Wi-Fi or location
 * dialog so it can be dismissed.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.Manifest;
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
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

@Route(path = "/product/guide2")
public class AddDeviceGuide2Activity extends BaseCordovaActivity {

    /**
     * Request code used when the location settings screen is opened from the dialog in
     * requestDeviceApList.
     */
    private static final int RQ_GPS = 0x598;

    @BLViewInject(id = R.id.txt_title, textKey = R.string.common_device_congfig_ap_setup)
    private TextView      mTxtTitle;

    @BLViewInject(id = R.id.txt_tip, textKey = R.string.common_device_congfig_ap_setup_tips1)
    private TextView      mTxtTip;

    @BLViewInject(id = R.id.txt_tip_two, textKey = R.string.common_device_congfig_ap_setup_tips2)
    private TextView      mTxtTipTwo;

    @BLViewInject(id = R.id.txt_check, textKey = R.string.common_device_congfig_not_in_ap_mode_confirm)
    private TextView      mTxtCheck;

    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_device_congfig_get_started)
    private TextView      mBtnNext;

    @BLViewInject(id = R.id.check_layout)
    private LinearLayout  mCheckLayout;

    @BLViewInject(id = R.id.img_check)
    private ImageView     mCheckImg;

    /**
     * Holds whichever Wi-Fi or location dialog was shown last, so the receiver and onDestroy can
     * dismiss it; the leave-setup and permission dialogs are not stored here.
     */
    private BLAlertDialog mDialog;

    /**
     * True selects the BLE route (config type 4) instead of AP (type 1); only the heat pump header
     * button changes it, so other categories keep false.
     */
    private boolean       mHpBleFlag;

    /**
     * Set when the user agrees to turn Wi-Fi on; the receiver continues the check chain only once
     * this is true, and nothing shown resets it.
     */
    private boolean       mIsOpenWifi;

    private void initView() {
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));

        // Stays null when the category matches none of the four branches, which hides the web
        // guide below.
        String onlineH5 = null;
        if (CategoryUtil.CATEGORY_TYPE.equals(DeviceCategoryType.AirConditioner)) {
            onlineH5 = OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.DEVICE_ADD_GUIDE_2");
            // Appends the category id with '&' if the URL already has a query and '?' otherwise,
            // e.g. 'page' becomes 'page?categoryid=…' while 'page?a=1' becomes
            // 'page?a=1&categoryid=…'.
            onlineH5 = onlineH5 + (onlineH5.contains("?") ? "&" : "?") + "categoryid=00000000000000000000000000000138";
        } else if (CategoryUtil.CATEGORY_TYPE.equals(DeviceCategoryType.HEAT_PUMP)) {
            onlineH5 = OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.DEVICE_ADD_GUIDE_2_heatpump");
            onlineH5 = onlineH5 + (onlineH5.contains("?") ? "&" : "?") + "categoryid=feaf357655e93c98101e721475a55e04";
        } else if (CategoryUtil.CATEGORY_TYPE.equals(DeviceCategoryType.MobileAirConditioner)) {
            onlineH5 = OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.DEVICE_ADD_GUIDE_2_MOBILE_MACHINE");
            onlineH5 = onlineH5 + (onlineH5.contains("?") ? "&" : "?") + "categoryid=00000000000000000000000000000138";
        } else if (CategoryUtil.CATEGORY_TYPE.equals(DeviceCategoryType.Dehumidifier)) {
            onlineH5 = OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.DEVICE_ADD_GUIDE_2_DEHUMIDIFIER");
            onlineH5 = onlineH5 + (onlineH5.contains("?") ? "&" : "?") + "categoryid=00000000000000000000000000000138";
        }
        if (TextUtils.isEmpty(onlineH5)) {
            mContentWebLayout.setVisibility(View.GONE);
        } else {
            loadUrl(onlineH5);
            mContentWebLayout.setVisibility(View.VISIBLE);
        }
        // Reserves 105 dp at the bottom of the web area, converted to pixels for the screen
        // density.
        mContentWebLayout.setPadding(0, 0, 0, BLConvertUtils.dp2px(105.0F));

        // The Wi-Fi info from the caller is kept only to be forwarded unchanged to the next screen
        // in toFindDevicePage.
        mWifiInfo = getIntent().getParcelableExtra("INTENT_WIFI");

    }

    private void setListener() {

        // Cancel opens the leave-setup confirmation rather than closing the screen directly.
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), this.getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
            @Override
            public void doOnClick(final View view) {
                invokeCancelDialog(AddDeviceGuide2Activity.this);
            }
        });

        // Heat pumps get a header button to switch between BLE and AP setup; its label names the
        // mode a tap will switch to.
        if (CategoryUtil.CATEGORY_TYPE.equals(DeviceCategoryType.HEAT_PUMP)) {
            final String bleConfigStr = BLMultiResourceFactory.text(R.string.common_general_button_BLEConfig);
            final String apConfigStr = BLMultiResourceFactory.text(R.string.common_general_button_apconfig);
            addRightBtn(bleConfigStr, this.getResources().getColor(R.color.theme_normal), new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    // Only Button views are handled, and the current label alone decides the mode,
                    // so no separate state is read.
                    if (view instanceof Button) {
                        Button btn = (Button) view;
                        String text = (String) btn.getText();
                        // A label showing BLE config means the AP route is active, so the tap
                        // turns BLE on and relabels the button to offer AP; the opposite tap
                        // reverts both.
                        if (text.equals(bleConfigStr)) {
                            btn.setText(apConfigStr);
                            setHpBleFlag(AddDeviceGuide2Activity.this, true);
                        } else {
                            btn.setText(bleConfigStr);
                            setHpBleFlag(AddDeviceGuide2Activity.this, false);
                        }
                    }
                }
            });
        }

        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(final View view) {
                // Only a connected Wi-Fi lets the chain go on to the location checks; otherwise
                // the dialog shown depends on the radio state.
                if (invokeIsWifiConnect(AddDeviceGuide2Activity.this)) {
                    if (invokeIsLocationEnable(AddDeviceGuide2Activity.this)) {
                        invokeCheckLocationPermission(AddDeviceGuide2Activity.this);
                    } else {
                        invokeLocationSetDialog(AddDeviceGuide2Activity.this);
                    }
                } else {
                    // While the radio is still enabling, neither inner branch runs and the tap
                    // shows no dialog.
                    if (invokeGetWifiState(AddDeviceGuide2Activity.this) == WifiManager.WIFI_STATE_ENABLED || invokeGetWifiState(AddDeviceGuide2Activity.this) == WifiManager.WIFI_STATE_ENABLING) {
                        if (invokeGetWifiState(AddDeviceGuide2Activity.this) == WifiManager.WIFI_STATE_ENABLED) {
                            // 已打开未连接
                            invokeWifiSetDialog(AddDeviceGuide2Activity.this);
                        }
                    } else {
                        // 未打开
                        invokeEnableWifiDialog(AddDeviceGuide2Activity.this);
                    }
                }
            }
        });

        mCheckLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // The tag holds the checked state as a string; an unset tag parses as false, so
                // the first tap checks the box.
                boolean checked = Boolean.parseBoolean((String) view.getTag());
                checked = !checked;
                view.setTag(String.valueOf(checked));
                invokeGetCheckImg(AddDeviceGuide2Activity.this).setImageResource(checked ? R.mipmap.icon_select_pre : R.mipmap.icon_select_nor);
                // The next button is enabled only while the confirmation is checked.
                invokeGetBtnNext(AddDeviceGuide2Activity.this).setEnabled(checked);
            }
        });

    }

    /**
     * Returns WIFI_STATE_UNKNOWN when no WifiManager is available, which the next-button handler
     * treats the same as Wi-Fi off.
     */
    private int getWifiState() {
        WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            return wifiManager.getWifiState();
        }
        return WifiManager.WIFI_STATE_UNKNOWN;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_guide2);
        removeLeftAllViews();

        // Both run after setContentView so the layout's views exist when they are configured.
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the dialog kept in mDialog is dismissed here, so an open Wi-Fi or location dialog
        // does not outlive the activity.
        if (invokeGetDialog(AddDeviceGuide2Activity.this) != null) {
            invokeGetDialog(AddDeviceGuide2Activity.this).dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // No call to super, so the back key asks for confirmation instead of closing the screen.
        invokeCancelDialog(AddDeviceGuide2Activity.this);
    }

    private void showCancelDialog() {
        // Continue has no listener and just closes the dialog; leave goes to the home screen.
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup), null)
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        invokeToHomeActivity(AddDeviceGuide2Activity.this);
                    }
                })
                .show();
    }

    private void showWifiSetDialog() {
        // Asks the user to join the home Wi-Fi and offers the system Wi-Fi settings; the receiver
        // dismisses it once a connection appears.
        mDialog = BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_sure_homewifi_notice))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_connect), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        invokeToWifiSettingPage(AddDeviceGuide2Activity.this);
                    }
                });
        mDialog.show();
    }

    private void showEnableWifiDialog() {
        // Declining falls back to the Wi-Fi settings dialog, which replaces this one in mDialog.
        mDialog = BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_allowed_wlane_notice))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_congfig_not_allow), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        invokeWifiSetDialog(AddDeviceGuide2Activity.this);
                    }
                })
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_allow), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        // The flag is set before the request so the receiver resumes the chain
                        // when the connection arrives.
                        setOpenWifiFlag(AddDeviceGuide2Activity.this);
                        // A false return means the request did not go through, so the user is sent
                        // to the Wi-Fi settings dialog instead.
                        if (!invokeEnableWifi(AddDeviceGuide2Activity.this)) {
                            invokeWifiSetDialog(AddDeviceGuide2Activity.this);
                        }
                    }
                });
        mDialog.show();
    }

    private void showLocationSetDialog() {
        // Shown when Wi-Fi is connected but GPS is off; this one opens the settings page without a
        // request code, unlike the dialog in requestDeviceApList.
        mDialog = BLAlertDialog.Builder(this)
                .setTitle(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service))
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service_gps))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        invokeToLocationSettingPage(AddDeviceGuide2Activity.this);
                    }
                });
        mDialog.show();
    }

    private void toWifiSettingPage() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    private void toLocationSettingPage() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    /**
     * Registration state is tracked so the onResume and onPause calls stay paired and the receiver
     * is not registered twice.
     */
    private WifiStatusReceiver mWifiBroadcastReceiver;
    private boolean            mIsRegister;

    public void registerBroadcastReceiver() {
        if (!mIsRegister) {
            mIsRegister = true;
            if (mWifiBroadcastReceiver == null) {
                mWifiBroadcastReceiver = new WifiStatusReceiver();
                // Listens for connectivity changes, which include Wi-Fi connecting or
                // disconnecting.
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(mWifiBroadcastReceiver, filter);
            }
        }
    }

    public void unregisterBroadcastReceiver() {
        if (mIsRegister) {
            if (mWifiBroadcastReceiver != null) {
                unregisterReceiver(mWifiBroadcastReceiver);
                // Dropping the reference lets the next registerBroadcastReceiver build and
                // register a fresh receiver.
                mWifiBroadcastReceiver = null;
            }
            mIsRegister = false;
        }
    }

    /**
     * Resumes the setup chain when Wi-Fi connects: the pending dialog is closed and, if the user
     * had agreed to turn Wi-Fi on, the same location checks run as on a next tap.
     */
    public class WifiStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (invokeIsWifiConnect(AddDeviceGuide2Activity.this)) {
                if (invokeGetDialog(AddDeviceGuide2Activity.this) != null) {
                    invokeGetDialog(AddDeviceGuide2Activity.this).dismiss();
                }
                // On this path, once location is on, it goes on to the permission checks.
                if (isOpenWifi(AddDeviceGuide2Activity.this)) {
                    if (invokeIsLocationEnable(AddDeviceGuide2Activity.this)) {
                        invokeCheckLocationPermission(AddDeviceGuide2Activity.this);
                    } else {
                        invokeLocationSetDialog(AddDeviceGuide2Activity.this);
                    }
                }
            }
        }

    }

    /**
     * Reports whether the Wi-Fi network, not mobile data, is connected, using the Wi-Fi
     * NetworkInfo from ConnectivityManager.
     */
    private boolean isWifiConnect() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo.isConnected();
    }

    private BLWifiInfo mWifiInfo;

    /**
     * Returns false when no WifiManager exists or the platform rejects the request; true only
     * means enabling was started, not that a network is joined.
     */
    private boolean enableWifi() {
        boolean willOpenWifi = false;
        WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            willOpenWifi = wifiManager.setWifiEnabled(true);
        }
        return willOpenWifi;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver lives only between onResume and onPause, so it does not act while another
        // screen, such as system settings, is in front.
        unregisterBroadcastReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBroadcastReceiver();
    }

    /**
     * Ends the guide: the BLE route goes to FindDeviceAddActivity with config type 4, the AP route
     * to ApConnectWifiActivity with type 1, both carrying the incoming Wi-Fi info.
     */
    private void toFindDevicePage() {
        Intent intent = new Intent();
        if (mHpBleFlag) {
            intent.putExtra("INTENT_WIFI", mWifiInfo);
            intent.putExtra("INTENT_CONFIG_TYPE", 4);
            intent.setClass(AddDeviceGuide2Activity.this, FindDeviceAddActivity.class);
            startActivity(intent);
        } else {
            intent.putExtra("INTENT_WIFI", mWifiInfo);
            intent.putExtra("INTENT_CONFIG_TYPE", 1);
            intent.setClass(AddDeviceGuide2Activity.this, ApConnectWifiActivity.class);
            startActivity(intent);
        }
        // Finishing removes this guide from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    private void toHomeActivity() {
        ARouter.getInstance().build("/common/home").navigation();
        back();
    }

    /**
     * Only the GPS provider counts, so a device with just network location enabled reports false
     * and gets the location dialog.
     */
    private boolean isLocationEnable() {
        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        if (locationManager != null) {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return false;
    }

    /**
     * Rechecks GPS because it may have changed since the next tap; on the AP route this is the
     * last step before toFindDevicePage.
     */
    private void requestDeviceApList() {
        if (isLocationEnable()) {
            toFindDevicePage();
        } else {
            BLAlertDialog.Builder(this)
                    .setTitle(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service))
                    .setMessage(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service_gps))
                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set), new BLAlertDialog.OnBLDialogBtnListener() {
                        @Override
                        public void onClick(Button btn) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, RQ_GPS);
                        }
                    }).show();
        }
    }

    /**
     * Location permission gates both routes: once granted, whether just now or earlier, the BLE
     * route continues to checkBlePermission and the AP route to requestDeviceApList.
     */
    private void checkLocationPermiss() {

        if (!BLAppPermissionUtils.isGranted(Manifest.permission_group.LOCATION)) {
            BLAppPermissionUtils.permission(Manifest.permission_group.LOCATION)
                    .callback(new BLAppPermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> granted) {
                            if (invokeIsHpBleFlag(AddDeviceGuide2Activity.this)) {
                                invokeCheckBlePermission(AddDeviceGuide2Activity.this);
                            } else {
                                invokeRequestDeviceApList(AddDeviceGuide2Activity.this);
                            }

                        }

                        @Override
                        public void onDenied(List<String> granted, List<String> normal, List<String> forever) {
                            // On denial the user can open this app's details page in system
                            // settings to grant location by hand; nothing else continues the
                            // chain.
                            BLAlertDialog.Builder(AddDeviceGuide2Activity.this)
                                    .setTitle(BLMultiResourceFactory.text(R.string.common_general_permission_turn_on_location))
                                    .setMessage(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service_obtain_wifi))
                                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set), new BLAlertDialog.OnBLDialogBtnListener() {
                                        @Override
                                        public void onClick(Button btn) {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // The package URI makes the settings screen open on
                                            // this app's own page.
                                            intent.setData(Uri.parse("package:" + getPackageName()));
                                            startActivity(intent);
                                        }
                                    })
                                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel), null).show();
                        }
                    }).request();
        } else {
            if (mHpBleFlag) {
                checkBlePermission();
            } else {
                requestDeviceApList();
            }
        }
    }

    /**
     * Bluetooth permission is checked only on the BLE route; denial leaves the user on this screen
     * with a toast.
     */
    private void checkBlePermission() {
        if (!BlCheckPermissionUtil.isGrantBluetoothPermission()) {
            BLAppPermissionUtils.permission("custom.permission-group.BLE").callback(new BLAppPermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> granted) {
                    invokeToFindDevicePage(AddDeviceGuide2Activity.this);
                }

                @Override
                public void onDenied(List<String> granted, List<String> normal, List<String> forever) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_bt_no_permission));
                }
            }).request();
        } else {
            toFindDevicePage();

        }
    }

    /**
     * Static bridges that take the activity as an argument; the listeners, dialogs and receiver
     * above call these to reach private methods and fields.
     */
    public static void invokeCancelDialog(AddDeviceGuide2Activity that) {
        that.showCancelDialog();
    }

    public static void invokeWifiSetDialog(AddDeviceGuide2Activity that) {
        that.showWifiSetDialog();
    }

    public static void invokeEnableWifiDialog(AddDeviceGuide2Activity that) {
        that.showEnableWifiDialog();
    }

    public static void invokeLocationSetDialog(AddDeviceGuide2Activity that) {
        that.showLocationSetDialog();
    }

    public static void invokeToWifiSettingPage(AddDeviceGuide2Activity that) {
        that.toWifiSettingPage();
    }

    public static void invokeToLocationSettingPage(AddDeviceGuide2Activity that) {
        that.toLocationSettingPage();
    }

    public static void invokeToFindDevicePage(AddDeviceGuide2Activity that) {
        that.toFindDevicePage();
    }

    public static void invokeToHomeActivity(AddDeviceGuide2Activity that) {
        that.toHomeActivity();
    }

    public static boolean invokeIsLocationEnable(AddDeviceGuide2Activity that) {
        return that.isLocationEnable();
    }

    public static void invokeRequestDeviceApList(AddDeviceGuide2Activity that) {
        that.requestDeviceApList();
    }

    public static void invokeCheckLocationPermission(AddDeviceGuide2Activity that) {
        that.checkLocationPermiss();
    }

    public static boolean invokeIsWifiConnect(AddDeviceGuide2Activity that) {
        return that.isWifiConnect();
    }

    public static boolean invokeEnableWifi(AddDeviceGuide2Activity that) {
        return that.enableWifi();
    }

    public static void invokeCheckBlePermission(AddDeviceGuide2Activity that) {
        that.checkBlePermission();
    }

    public static int invokeGetWifiState(AddDeviceGuide2Activity that) {
        return that.getWifiState();
    }

    public static TextView invokeGetBtnNext(AddDeviceGuide2Activity that) {
        return that.mBtnNext;
    }

    public static ImageView invokeGetCheckImg(AddDeviceGuide2Activity that) {
        return that.mCheckImg;
    }

    public static BLAlertDialog invokeGetDialog(AddDeviceGuide2Activity that) {
        return that.mDialog;
    }

    public static boolean invokeIsHpBleFlag(AddDeviceGuide2Activity that) {
        return that.mHpBleFlag;
    }


    /**
     * Written by the heat pump header toggle and read by checkLocationPermiss when choosing the
     * route.
     */
    public static void setHpBleFlag(AddDeviceGuide2Activity that, boolean hpBleFlag) {
        that.mHpBleFlag = hpBleFlag;
    }

    public static boolean isOpenWifi(AddDeviceGuide2Activity that) {
        return that.mIsOpenWifi;
    }

    /**
     * Called from the allow button of the enable-Wi-Fi dialog.
     */
    public static void setOpenWifiFlag(AddDeviceGuide2Activity that) {
        that.mIsOpenWifi = true;
    }
}
