/*
 * Runs the device pairing progress screen. It reads the mode, Wi-Fi info, device and product from
 * the launching intent, then starts the matching flow through the injected presenter: smart config
 * with Bluetooth, AP mode, or Bluetooth only. The presenter reports back through the view
 * callbacks. updateProgress drives a three-step indicator, while smartConfigList, addSuccess and
 * addFail open the next screen and close this one. A multicast lock is held from onCreate to
 * onDestroy, and onDestroy stops the presenter's config, scans and SSID timer before detaching. In
 * AP mode both the SSID check timer and onResume can start the AP device scan, and mHasCheckSSid
 * makes sure only the first of them acts.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import dagger.android.AndroidInjection;
import com.alibaba.android.arouter.launcher.ARouter;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import cn.com.broadlink.base.fastjson.BLJSON;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceAddProductPresenter;
import cn.com.broadlink.unify.app.product.viewmodel.ConfigType;
import cn.com.broadlink.unify.app.product.view.IFindDeviceAddView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.utils.CategoryUtil;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointDeviceUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;
import cn.com.broadlink.unify.libs.permission.BlCheckPermissionUtil;
import cn.com.broadlink.unify.util.BlConnectWifiUtils;

import com.alibaba.fastjson.JSON;


import ble.AuxBleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FindDeviceAddActivity extends TitleActivity implements IFindDeviceAddView {

    /**
     * Mode codes are compared against mConfigType and are also sent back out as the
     * "INTENT_CONFIG_TYPE" extra to the result screen, so their values must stay stable across
     * screens.
     */
    public static final  int    CONFIG_SMART               = 0;
    public static final  int    CONFIG_AP                  = 1;
    /**
     * Passed unchanged to the presenter as the smart config timeout argument.
     */
    private static final int    SMART_CONFIG_TIME_OUT      = 120;
    public static final  int    CONFIG_BLE_HP              = 4;
    /**
     * Request code matched in onActivityResult to recognise the answer to the system "enable
     * Bluetooth" prompt.
     */
    private static final int    ACTIVITY_REQUEST_CODE_BT_OPEN = 1000;
    /**
     * Filled by the members injector when AndroidInjection.inject runs in onCreate; initData and
     * attachView both dereference it, so injection must come first.
     */
    protected            FindDeviceAddProductPresenter mAddProudctPresenter;
    @BLViewInject(id = R.id.one_step_layout)
    private LinearLayout    mOneStepLayout;
    @BLViewInject(id = R.id.tv_step_one)
    private TextView        mTVOne;
    @BLViewInject(id = R.id.center_line_one)
    private View            mCenterLineOne;
    @BLViewInject(id = R.id.one_step_loading)
    private ProgressBar     mOneStepLoading;
    @BLViewInject(id = R.id.one_step_success)
    private ImageView       mOneStepSuccess;
    @BLViewInject(id = R.id.two_step_layout)
    private LinearLayout    mTwoStepLayout;
    @BLViewInject(id = R.id.tv_step_two)
    private TextView        mTVTwo;
    @BLViewInject(id = R.id.center_line_two)
    private View            mCenterLineTwo;
    @BLViewInject(id = R.id.two_step_loading)
    private ProgressBar     mTwoStepLoading;
    @BLViewInject(id = R.id.two_step_success)
    private ImageView       mTwoStepSuccess;
    @BLViewInject(id = R.id.three_step_layout)
    private LinearLayout    mThreeStepLayout;
    @BLViewInject(id = R.id.tv_step_three)
    private TextView        mTVThree;
    @BLViewInject(id = R.id.three_step_loading)
    private ProgressBar     mThreeStepLoading;
    @BLViewInject(id = R.id.three_step_success)
    private ImageView       mThreeStepSuccess;
    @BLViewInject(id = R.id.tv_find_device_title)
    private TextView        mTVFindDeviceTitle;
    /**
     * Holds one of CONFIG_SMART, CONFIG_AP or CONFIG_BLE_HP, or -1 when the intent carried no
     * mode.
     */
    private int                 mConfigType;
    private BLWifiInfo          mWifiInfo;
    private BLAlertDialog       mWifiConnectDialog;
    /**
     * Acquired in onCreate and released in onDestroy.
     */
    private WifiManager.MulticastLock mWifiLock;
    /**
     * Created in onCreate before initData so the presenter and this activity share the same
     * helper.
     */
    private AuxBleHelper            mAuxBle;
    /**
     * Becomes true once startAPDeviceScan runs and is reset to false when AP progress reaches step
     * one. While true, later checkWifiSSidResult callbacks are ignored, so the scan is not
     * restarted and no error dialog appears.
     */
    private boolean mHasCheckSSid;
    private BLDNADevice mDevice;
    /**
     * Intent copy only; smartConfigList and addSuccess take parameters with the same name, which
     * hide this field inside those methods.
     */
    private ProductInfo mProductInfo;

    private void initData() {
        // A missing extra gives -1, which matches no mode: the screen shows but no configuration
        // starts.
        // The Kotlin screens send a ConfigType, the Java ones the CONFIG_* int.
        ConfigType configType = getIntent().getParcelableExtra("INTENT_CONFIG_TYPE");
        // Maps the parcelable form onto the int codes. For example, ConfigType.AP gives 1 and
        // ConfigType.BLUE gives 4, and any other ConfigType value gives 0.
        mConfigType = configType == null ? getIntent().getIntExtra("INTENT_CONFIG_TYPE", -1)
                : configType == ConfigType.AP ? CONFIG_AP : configType == ConfigType.BLUE ? CONFIG_BLE_HP : CONFIG_SMART;
        mWifiInfo = getIntent().getParcelableExtra("INTENT_WIFI");
        mDevice = getIntent().getParcelableExtra("INTENT_DEVICE");
        mProductInfo = getIntent().getParcelableExtra("mProductInfo");

        // Falls back to the presenter's current Wi-Fi info, which requires the presenter to be
        // injected already. initView and later steps call mWifiInfo.getSsid() without a null
        // check.
        if (null == mWifiInfo) {
            mWifiInfo = mAddProudctPresenter.getWifiInfo();
        }
        // Hands over the helper whose isBluetoothEnabled() onCreate checks, so the presenter's BLE
        // work uses that same instance.
        mAddProudctPresenter.setAuxBle(mAuxBle);
    }

    private void initView() {
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));

        // For an unknown mode (-1) the labels keep the layout's defaults.
        if (mConfigType == CONFIG_SMART || mConfigType == CONFIG_AP || mConfigType == CONFIG_BLE_HP) {
            mTVFindDeviceTitle.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting, mWifiInfo.getSsid()));
            mTVOne.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state1));
            mTVTwo.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state_wifi));
            mTVThree.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_state3, mWifiInfo.getSsid()));
        }
    }

    private void applyProgress(int progress) {

        {

            // Steps advance one at a time. Value 1 marks step one done and shows step two with its
            // spinner, 2 does the same for steps two and three, and 3 completes step three. Any
            // other value changes nothing.
            if (mConfigType == CONFIG_SMART) {
                if (progress == 1) {
                    mOneStepLoading.setVisibility(View.GONE);
                    mOneStepSuccess.setVisibility(View.VISIBLE);
                    mTVOne.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mCenterLineOne.setVisibility(View.VISIBLE);
                    mTVTwo.setTextColor(getResources().getColor(R.color.theme_normal));
                    mTwoStepLayout.setVisibility(View.VISIBLE);
                    mTwoStepLoading.setVisibility(View.VISIBLE);
                } else if (progress == 2) {
                    mTVTwo.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mTwoStepLoading.setVisibility(View.GONE);
                    mTwoStepSuccess.setVisibility(View.VISIBLE);
                    mCenterLineTwo.setVisibility(View.VISIBLE);
                    mTVThree.setTextColor(getResources().getColor(R.color.theme_normal));
                    mThreeStepLayout.setVisibility(View.VISIBLE);
                    mThreeStepLoading.setVisibility(View.VISIBLE);
                } else if (progress == 3) {
                    mTVThree.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mThreeStepLoading.setVisibility(View.GONE);
                    mThreeStepSuccess.setVisibility(View.VISIBLE);

                }
            }

            // BLE and AP share the same visuals, but AP also starts the SSID check timer when step
            // one completes.
            if (mConfigType == CONFIG_BLE_HP || mConfigType == CONFIG_AP) {
                if (progress == 1) {
                    if (mConfigType == CONFIG_AP) {
                        // Cleared before the timer starts so that its result is acted upon again.
                        mHasCheckSSid = false;
                        mAddProudctPresenter.startCheckWifiSSidTimer(mWifiInfo);
                    }
                    mOneStepLoading.setVisibility(View.GONE);
                    mOneStepSuccess.setVisibility(View.VISIBLE);
                    mTVOne.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mCenterLineOne.setVisibility(View.VISIBLE);
                    mTVTwo.setTextColor(getResources().getColor(R.color.theme_normal));
                    mTwoStepLayout.setVisibility(View.VISIBLE);
                    mTwoStepLoading.setVisibility(View.VISIBLE);
                } else if (progress == 2) {
                    mTVTwo.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mTwoStepLoading.setVisibility(View.GONE);
                    mTwoStepSuccess.setVisibility(View.VISIBLE);
                    mCenterLineTwo.setVisibility(View.VISIBLE);
                    mTVThree.setTextColor(getResources().getColor(R.color.theme_normal));
                    mThreeStepLayout.setVisibility(View.VISIBLE);
                    mThreeStepLoading.setVisibility(View.VISIBLE);
                } else if (progress == 3) {
                    mTVThree.setTextColor(getResources().getColor(R.color.text_emphasis));
                    mThreeStepLoading.setVisibility(View.GONE);
                    mThreeStepSuccess.setVisibility(View.VISIBLE);

                }
            }

        }
    }

    /**
     * Runs smart config and BLE config side by side. It is used only for CONFIG_SMART once
     * Bluetooth is on.
     */
    private void mixConfigBegin() {
        smartConfigBegin();
        bleConfigBegin();
    }

    private void bleConfigBegin() {
        // The flag is true only in pure Bluetooth mode; the mixed smart config path passes false.
        mAddProudctPresenter.startBleConfig(mWifiInfo, mConfigType == CONFIG_BLE_HP);
    }

    private void smartConfigBegin() {
        mAddProudctPresenter.startSmartConfig(mWifiInfo, SMART_CONFIG_TIME_OUT);
    }

    private void setListener() {
        // The cancel button and onBackPressed both go through the same leave-setup confirmation
        // instead of closing directly.
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
            @Override
            public void doOnClick(final View v) {
                showCancelDialog();
            }
        });

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //组播
        WifiManager manager = (WifiManager) BLAppUtils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mWifiLock = manager.createMulticastLock("AcFreedomMulticastLock01");
        mWifiLock.acquire();

        // Must run before attachView and initData, because both use the injected presenter.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_find_device_add);
        // The SDK probe is started before any configuration flow begins.
        BLLet.Controller.startProbe();
        mAuxBle = new AuxBleHelper();

        mAddProudctPresenter.attachView(this);

        initData();
        setListener();
        initView();

        BLLogUtils.e("FindDeviceAddActivity", "ConfigType -> " + mConfigType);
        // In smart mode with Bluetooth off, the flow waits for openBluetooth. onActivityResult or
        // the permission-denied branch then starts either mixed or smart-only config. AP mode
        // starts at once, and an unknown mode starts nothing.
        switch (mConfigType) {
            case CONFIG_SMART:
                if (mAuxBle.isBluetoothEnabled()) {
                    mixConfigBegin();
                } else {
                    openBluetooth();
                }
                break;
            case CONFIG_AP:
                mAddProudctPresenter.startApConfig(mWifiInfo, this);
                break;
            case CONFIG_BLE_HP:
                if (mAuxBle.isBluetoothEnabled()) {
                    bleConfigBegin();
                } else {
                    openBluetooth();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BLLogUtils.d("FindDeviceAddActivity---onDestroy");
        // Balances the acquire in onCreate.
        mWifiLock.release();
        // Cleanup is done for every mode, whichever flow actually ran.
        BlConnectWifiUtils.INSTANCE.disconnectApWifi();
        mAddProudctPresenter.cancelSmartConfig();
        mAddProudctPresenter.stopScanApDevice();
        mAddProudctPresenter.destoryCheckWifiSSidTimer();
        mAddProudctPresenter.detachView();
        if (mWifiConnectDialog != null) {
            mWifiConnectDialog.dismiss();
            mWifiConnectDialog = null;
        }
    }

    @Override
    public void smartConfigList(ArrayList<BLDNADevice> deviceList, final ArrayList<ProductInfo> mProductInfo, int remainTime) {
        BLLogUtils.d("opensdk", "smartConfigList:" + JSON.toJSONString(deviceList));

        Intent intent = new Intent(this, SmartConfigDeviceListActivity.class);
        intent.putExtra("INTENT_WIFI", mWifiInfo);
        intent.putParcelableArrayListExtra("INTENT_DEVICE", deviceList);
        intent.putParcelableArrayListExtra("mProductInfo", mProductInfo);
        intent.putExtra("INTENT_TIME_OUT", remainTime);
        startActivity(intent);
        finish();
    }

    @Override
    public void updateProgress(final int progress) {
        BLLogUtils.d("opensdk", "updateProgress:" + progress);
        // View changes are posted to the UI thread whichever thread the presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyProgress(progress);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the user must confirm in the dialog.
        showCancelDialog();
    }

    @Override
    public void addFail(final String value) {
        BLLogUtils.e("opensdk", "addDeviceFailed" + value);
        Intent intent = new Intent();
        switch (mConfigType) {
            case CONFIG_SMART:
                mAddProudctPresenter.cancelSmartConfig();
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE", CONFIG_SMART);
                intent.putExtra("INTENT_WIFI", mWifiInfo);
                intent.putExtra("INTENT_VALUE", false);
                startActivity(intent);
                break;

            case CONFIG_AP:
                mAddProudctPresenter.destoryCheckWifiSSidTimer();
                mAddProudctPresenter.stopScanApDevice();
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE", CONFIG_AP);
                intent.putExtra("INTENT_WIFI", mWifiInfo);
                intent.putExtra("INTENT_VALUE", false);
                startActivity(intent);
                BLLogUtils.w("opensdk", "CONFIG_AP addFail, goto result page ----> " + value);
                break;
            case CONFIG_BLE_HP:
                BLLogUtils.i("opensdk", "stopBLEScanDevice666----CONFIG_BLE_HPfailed");
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE", CONFIG_BLE_HP);
                intent.putExtra("INTENT_WIFI", mWifiInfo);
                intent.putExtra("INTENT_VALUE", false);
                startActivity(intent);
                break;
            default:
                break;
        }
        finish();
    }


    @Override
    public void addSuccess(BLDNADevice deviceInfo, ProductInfo mProductInfo) {
        // Both flags are reset first so a value from an earlier pairing cannot carry over. At most
        // one is then set, from the product pid's type, when the current category is mobile air
        // conditioner or dehumidifier.
        EndpointDeviceUtils.isMobileAirConditioner = false;
        EndpointDeviceUtils.isDehumidifier = false;
        if (CategoryUtil.CATEGORY_TYPE == DeviceCategoryType.MobileAirConditioner) {
            // Uses the callback's product info, not the field read from the intent.
            EndpointDeviceUtils.isMobileAirConditioner =
                    EndpointUtils.isOldElectronicControl((int) EndpointUtils.pid2type(mProductInfo.getPid()));
        } else if (CategoryUtil.CATEGORY_TYPE == DeviceCategoryType.Dehumidifier) {
            EndpointDeviceUtils.isDehumidifier = EndpointUtils.isOldElectronicControl((int) EndpointUtils.pid2type(mProductInfo.getPid()));
        }
        BLLogUtils.e("isMobileAirConditioner_set:" + EndpointDeviceUtils.isMobileAirConditioner);
        BLLogUtils.w("ApConfig", "addSuccess: " + mConfigType + BLJSON.toJSONString(deviceInfo));
        Intent intent = new Intent();
        // Mirrors addFail, but each known mode also sends the device and product info and sets
        // INTENT_VALUE to true. Bluetooth mode calls stopSmartConfig, while smart mode calls
        // cancelSmartConfig.
        switch (mConfigType) {
            case CONFIG_SMART:
                mAddProudctPresenter.cancelSmartConfig();
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE", CONFIG_SMART);
                intent.putExtra("INTENT_WIFI", mWifiInfo);
                intent.putExtra("INTENT_DEVICE", deviceInfo);
                intent.putExtra("mProductInfo", mProductInfo);
                intent.putExtra("INTENT_VALUE", true);
                startActivity(intent);
                break;
            case CONFIG_AP:
                mAddProudctPresenter.stopScanApDevice();
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE", CONFIG_AP);
                intent.putExtra("INTENT_WIFI", mWifiInfo);
                intent.putExtra("INTENT_DEVICE", deviceInfo);
                intent.putExtra("mProductInfo", mProductInfo);
                intent.putExtra("INTENT_VALUE", true);
                startActivity(intent);
                BLLogUtils.w("ApConfig", "goto result page");
                break;
            case CONFIG_BLE_HP:
                mAddProudctPresenter.stopSmartConfig();
                intent.setClass(this, FindDeviceAddResultActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE", CONFIG_BLE_HP);
                intent.putExtra("INTENT_WIFI", mWifiInfo);
                intent.putExtra("INTENT_DEVICE", deviceInfo);
                intent.putExtra("mProductInfo", mProductInfo);
                intent.putExtra("INTENT_VALUE", true);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Finishes even for an unknown mode, in which case no result screen is opened.
        finish();
    }

    @Override
    public void openBluetooth() {
        // Without Bluetooth permission, the "custom.permission-group.BLE" group is requested
        // first. On grant the system enable prompt is shown. On denial, smart mode falls back to
        // smart config alone, and Bluetooth mode only shows a toast.
        if (!BlCheckPermissionUtil.isGrantBluetoothPermission()) {
            BLAppPermissionUtils
                    .permission("custom.permission-group.BLE")
                    .callback(new BLAppPermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(final List<String> permissionsGranted) {
                            try {
                                // If starting the enable prompt throws SecurityException, the only
                                // response is a toast asking the user to turn Bluetooth on; no
                                // configuration starts from this path.
                                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), ACTIVITY_REQUEST_CODE_BT_OPEN);
                            } catch (SecurityException e) {
                                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_config_open_bluetooth));
                            }
                        }

                        @Override
                        public void onDenied(final List<String> permissionsDeniedForever, final List<String> permissionsDenied,
                                final List<String> permissionsNoCallBack) {
                            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_bt_no_permission));
                            if (mConfigType == CONFIG_SMART) {
                                smartConfigBegin();
                            }
                        }
                    })
                    .request();
        } else {
            try {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), ACTIVITY_REQUEST_CODE_BT_OPEN);
            } catch (SecurityException e) {
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_config_open_bluetooth));
            }
        }
    }

    @Override
    public void productInfoNotRelease() {
        // Opens the "product not released" screen and closes this one.
        startActivity(new Intent(FindDeviceAddActivity.this, ProductInfoNotReleaseActivity.class));
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Outcomes of the enable prompt: Bluetooth mode with OK starts BLE config, smart mode with
        // OK starts mixed config, and smart mode with any other result starts smart config alone.
        // Bluetooth mode with a non-OK result starts nothing.
        if (requestCode == ACTIVITY_REQUEST_CODE_BT_OPEN) {
            if (mConfigType == CONFIG_BLE_HP && resultCode == RESULT_OK) {
                bleConfigBegin();
            } else if (mConfigType == CONFIG_SMART && resultCode == RESULT_OK) {
                mixConfigBegin();
            } else if (mConfigType == CONFIG_SMART) {
                smartConfigBegin();
            }
        }
    }

    @Override
    public void startBLEScan() {
        // The presenter's BLE scan is always started from the UI thread, even when this callback
        // arrives on another thread.
        runOnUiThread(() -> {
            mAddProudctPresenter.startBLEScanDevice();
        });
    }

    private void showCancelDialog() {

        // The confirm button keeps setup running; leaving routes to the home page through ARouter
        // without calling finish() here.
        BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(final Button btn) {
                        toHomePageActivity();
                    }
                }).show();
    }

    @Override
    public void checkWifiSSidResult(final boolean result) {
        BLLogUtils.d("ApConfig", "checkWifiSSid -> " + result);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first result after mHasCheckSSid was reset is acted on. A true result
                // starts the AP scan, but only while the app is in the foreground; otherwise
                // onResume's SSID comparison starts it later. A false result shows the
                // connect-to-Wi-Fi dialog.
                if (!mHasCheckSSid) {
                    if (result) {
                        if (BLAppUtils.isAppForeground()) {
                            startAPDeviceScan();
                        }
                    } else {
                        showWifiErrorDialog();
                    }
                }
            }
        });
    }

    private void showWifiErrorDialog() {
        // Avoids showing a dialog on an activity that is already closing.
        if (isFinishing()) {
            return;
        }

        // The dialog is built once and reused until startAPDeviceScan or onDestroy clears it.
        // Cancel starts the scan anyway. Connect opens the system Wi-Fi settings and stops the
        // scan, so that onResume can restart it when the phone's SSID matches.
        if (mWifiConnectDialog == null) {
            mWifiConnectDialog = BLAlertDialog.Builder(FindDeviceAddActivity.this)
                    .setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_sure_phone_conncet_wifi, mWifiInfo.getSsid()))
                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                            new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(final Button btn) {
                                    startAPDeviceScan();
                                }
                            })
                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_connect),
                            new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(final Button btn) {
                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                    mAddProudctPresenter.stopScanApDevice();
                                }
                            });
        }
        // Repeated false results from the timer must not stack copies of the dialog.
        if (!mWifiConnectDialog.isShowing()) {
            mWifiConnectDialog.show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // On return from Wi-Fi settings, the AP scan starts only if the phone's current SSID
        // equals the target network's SSID.
        if (mConfigType == CONFIG_AP) {
            String ssid = BLNetworkUtils.wifiSSID(this);
            BLLogUtils.d("ApConfig", String.format(Locale.ENGLISH, "onResume ssid  ----> %s", ssid));
            if (mWifiInfo.getSsid().equals(ssid)) {
                startAPDeviceScan();
            }
        }
    }

    private void startAPDeviceScan() {
        // The flag is set first so that any SSID timer result still pending is ignored. The timer
        // is destroyed and the dialog is dropped, so a later error builds a fresh one.
        mHasCheckSSid = true;
        mAddProudctPresenter.destoryCheckWifiSSidTimer();
        if (mWifiConnectDialog != null) {
            mWifiConnectDialog.dismiss();
            mWifiConnectDialog = null;
        }
        mAddProudctPresenter.startScanApDevice();
    }


    private void toHomePageActivity() {
        // Navigates by route path; this activity is not finished here.
        ARouter.getInstance().build("/common/home").navigation();
    }
}
