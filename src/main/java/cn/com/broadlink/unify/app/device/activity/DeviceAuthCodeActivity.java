/*
 * Shows a device authorization code as a QR image and as copyable text, valid for a chosen number
 * of hours. onCreate injects the presenter, attaches it, reads the device from "INTENT_DEVICE" and
 * builds the first code. Every validity choice made in ChooseAuthTimeDialog asks the presenter for
 * a new code and redraws the QR. The order matters: the presenter must be injected and attached
 * before generateAuthCode runs, and it is detached in onDestroy.
 */
package cn.com.broadlink.unify.app.device.activity;

import dagger.android.AndroidInjection;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.dialog.ChooseAuthTimeDialog;
import cn.com.broadlink.unify.app.device.presenter.DeviceAuthCodePresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceAuthCodeView;
import cn.com.broadlink.unify.app.main.activity.scans.encoding.BLQrCodeUtils;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.Arrays;

import javax.inject.Inject;


public class DeviceAuthCodeActivity extends TitleActivity implements IDeviceAuthCodeView {

    @BLViewInject(id = R.id.iv_qrcode)
    private ImageView mIvQRCode;

    @BLViewInject(id = R.id.tv_binding_platform, textKey = R.string.common_binding_platform)
    private TextView tvBindingPlatform;

    @BLViewInject(id = R.id.tv_binding_platform_content)
    private TextView tvBindingPlatformContent;

    @BLViewInject(id = R.id.tv_colon_1)
    private TextView       mTvColon1;
    @BLViewInject(id = R.id.tv_colon)
    private TextView       mTvColon;
    @BLViewInject(id = R.id.tv_auth_code)
    private TextView       mTvAuthCode;
    @BLViewInject(id = R.id.tv_protocol_review, textKey = R.string
            .common_device_auth_protocol_review)
    private TextView       mTvProtocolReview;
    @BLViewInject(id = R.id.tv_valid_time)
    private TextView       mTvValidTime;
    @BLViewInject(id = R.id.tv_valid_tip, textKey = R.string
            .common_device_control_validity_period_lab)
    private TextView       mTvValidTip;
    @BLViewInject(id = R.id.tv_valid_time_unit, textKey = R.string
            .common_device_auth_code_time_unit)
    private TextView       mTvValidTimeUnit;
    @BLViewInject(id = R.id.cl_time)
    private ConstraintLayout clTime;
    private BLEndpointInfo mEndpointInfo;
    private String         authCode;
    @Inject
    public  DeviceAuthCodePresenter mPresenter;

    private String mCurrentAuthControlTime;
    /**
     * Options shown by the duration dialog, indexed by position. Positions 2 to 5 hold 12, 24, 48
     * and 72.
     */
    private final String[] timeRange = {"", "", "12", "24", "48", "72", "", ""};
    /**
     * Start position; index 5 selects "72" in timeRange.
     */
    private int mSelectAuthTimePosition = 5;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_auth_code);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_auth_code_title));
        setBackBlackVisible();
        mPresenter.attachView(this);
        // Must be set before generateAuthCode, which sends this value to the presenter; with the
        // default position it is "72".
        mCurrentAuthControlTime = timeRange[mSelectAuthTimePosition];
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        initView();
        generateAuthCode();
        setListener();
    }

    /**
     * Replaces the stored code with a new one for the current device and duration, then redraws.
     * The copy listeners read authCode, so they always copy the latest code.
     */
    private void generateAuthCode() {
        authCode = mPresenter.generateAuthCode(mEndpointInfo, mCurrentAuthControlTime);
        updateQRCode();
    }

    /**
     * A default country code of "1" keeps the binding-platform row as laid out. Any other code
     * shows it. "DEU" and "USA" set specific texts, and other codes leave the text unchanged.
     */
    private void initView() {
        APPServerInfo serverInfo = AppServiceManager.getInstance().serverInfo(this);
        String defaultCountryCode = serverInfo.getDefaultCountryCode();
        if (!defaultCountryCode.equals("1")) {
            tvBindingPlatformContent.setVisibility(View.VISIBLE);
            tvBindingPlatform.setVisibility(View.VISIBLE);
            mTvColon1.setVisibility(View.VISIBLE);
            if (defaultCountryCode.equals("DEU")) {
                tvBindingPlatformContent.setText(BLMultiResourceFactory.text(R.string.common_me_about_contact_Europe_region));
            } else if (defaultCountryCode.equals("USA")) {
                tvBindingPlatformContent.setText(BLMultiResourceFactory.text(R.string.common_region_other_areas));
            }
        }
    }

    /**
     * The code text and the binding-platform label both copy the current code to the clipboard and
     * confirm with a toast.
     */
    private void setListener() {
        mTvAuthCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("authCode", authCode);
                cm.setPrimaryClip(mClipData);
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_successful_copy));
            }
        });
        tvBindingPlatform.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("authCode", authCode);
                cm.setPrimaryClip(mClipData);
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_successful_copy));
            }
        });
        mTvProtocolReview.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(DeviceAuthCodeActivity.this,
                        DeviceAuthProtocolActivity.class);
                intent.putExtra("INTENT_DEVICE", mEndpointInfo);
                intent.putExtra("hideAuthProtocolButton", true);
                startActivity(intent);
            }
        });

        clTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // A null time or position -1 regenerates the code with the duration unchanged.
                // Otherwise the choice is stored first. Example: position 2 sets "12", then a new
                // code is built for 12 hours.
                ChooseAuthTimeDialog selectDurationDialog = new ChooseAuthTimeDialog(mSelectAuthTimePosition, Arrays.asList(timeRange));
                selectDurationDialog.setChooseAuthTimeSetCallback((selectedTime, position) -> {
                    if (selectedTime == null || position == -1) {
                        generateAuthCode();
                        return null;
                    }
                    mCurrentAuthControlTime = selectedTime;
                    mSelectAuthTimePosition = position;
                    generateAuthCode();
                    return null;
                });
                selectDurationDialog.show(getSupportFragmentManager());
            }
        });

    }

    /**
     * An empty code or a failed bitmap leaves every view as it was. Otherwise a 240dp square QR is
     * drawn and the code, validity and unit views are shown.
     */
    private void updateQRCode() {
        if (!TextUtils.isEmpty(authCode)) {
            int size = BLConvertUtils.dp2px(240);
            Bitmap bitmap = BLQrCodeUtils.qrCodeBitmap(authCode, size, size, null);
            if (bitmap != null) {
                mIvQRCode.setImageBitmap(bitmap);
                mTvAuthCode.setVisibility(View.VISIBLE);
                mTvValidTip.setVisibility(View.VISIBLE);
                mIvQRCode.setVisibility(View.VISIBLE);
                mTvValidTime.setVisibility(View.VISIBLE);
                mTvColon.setVisibility(View.VISIBLE);
                mTvValidTimeUnit.setVisibility(View.VISIBLE);
                mTvProtocolReview.setText(BLMultiResourceFactory.text(R.string.common_device_auth_protocol_review));
                mTvAuthCode.setText(BLMultiResourceFactory.text(R.string.common_device_auth_code, authCode));
                mTvValidTime.setText(mCurrentAuthControlTime);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter after super.onDestroy so it stops holding this view.
        mPresenter.detachView();
    }

}
