/*
 * Drives the device firmware update screen, which switches between three panels: a checking
 * indicator, an update-progress panel, and a version/result panel. onCreate reads the endpoint and
 * an optional version info from the intent. Without a version, it asks the presenter to check the
 * firmware; with one, it starts updating to that version at once. The presenter reports back
 * through the IDeviceFirmvareView callbacks, which choose the visible panel and fill in texts and
 * icons. Leaving is replaced by an alert while the presenter says an update is running, and
 * onDestroy hands teardown to the presenter.
 */
package cn.com.broadlink.unify.app.device.activity;

import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.progress.BLDialProgressView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.DeviceFirmwareUpdatePresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceFirmvareView;
import cn.com.broadlink.unify.app.main.activity.AppFAEActivity;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class DeviceFirmwareActivity extends TitleActivity implements IDeviceFirmvareView {

    @BLViewInject(id = R.id.btn_fw)
    private Button mBtnFw;

    @BLViewInject(id = R.id.iv_fw_version)
    private ImageView mIvFwVersion;

    @BLViewInject(id = R.id.tv_fw_new_version)
    private TextView mTvFwNewVersion;

    @BLViewInject(id = R.id.tv_contact_service)
    private TextView mTvContactService;

    @BLViewInject(id = R.id.tv_fw_cloud_version)
    private TextView mTvFwCloudVersion;

    @BLViewInject(id = R.id.tv_fw_release_note)
    private TextView mTvFwReleaseNote;

    @BLViewInject(id = R.id.tv_fw_curt_version)
    private TextView mTvFwCurtVersion;

    @BLViewInject(id = R.id.dpv_update_progress)
    private BLDialProgressView mFwUpdateProgress;

    @BLViewInject(id = R.id.rl_check_verion)
    private RelativeLayout mRlCheckVerion;

    @BLViewInject(id = R.id.tv_fw_updating, textKey = R.string.common_device_property_firup_firmware_updating)
    private TextView mTvFwUpdate;

    @BLViewInject(id = R.id.tv_check_device_update, textKey = R.string.common_device_property_checking_for_update)
    private TextView mTvCheckDeviceUpdate;

    @BLViewInject(id = R.id.tv_fw_updating_hint, textKey = R.string.common_device_property_firup_power_network_narmal_when_updating)
    private TextView mTvFwUpdateHint;
    @BLViewInject(id = R.id.ll_device_firmware_update)
    private LinearLayout mLlDeviceFirmwareUpdate;
    @BLViewInject(id = R.id.rl_device_firmware_version)
    private RelativeLayout mRlDeviceFirmwareVersion;

    private BLEndpointInfo mBLEndpointInfo;

    /**
     * Set by DeviceFirmwareActivity_MembersInjector during AndroidInjection.inject. Protected
     * access also grants package access, which that injector in the same package uses.
     */
    protected DeviceFirmwareUpdatePresenter mDeviceFirmwareUpdatePresenter;

    /**
     * Non-null only when the launcher passed INTENT_VERSION; in onCreate it decides between
     * checking first and updating straight away.
     */
    private BLFwVersionInfo mVersionInfo;

    /**
     * Every exit path here goes through this guard: the title back action, the main button's leave
     * branch, and the offline dialog's confirm. While updating, each of them only shows the alert
     * and stays.
     */
    @Override
    public void back(){
        // 正在升级固件
        if(mDeviceFirmwareUpdatePresenter.isUpdating()){
            this.exitUpdateFwAlert();
        }else{
            super.back();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before attachView and the presenter calls below, since injection sets the
        // presenter field.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_firmware);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_property_firmware_updata));
        setBackBlackVisible();

        mBLEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        mVersionInfo = (BLFwVersionInfo) getIntent().getSerializableExtra("INTENT_VERSION");
        setListener();
        mDeviceFirmwareUpdatePresenter.attachView(this);
        // With no version passed, the presenter checks the device first; with one, it is told to
        // update to that version and skips the check.
        if(mVersionInfo == null)
            mDeviceFirmwareUpdatePresenter.checkDeviceFwVersion(mBLEndpointInfo);
        else
            mDeviceFirmwareUpdatePresenter.updateDeviceFwVersion(mBLEndpointInfo,mVersionInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown goes to the presenter's exitActivity after the activity's own destroy.
        mDeviceFirmwareUpdatePresenter.exitActivity();
    }

    /**
     * Only informs the user: the confirm button gets no listener, and nothing here finishes the
     * screen.
     */
    private void exitUpdateFwAlert(){
        BLAlertDialog.Builder(this)
            .setMessage(BLMultiResourceFactory.text(R.string.common_device_property_firup_firmware_updating_moment))
            .setConfimButton(BLMultiResourceFactory.text(R.string.common_ok),null)
            .show();
    }

    private void setListener(){
        // This one button reads "update now", "back", "finish" or "try again" depending on the
        // last callback. fwNeedUpdate decides between updating and leaving. The update call here
        // passes no version info, unlike the one in onCreate.
        mBtnFw.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // 升级固件
                if(mDeviceFirmwareUpdatePresenter.fwNeedUpdate()){
                    mDeviceFirmwareUpdatePresenter.updateDeviceFwVersion(mBLEndpointInfo);
                }else{
                    back();
                }
            }
        });
        // Opens the FAE screen. The link is made visible only after a failed update when
        // AppFunctionConfigs.supportFae is on.
        mTvContactService.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DeviceFirmwareActivity.this,AppFAEActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStartCheckFwVersion() {
        // The checking state hides both other panels.
        mRlCheckVerion.setVisibility(View.VISIBLE);
        mLlDeviceFirmwareUpdate.setVisibility(View.GONE);
        mRlDeviceFirmwareVersion.setVisibility(View.GONE);
    }
    @Override
    public void onStartUpdateFw() {
        // Shows the progress panel and hides the version panel; the checking panel's visibility is
        // left as it was.
        mLlDeviceFirmwareUpdate.setVisibility(View.VISIBLE);
        mRlDeviceFirmwareVersion.setVisibility(View.GONE);
    }

    @Override
    public void onStartUpdateFwProgress(int progress) {
        // Posted through runOnUiThread, so progress can be reported from any thread. On the UI
        // thread itself it runs immediately.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFwUpdateProgress.setProgress(progress);
            }
        });
    }

    @Override
    public void oUpdateFwResult(boolean result, BLFwVersionInfo versionInfo) {
        // Release note and cloud version belong to the "new version found" state, so they are
        // hidden before either result is shown.
        mTvFwReleaseNote.setVisibility(View.GONE);
        mTvFwCloudVersion.setVisibility(View.GONE);
        mLlDeviceFirmwareUpdate.setVisibility(View.GONE);
        mRlDeviceFirmwareVersion.setVisibility(View.VISIBLE);
        mBtnFw.setText(BLMultiResourceFactory.text(result?R.string.common_general_button_finish:R.string.common_account_getpassword_try_again));
        mIvFwVersion.setImageResource(result?R.mipmap.icon_update_success:R.mipmap.icon_update_fail);
        mTvFwNewVersion.setText(BLMultiResourceFactory.text(result?R.string.common_device_property_firup_updata_completed:R.string.common_device_property_firup_updata_failed));
        mTvFwCurtVersion.setVisibility(View.VISIBLE);
        mTvFwCurtVersion.setText(result?
                BLMultiResourceFactory.text(R.string.common_device_property_firup_already_latest_version)+"v"+versionInfo.getVersion()
                :
                BLMultiResourceFactory.text(R.string.common_device_property_firup_power_network_narmal));

        // The contact-service link is shown only for a failed update, and only when FAE support is
        // configured.
        if(!result) {
            if(AppFunctionConfigs.supportFae) {
                mTvContactService.setVisibility(View.VISIBLE);
                mTvContactService.setText(new BLSpanUtils()
                        .append(BLMultiResourceFactory.text(R.string.common_device_property_firup_contact_customer_service))
                        .setUnderline()
                        .create());
            }
        }
    }

    @Override
    public void onCheckFwVersionResult(boolean result, BLFirmwareVersionResult curtVersion, BLFwVersionInfo versionInfo) {
        mRlCheckVerion.setVisibility(View.GONE);
        mRlDeviceFirmwareVersion.setVisibility(View.VISIBLE);

        mIvFwVersion.setImageResource(result?R.mipmap.pic_success : R.mipmap.pic_update);
        mTvFwCurtVersion.setVisibility(result?View.VISIBLE:View.GONE);
        mTvFwReleaseNote.setVisibility(!result?View.VISIBLE:View.GONE);
        mTvFwCloudVersion.setVisibility(!result?View.VISIBLE:View.GONE);
        mBtnFw.setVisibility(!result?View.VISIBLE:View.GONE);
        mBtnFw.setText(BLMultiResourceFactory.text(result ? R.string.common_general_button_back : R.string.common_device_property_firup_updata_now));
        if(result){
            mTvFwNewVersion.setText(BLMultiResourceFactory.text(R.string.common_device_property_firup_already_latest_version));
            // The version string, e.g. "v" followed by the device-reported version, fills the
            // argument of the localized current-version text.
            String version = "v"+ curtVersion.getVersion();
            mTvFwCurtVersion.setText(BLMultiResourceFactory.text(R.string.common_device_property_firup_current_version,version));
        }else{
            mTvFwNewVersion.setText(BLMultiResourceFactory.text(R.string.common_device_property_firup_found_new));
            mTvFwCloudVersion.setText("v"+versionInfo.getVersion());
            // Uses the Chinese changelog when the system language starts with zh in any case, and
            // the English one otherwise.
            mTvFwReleaseNote.setText(BLPhoneUtils.getSystemLanguage().toLowerCase().startsWith("zh")?versionInfo.getChangelog().getCn():versionInfo.getChangelog().getEn());
        }
    }

    @Override
    public void onDeviceOffline() {
        // Hides the checking indicator before the alert. Confirming calls back(), which still goes
        // through the update guard.
        mRlCheckVerion.setVisibility(View.GONE);
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_property_device_offline))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_confirm), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        back();
                    }
                })
                .show();
    }
}
