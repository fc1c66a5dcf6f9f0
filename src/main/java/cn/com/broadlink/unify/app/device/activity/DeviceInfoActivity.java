/*
 * Shows a details screen for one endpoint, read from the launching intent under "INTENT_DEVICE",
 * covering its identifiers, IP, versions, cloud region, parent gateway and a software upgrade row.
 * onCreate fills the rows it can fill at once, wires the tap handlers, attaches the injected
 * DeviceInfoPresenter, then starts the version request. The presenter answers through the
 * IDeviceInfoMvpView callbacks, which replace progress indicators with values or a failure text.
 * Rows that end in failure are enabled so a tap retries, while successful version and service
 * lookups disable their rows. The upgrade flow opens DeviceSoftwareUpgradeActivity and re-queries
 * versions when that screen returns OK.
 */
package cn.com.broadlink.unify.app.device.activity;

import dagger.android.AndroidInjection;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.DeviceInfoPresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceInfoMvpView;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataDeviceSubmodule;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;


public class DeviceInfoActivity extends TitleActivity implements IDeviceInfoMvpView {

    @BLViewInject(id = R.id.title_dev_info, textKey = R.string.common_device_property_info_own)
    private TextView mTitleDevInfo;
    @BLViewInject(id = R.id.ll_parent_device)
    private LinearLayout mLLParentDevice;
    @BLViewInject(id = R.id.fl_device_info_copy)
    private FrameLayout mSivDeviceDeleteDevice;
    @BLViewInject(id = R.id.siv_device_pid, textKey = R.string.common_device_property_info_pid)
    private BLSingleItemView mSivDevicePid;
    @BLViewInject(id = R.id.siv_authorization_code, textKey = R.string.common_device_info_authorization_code)
    private BLSingleItemView mSivAuthorizationCode;
    @BLViewInject(id = R.id.v_authorization_code)
    private View mVAuthorizationCode;
    @BLViewInject(id = R.id.siv_device_did, textKey = R.string.common_device_property_info_did)
    private BLSingleItemView mSivDeviceDid;
    @BLViewInject(id = R.id.siv_hw, textKey = R.string.common_device_info_hardware_ver)
    private BLSingleItemView mSivHardwareVersion;
    @BLViewInject(id = R.id.siv_device_mac, textKey = R.string.common_device_property_info_mac)
    private BLSingleItemView mSivDeviceMac;
    @BLViewInject(id = R.id.siv_device_ip, textKey = R.string.common_device_property_info_dev_ip)
    private BLSingleItemView mSivDeviceIp;
    @BLViewInject(id = R.id.siv_device_firmware, textKey = R.string.common_device_property_info_firmware)
    private BLSingleItemView mSivDeviceFirmware;
    @BLViewInject(id = R.id.siv_device_sdk, textKey = R.string.common_device_property_info_sdk)
    private BLSingleItemView mSivDeviceSdk;
    @BLViewInject(id = R.id.siv_device_software_upgrade, textKey = R.string.common_device_software_upgrade)
    private BLSingleItemView mSivDeviceSoftwareUpgrade;
    /**
     * 设备云服务数据服务地域
     */
    @BLViewInject(id = R.id.siv_device_data_cloud, textKey = R.string.common_device_property_info_data_cloud)
    private BLSingleItemView mSivDeviceDataCloud;
    /**
     * 设备云服务接入服务地域
     */
    @BLViewInject(id = R.id.siv_device_access_cloud, textKey = R.string.common_device_property_info_access_cloud)
    private BLSingleItemView mSivDeviceAccessCloud;
    @BLViewInject(id = R.id.tv_device_info_copy, textKey = R.string.common_device_property_info_button_copy_all_information)
    private TextView mTVDeviceDeleteDevice;
    /**
     * 网关信息标题
     */
    @BLViewInject(id = R.id.title_gateway_info, textKey = R.string.common_device_property_master_device_info)
    private TextView mTitleGatewayInfo;
    @BLViewInject(id = R.id.siv_device_gate_info, textKey = R.string.common_device_property_master_device)
    private BLSingleItemView mSivGatewayInfo;
    @BLViewInject(id = R.id.siv_device_gate_status, textKey = R.string.common_device_property_state_device)
    private BLSingleItemView mSivGatewayStatus;
    @BLViewInject(id = R.id.siv_device_gate_mac, textKey = R.string.common_device_property_info_mac)
    private BLSingleItemView mSivGatewayMac;
    @BLViewInject(id = R.id.tv_appinfo_tips, textKey = R.string.common_me_about_appinfo_tips)
    private TextView        mTvDeviceTips;
    /**
     * Endpoint read from the intent in onCreate; every row and presenter request is built from it,
     * and when it is missing onCreate stops before any setup.
     */
    private BLEndpointInfo mEndpointInfo;
    protected BLEndpointDataManager   mDataManager;
    /**
     * Assigned by AndroidInjection.inject in onCreate through DeviceInfoActivity_MembersInjector,
     * so it is null until that call.
     */
    protected DeviceInfoPresenter     mDeviceInfoPresenter;
    /**
     * Filled only by loadSoftwareVersion. The value 3 is treated as offline by the upgrade
     * button; any other value, including the initial 0, counts as online.
     */
    private   int                     deviceStatus;
    /**
     * Request code that onActivityResult matches to recognise the return from the upgrade screen.
     */
    private static final int REQ_SOFTWARE_UPGRADE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of mDeviceInfoPresenter below, since the field is
        // empty until then.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_infomation);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_property_device_info));
        setBackBlackVisible();
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        // Without an endpoint the activity keeps the bare layout: no rows are filled, no listeners
        // are set and the presenter is not attached.
        if (mEndpointInfo == null) {
            return;
        }

        initDeviceInfoView();
        setListener();

        // Attached before initGatewayDevInfo and loadFwVersion, which both call the presenter, so
        // its answers have a view to reach.
        mDeviceInfoPresenter.attachView(this);
        initGatewayDevInfo();
        initView();
        loadFwVersion();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        mDeviceInfoPresenter.detachView();
    }


    /**
     * 复制设备详情
     */
    private void copyDeviceInfoToKeyboard() {
        // Keys are the localized row labels and values are the texts currently shown, so a row
        // that is still loading or has failed is copied as it stands. The IP, access-cloud and
        // gateway rows are left out, and since HashMap has no defined order the JSON keys need not
        // follow the screen order.
        HashMap<String, String> deviceInfo = new HashMap<>();
        deviceInfo.put(BLMultiResourceFactory.text(R.string.common_device_info_hardware_ver), mSivHardwareVersion.getValue());
        deviceInfo.put(BLMultiResourceFactory.text(R.string.common_device_property_info_did), mSivDeviceDid.getValue());
        deviceInfo.put(BLMultiResourceFactory.text(R.string.common_device_property_info_pid), mSivDevicePid.getValue());
        deviceInfo.put(BLMultiResourceFactory.text(R.string.common_device_property_info_mac), mSivDeviceMac.getValue());
        deviceInfo.put(BLMultiResourceFactory.text(R.string.common_device_property_info_firmware), mSivDeviceFirmware.getValue());
        deviceInfo.put(BLMultiResourceFactory.text(R.string.common_device_property_info_sdk), mSivDeviceSdk.getValue());
        deviceInfo.put(BLMultiResourceFactory.text(R.string.common_device_property_info_data_cloud), mSivDeviceDataCloud.getValue());
        String info = JSON.toJSONString(deviceInfo);
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the JSON text on the system clipboard as plain text, replacing whatever was there.
        cm.setPrimaryClip(ClipData.newPlainText("label", info));
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_successful_copy));
    }

    private void initDeviceInfoView() {

        mSivDevicePid.setValue(mEndpointInfo.getProductId());
        mSivDeviceDid.setValue(mEndpointInfo.getEndpointId());
        mSivDeviceMac.setValue(mEndpointInfo.getMac());
        mSivDeviceSdk.setValue(BLLet.getSDKVersion());

        // A gateway sub-device is looked up by its gateway id, so for a sub-device the IP row
        // shows the gateway's IP and follows the gateway's state; a device with an empty gateway
        // id uses its own endpoint id.
        String deviced = TextUtils.isEmpty(mEndpointInfo.getGatewayId()) ? mEndpointInfo.getEndpointId() : mEndpointInfo.getGatewayId();

        // The IP row is visible only when the SDK state for that id equals 1, but its value is set
        // either way.
        mSivDeviceIp.setVisibility(BLLet.Controller.queryDeviceState(deviced) == 1 ? View.VISIBLE : View.GONE);
        mSivDeviceIp.setValue(BLLet.Controller.queryDeviceIp(deviced));
        // The MAC row is hidden for gateway sub-devices; the gateway section below shows the
        // gateway's MAC instead.
        mSivDeviceMac.setVisibility(TextUtils.isEmpty(mEndpointInfo.getGatewayId()) ? View.VISIBLE : View.GONE);

        // The data-cloud row shows the title of the app's current server configuration, not a
        // value read from the device.
        APPServerInfo info = AppServiceManager.getInstance().serverInfo(this);
        mSivDeviceDataCloud.setValue(BLMultiResourceFactory.text(info.getTitle()));

        // The upgrade row keeps its layout visibility unless EndpointUtils reports a heat pump of
        // version 3 or later.
        if (EndpointUtils.isHeatPump3orUpVersion(mEndpointInfo)) {
            mSivDeviceSoftwareUpgrade.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化网关子设备的信息
     */
    private void initGatewayDevInfo() {
        // A non-empty gateway id marks a sub-device, and only then is the parent section shown.
        if (!TextUtils.isEmpty(mEndpointInfo.getGatewayId())) { //为网关子设备
            mLLParentDevice.setVisibility(View.VISIBLE);
            BLEndpointInfo gateWayEndpointInfo = mDeviceInfoPresenter.getGateWayEndpointInfo(mEndpointInfo.getGatewayId());
            // If the gateway endpoint is not found, the parent section stays visible but its rows
            // keep their defaults.
            if (gateWayEndpointInfo != null) {
                BLRoomInfo gateWayRoomInfo = mDeviceInfoPresenter.getGateWayRoomInfo(gateWayEndpointInfo.getRoomId());
                if (gateWayRoomInfo != null) { //查询网关设备信息
                    String roomName = gateWayRoomInfo.getName();
                    // A long name is cut to its first 14 characters with "..." in front, so a
                    // 20-character room name becomes "..." plus characters 0 to 13, 17 characters
                    // in all.
                    if (roomName.length() > 15) {
                        roomName = "..." + roomName.substring(0, 14);
                    }
                    String deviceName = gateWayEndpointInfo.getFriendlyName();
                    if (deviceName.length() > 15) {
                        deviceName = "..." + deviceName.substring(0, 14);
                    }
                    mSivGatewayInfo.setValue(roomName + " | " + deviceName);
                }
                // The status row uses the gateway's own state, queried by the gateway id.
                if (BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(mEndpointInfo.getGatewayId()) == 3) {
                    // State 3 is shown as offline; any other value is shown as online.
                    mSivGatewayStatus.setValue(BLMultiResourceFactory.text(R.string.common_main_offline));
                } else {
                    mSivGatewayStatus.setValue(BLMultiResourceFactory.text(R.string.common_main_online));
                }
                mSivGatewayMac.setValue(gateWayEndpointInfo.getMac());
            }
        } else {
            mLLParentDevice.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // The hardware and firmware rows are always shown and the access-cloud row is hidden,
        // although taps on the data-cloud row still run loadServices, which writes into it.
        mSivHardwareVersion.setVisibility(View.VISIBLE);
        mSivDeviceAccessCloud.setVisibility(View.GONE);
        mSivDeviceFirmware.setVisibility(View.VISIBLE);
        // The authorization row is offered only when the default country code is not "1" and the
        // endpoint is a heat pump of version 3 or later; otherwise it keeps its layout visibility
        // and gets no click handler.
        if (!AppServiceManager.getInstance().serverInfo(this).getDefaultCountryCode().equals("1") && EndpointUtils.isHeatPump3orUpVersion(mEndpointInfo)) {
            mSivAuthorizationCode.setVisibility(View.VISIBLE);
            mVAuthorizationCode.setVisibility(View.VISIBLE);
            mSivAuthorizationCode.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    toDeviceAuthPage();
                }
            });
        }
    }

    /**
     * Passes the endpoint under the same "INTENT_DEVICE" key that onCreate reads.
     */
    private void toDeviceAuthPage() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_DEVICE", mEndpointInfo);
        intent.setComponent(new ComponentName(this, DeviceAuthProtocolActivity.class));
        startActivity(intent);
    }


    private void loadFwVersion() {
        // Virtual mode has no real device to query, so both rows show a fixed "V1.0". Otherwise
        // spinners appear until returnSoftWareVersion or softwareVersionFailed replaces them.
        if (DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL) {
            mSivDeviceFirmware.setValue("V1.0");
            mSivHardwareVersion.setValue("V1.0");
        } else {
            mSivDeviceFirmware.showProgressView();
            mSivHardwareVersion.showProgressView();
            loadSoftwareVersion();
        }
    }

    private void loadServices() {
        // Same virtual-mode split for the access-cloud row: either the app server title, or an
        // asynchronous lookup answered through deviceServiceIp.
        if (DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL) {
            APPServerInfo info = AppServiceManager.getInstance().serverInfo(this);
            mSivDeviceAccessCloud.setValue(BLMultiResourceFactory.text(info.getTitle()));
        } else {
            mSivDeviceAccessCloud.showProgressView();
            mDeviceInfoPresenter.deviceDeviceServices(this, mEndpointInfo);
        }
    }

    @Override
    public void deviceServiceIp(String ip, String domain) {
        // An empty ip counts as failure and shows the failed text; otherwise the domain is shown
        // and the ip is kept as the view tag. The row is enabled only after a failure, so a tap
        // retries, and a successful result is not requested again.
        mSivDeviceAccessCloud.setValue(TextUtils.isEmpty(ip) ? BLMultiResourceFactory.text(R.string.common_me_about_appinfo_failed) : domain);
        mSivDeviceAccessCloud.setTag(ip);
        mSivDeviceAccessCloud.setEnabled(TextUtils.isEmpty(ip));
    }

    /**
     * 获取设备的硬件版本
     */
    @Override
    public void deviceHardwareVersion(String ver) {
        // A null or empty version shows the failed text instead.
        mSivHardwareVersion.setValue(TextUtils.isEmpty(ver) ? BLMultiResourceFactory.text(R.string.common_me_about_appinfo_failed) : ver);
    }

    private void loadSoftwareVersion() {
        mDeviceInfoPresenter.loadSoftwareVersion(mEndpointInfo);
        // The state is read just after the request is sent, and softwareVersionUpgrade compares it
        // with 3 to decide whether the upgrade button is enabled.
        deviceStatus = BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(mEndpointInfo.getEndpointId());
    }

    private void setListener() {

        // Tapping the frame bound to mSivDeviceDeleteDevice copies the device info.
        mSivDeviceDeleteDevice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                copyDeviceInfoToKeyboard();
            }
        });

        // Outside virtual mode, tapping either version row re-runs the version request. Success
        // disables both rows, so in practice this retries after a failure or fires before any
        // answer arrives.
        mSivHardwareVersion.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (DeviceModeConfig.type != DeviceModeConfig.DeviceType.VIRTUAL) {
                    loadFwVersion();
                }
            }
        });
        mSivDeviceFirmware.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (DeviceModeConfig.type != DeviceModeConfig.DeviceType.VIRTUAL) {
                    loadFwVersion();
                }
            }
        });

        // Outside virtual mode, both cloud rows trigger the access-service lookup.
        mSivDeviceDataCloud.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (DeviceModeConfig.type != DeviceModeConfig.DeviceType.VIRTUAL) {
                    loadServices();
                }
            }
        });
        mSivDeviceAccessCloud.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (DeviceModeConfig.type != DeviceModeConfig.DeviceType.VIRTUAL) {
                    loadServices();
                }
            }
        });
        // The upgrade row re-checks versions on tap in every mode, with no virtual-mode guard.
        mSivDeviceSoftwareUpgrade.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                loadSoftwareVersion();
            }
        });

    }

    @Override
    public void returnSoftWareVersion(String wifiVersion, String mcuVersion) {
        // For example, mcuVersion "1.2" and wifiVersion "3.4" give firmware "v1.2" and hardware
        // "v3.4"; an empty wifiVersion leaves the hardware row blank rather than showing the
        // failed text.
        mSivDeviceFirmware.setValue("v" + mcuVersion);
        mSivHardwareVersion.setValue(TextUtils.isEmpty(wifiVersion) ? "" : "v" + wifiVersion);
        // Disabling both rows stops further taps from re-requesting once the values are known.
        mSivDeviceFirmware.setEnabled(false);
        mSivHardwareVersion.setEnabled(false);
    }

    @Override
    public void softwareVersionUpgrade(DataDeviceSubmodule.Event.Payload.Version version) {
        // Shows the secondary button, enabled unless deviceStatus is 3; tapping it asks for
        // confirmation before opening the upgrade screen.
        mSivDeviceSoftwareUpgrade.setSecondRightText(BLMultiResourceFactory.text(R.string.common_device_click_to_upgrade));
        mSivDeviceSoftwareUpgrade.setSecondRightVisibility(true);
        mSivDeviceSoftwareUpgrade.setSecondRightEnable(deviceStatus != 3);
        mSivDeviceSoftwareUpgrade.setSecondRightClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BLAlertDialog.Builder(DeviceInfoActivity.this)
                        .setTitle(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_dialog_title))
                        .setMessage(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_dialog_msg))
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_now), (Button view) -> {
                            // The endpoint and the offered version go to the upgrade screen, whose
                            // result comes back to onActivityResult under REQ_SOFTWARE_UPGRADE.
                            Intent upgradeIntent = new Intent(DeviceInfoActivity.this, DeviceSoftwareUpgradeActivity.class);
                            upgradeIntent.putExtra("INTENT_DEVICE", mEndpointInfo);
                            upgradeIntent.putExtra("INTENT_DATA", version);
                            startActivityForResult(upgradeIntent, REQ_SOFTWARE_UPGRADE);
                        }).show();
            }
        });
    }

    @Override
    public void softwareVersionLatest(long timestamp) {
        // Hides and disables the upgrade button and shows the up-to-date text; the timestamp
        // argument is not read.
        mSivDeviceSoftwareUpgrade.setSecondRightVisibility(false);
        mSivDeviceSoftwareUpgrade.setValue(BLMultiResourceFactory.text(R.string.common_device_software_version_latest));
        mSivDeviceSoftwareUpgrade.setSecondRightEnable(false);
    }

    @Override
    public void softwareVersionFailed() {
        // Failure re-enables both version rows so a tap can retry, and marks the upgrade row as
        // failed with its secondary button hidden.
        mSivDeviceFirmware.setValue(BLMultiResourceFactory.text(R.string.common_me_about_appinfo_failed));
        mSivHardwareVersion.setValue(BLMultiResourceFactory.text(R.string.common_me_about_appinfo_failed));
        mSivDeviceFirmware.setEnabled(true);
        mSivHardwareVersion.setEnabled(true);

        mSivDeviceSoftwareUpgrade.setSecondRightVisibility(false);
        mSivDeviceSoftwareUpgrade.setValue(BLMultiResourceFactory.text(R.string.common_me_about_appinfo_failed));
        mSivDeviceSoftwareUpgrade.setSecondRightEnable(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the upgrade screen is handled. If its data carries INTENT_VALUE
        // true, the row shows up-to-date at once, and in either case versions are reloaded so the
        // rows reflect the device after the upgrade.
        if (requestCode == REQ_SOFTWARE_UPGRADE && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("INTENT_VALUE", false)) {
                softwareVersionLatest(0);
            }
            loadSoftwareVersion();
        }
    }
}
