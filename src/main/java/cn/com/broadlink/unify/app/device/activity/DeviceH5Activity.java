/*
 * Shows a device's custom web control page and lets that page drive native views. On creation it
 * injects dependencies, attaches the presenter, reads the "urlParams" and "action" extras and asks
 * the presenter to load the page. The presenter answers through the view callbacks below, such as
 * loadH5, downLoadUIResFailed and navBar. Device status changes can trigger one firmware version
 * check per instance. Its result may open a non-cancelable update dialog that leads to
 * DeviceFirmwareActivity or back out of the page. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package cn.com.broadlink.unify.app.device.activity;

import dagger.android.AndroidInjection;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.DeviceH5Presenter;
import cn.com.broadlink.unify.app.device.view.IDeviceH5MvpView;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.h5_bridge.data.NativeTitleInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.facade.annotation.Route;


/**
 * Description :  设备控制-自定义UI界面(H5),支持调用原生
 */
@Route(path = "/device/h5")
public class DeviceH5Activity extends BaseH5ControlActivity implements IDeviceH5MvpView {

    /**
     * Set by DeviceH5Activity_MembersInjector during AndroidInjection.inject, so it is null until
     * onCreate's first line has run.
     */
    protected DeviceH5Presenter mDeviceH5Presenter;
    /**
     * Read from the "action" extra, -1 when absent; passed to the presenter and checked in
     * onResume.
     */
    private int                 mAction;

    public String mLoadUrlParam;
    /**
     * Becomes true after the first qualifying status change, so the firmware check starts at most
     * once per activity instance.
     */
    private boolean mQueryDeviceFWFinish = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so this field and the base class's endpoint manager are set before
        // super.onCreate or attachView can use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        mDeviceH5Presenter.attachView(this);
        // Extras must be read before loadDeviceUrl, which passes them to the presenter.
        initData();
        loadDeviceUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches after the base teardown so presenter callbacks stop reaching a destroyed view.
        mDeviceH5Presenter.detachView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance replaces both values from the new intent and reloads, so earlier
        // parameters are not kept.
        mLoadUrlParam = intent.getStringExtra("urlParams");
        mAction = intent.getIntExtra("action", -1);
        loadDeviceUrl();
    }

    private void initData() {
        mLoadUrlParam = getIntent().getStringExtra("urlParams");
        mAction = getIntent().getIntExtra("action", -1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A status listener is registered on every resume unless the action is 1.
        if(mAction != 1){
            registerDevStatusListener();
        }
    }



    @Override
    public void onStatusChange(String deviceId, int state) {
        super.onStatusChange(deviceId,state);
        // With firmware update disabled in the app config, status changes never start a version
        // check.
        if(AppFunctionConfigs.device.isFirmwareUpdate()){
            // The flag is set even when queryDeviceFirmwareUpdate returns without checking, for
            // example on an unmatched protocol, so no later status change retries.
            if(state != 3 && state != 0 && !mQueryDeviceFWFinish){
                queryDeviceFirmwareUpdate();
                mQueryDeviceFWFinish = true;
            }
        }
    }

    /**
     * Also used as the retry action of the download failure dialog.
     */
    private void loadDeviceUrl() {
        mDeviceH5Presenter.loadDevicePage(mBlDeviceInfo, mLoadUrlParam,mAction);
    }

    private void queryDeviceFirmwareUpdate(){
        // Stops quietly when no product profile is found for the endpoint or its protocol is null.
        BLProductProfileInfo profileInfoByDid = EndpointProfileTools.profileInfoByDid(mBlDeviceInfo.getEndpointId());
        if (null != profileInfoByDid) {
            String devProtocol = EndpointProfileTools.getDevProtocol(profileInfoByDid.getSrvs());
            // Only protocol values "1" or "101" go on to the SDK state check.
            if (null != devProtocol && (devProtocol.equals("1") || devProtocol.equals("101"))) {
                // The presenter's version check is skipped while the SDK reports state 3 for this
                // endpoint; its answer arrives in onCheckFwVersionResult.
                if(3 != BLLet.Controller.queryDeviceState(mBlDeviceInfo.getEndpointId())){
                    mDeviceH5Presenter.checkDeviceFwVersion(mBlDeviceInfo);
                }
            }
        }
    }

    @Override
    public BLProgressDialog downLoadResProgressDialog() {
        return BLProgressDialog.createDialog(DeviceH5Activity.this, BLMultiResourceFactory.text(R.string.common_general_downloading));
    }

    @Override
    public void downLoadUIResFailed() {
        BLAlertDialog.Builder(DeviceH5Activity.this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_language_download_failed))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_property_firup_button_retry),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                // Retry repeats the whole presenter load with the current
                                // urlParams and action.
                                DeviceH5Activity.this.loadDeviceUrl();
                            }
                        })
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                DeviceH5Activity.this.back();
                            }
                        })
                .show();
    }

    @Override
    public boolean monitorH5Loading() {
        return mDeviceH5Presenter.monitorH5Loading(mBlDeviceInfo);
    }

    @Override
    public String defaultTitle() {
        return mBlDeviceInfo.getFriendlyName();
    }

    @Override
    public void loadH5(String url) {
        loadUrl(url);
    }

    @Override
    public boolean showOffLineTipView() {
        return mDeviceH5Presenter.isDeviceControlPage();
    }

    @Override
    public void navBar(NativeTitleInfo barInfo) {
        super.onNavBarRefresh(barInfo);
    }

    @Override
    public void onCheckFwVersionResult(boolean isSuccss, BLFirmwareVersionResult result,
                                       BLFwVersionInfo blVersionInfo) {
        // A dialog is shown only when the check is not marked successful and the upgrade flag is
        // nonzero; flags other than 1 or 2 reach the switch but show nothing.
        if (!isSuccss && blVersionInfo.getUpgradeflag() != 0) {
            showFwUpdateDialog(blVersionInfo);
        }
    }

    private void showFwUpdateDialog(BLFwVersionInfo mInfo){
        View inflate = getLayoutInflater().inflate(R.layout.dialog_fw_update, null);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tvHint = (TextView) inflate.findViewById(R.id.tv_hint);
        TextView tvPositive = (TextView) inflate.findViewById(R.id.tv_positive);
        TextView tvNegative = (TextView) inflate.findViewById(R.id.tv_negative);
        View vDivider = inflate.findViewById(R.id.v_divider);

        // Not cancelable, so it closes only through its own buttons.
        final Dialog dialog = new Dialog(this, R.style.BLTheme_Dialog);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        // For version "2.1" the title becomes the localized "found new" text followed by " V2.1".
        tvTitle.setText(BLMultiResourceFactory.text(R.string.common_device_property_firup_found_new) + " V" + mInfo.getVersion());
        // Chinese UI shows the Chinese changelog, any other language the English one.
        tvContent.setText(AppI18NLanguageHelper.info().isZh() ? mInfo.getChangelog().getCn() : mInfo.getChangelog().getEn());

        switch (mInfo.getUpgradeflag()) {
            case 1:                 // 用户可选升级
                // Non-admin users never see the dialog for flag 1.
                if (BLUserPermissions.isAdmin()) {
                    tvHint.setVisibility(View.GONE);
                    tvNegative.setText(BLMultiResourceFactory.text(R.string.common_device_property_firup_not_updata));
                    tvPositive.setText(BLMultiResourceFactory.text(R.string.common_device_property_firup_updata_now));
                    tvNegative.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    tvPositive.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            DeviceH5Activity.this.toUpdateActivity(mInfo);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case 2:             // 强制升级
                // Admins may decline flag 2, but declining also closes this page through back().
                if (BLUserPermissions.isAdmin()) {
                    tvHint.setText(BLMultiResourceFactory.text(R.string.common_device_property_firmware_updata_not));
                    tvNegative.setText(BLMultiResourceFactory.text(R.string.common_device_property_firup_not_updata));
                    tvPositive.setText(BLMultiResourceFactory.text(R.string.common_device_property_firup_updata_now));
                    tvNegative.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            dialog.dismiss();
                            DeviceH5Activity.this.back();
                        }
                    });
                    tvPositive.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            DeviceH5Activity.this.toUpdateActivity(mInfo);
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Non-admins get a single acknowledge button that closes the dialog and leaves
                    // the page; the negative button and divider are hidden.
                    tvHint.setText(BLMultiResourceFactory.text(R.string.common_device_property_firmware_updata_family_not));
                    tvPositive.setText(BLMultiResourceFactory.text(R.string.common_general_button_i_know));
                    tvNegative.setVisibility(View.GONE);
                    vDivider.setVisibility(View.GONE);
                    tvPositive.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            dialog.dismiss();
                            DeviceH5Activity.this.back();
                        }
                    });
                }
                // Shown for both admin and non-admin branches of flag 2.
                dialog.show();
                break;
        }
    }

    private void toUpdateActivity(BLFwVersionInfo mInfo){
        // Passes the current device and chosen version to the firmware screen without finishing
        // this page.
        Intent intent = new Intent(this, DeviceFirmwareActivity.class);
        intent.putExtra("INTENT_DEVICE",mBlDeviceInfo);
        intent.putExtra("INTENT_VERSION",mInfo);
        startActivity(intent);
    }
}
