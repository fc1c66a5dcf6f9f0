/*
 * Lets the user type a QR or bar code by hand and hands it to CommonQrScanPresenter, which answers
 * through the ICommonQrScanMvpView callbacks this activity implements. Depending on the answer,
 * the activity opens the family-join page, the device-share page, a gateway page or the add-device
 * page, or shows an error under the input. The confirm button is live only while the input has
 * text, and each edit hides the last error. The presenter is injected and attached in onCreate and
 * detached in onDestroy, so callbacks only arrive between those two points.
 */
package cn.com.broadlink.unify.app.main.activity.scans;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.GateWayListActivity;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;
import cn.com.broadlink.unify.app.main.view.ICommonQrScanMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ResultGetEndpointInfoListByQrCode;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BLProductProfileParser;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProtocolTools;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;

public class CommonQrInputActivity extends TitleActivity implements ICommonQrScanMvpView {

    protected BLInputTextView mITVQrCode;

    protected TextView mTvErrorHint;

    /**
     * Filled by AndroidInjection.inject before attachView; every lookup goes through it and it
     * reports back through the view callbacks below.
     */
    protected CommonQrScanPresenter mCommonQrScanPresenter;

    /**
     * Created by addRightBtn in setListener and starts disabled, so an empty code cannot be
     * submitted from the title bar.
     */
    protected Button mCofirmBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before attachView at the end of onCreate, otherwise mCommonQrScanPresenter is
        // still null there.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_common_qr_input);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_scan_qrcode_barcode));
        setBackBlackVisible();
        // findView has to come before setListener, which registers a listener on mITVQrCode and
        // would otherwise dereference null.
        findView();
        setListener();
        intView();
        mCommonQrScanPresenter.attachView(this);
    }

    private void setListener() {
        mCofirmBtn = addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_confirm), getResources().getColor(R.color.text_disable),
                new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        onDealQR(mITVQrCode.getText());
                    }
                });
        // The state-list colour replaces the fixed disabled colour passed to addRightBtn, so the
        // text follows the enabled state set below.
        mCofirmBtn.setTextColor(getResources().getColorStateList(R.color.selector_btn_theme_blue));
        mCofirmBtn.setEnabled(false);

        // Every content change clears a shown error and enables confirm only when the field is
        // non-empty.
        mITVQrCode.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasContent) {
                mTvErrorHint.setVisibility(View.GONE);
                mCofirmBtn.setEnabled(hasContent);
            }
        });
    }

    private void findView() {
        mITVQrCode = findViewById(R.id.itv_content);
        mTvErrorHint = findViewById(R.id.tv_error_hint);
    }

    public void onDealQR(String result) {
        // Null or empty input is ignored, which also covers calls to this public method that
        // bypass the disabled button.
        if (!TextUtils.isEmpty(result)) {
            mCommonQrScanPresenter.resolveQrCode(result);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommonQrScanPresenter.detachView();
    }

    @Override
    public void qrCodeFamilyInfo(String qrCode, BaseDataResult<BLFamilyInfo> result) {
        // A null or unsuccessful result returns without showing any hint.
        if (result == null || !result.isSuccess()) {
            return;
        }
        ARouter.getInstance().build("/family/familyJoinInfo")
                .withString("qrCode", qrCode)
                .withParcelable("familyInfo", result.dataInfo(BLFamilyInfo.class))
                .navigation();
    }

    @Override
    public void qrCodeEndpointInfo(String qrCode, List<ResultGetEndpointInfoListByQrCode.EndpointInfo> endpointInfoList) {
        // Copied into an ArrayList because withParcelableArrayList takes an ArrayList, while the
        // callback may receive any List.
        ArrayList<ResultGetEndpointInfoListByQrCode.EndpointInfo> list = new ArrayList<>(endpointInfoList);
        ARouter.getInstance().build("/device/share")
                .withString("qrCode", qrCode)
                .withParcelableArrayList("endpointInfoList", list)
                .navigation();
    }

    @Override
    public void qrCodeProduct(ProductInfo productInfo, String qrCode) {
        // A profile that cannot be parsed ends the handling silently.
        BLProductProfileInfo productProfileInfo = BLProductProfileParser.parseObject(productInfo.getProfile());
        if (productProfileInfo == null) {
            return;
        }
        // Sub-devices for which isTcDev holds need a gateway; other products go to the generic
        // add-device flow only if their profile contains protocol "1", and are otherwise reported
        // as an invalid code.
        if (productProfileInfo.getIssubdev() == 1 &&
                mCommonQrScanPresenter.isTcDev(qrCode)) {
            ArrayList<BLEndpointInfo> gatewayDevice = mCommonQrScanPresenter.getGatewayDevice(productInfo);
            // With no gateway a dialog offers two choices: cancel closes this screen, while
            // confirm opens add-device and leaves this screen open.
            if (gatewayDevice == null || gatewayDevice.isEmpty()) {
                BLAlertDialog
                        .Builder(this)
                        .setMessage(BLMultiResourceFactory.text(R.string.common_profile_device_add_gateway))
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button btn) {
                                finish();
                            }
                        })
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_add_devices_add), new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button btn) {
                                ARouter.getInstance().build("/product/adddevice").navigation();
                            }
                        })
                        .show();
            } else if (gatewayDevice.size() == 1) {
                // With exactly one gateway, an offline gateway sends the user to the gateway list,
                // and an online one opens its main page directly.
                BLEndpointInfo endpointInfo = gatewayDevice.get(0);
                boolean isOffline = BLEndpointOnlineStatusHelper.getInstance().isOffline(endpointInfo.getEndpointId());

                if (isOffline) {
                    toGateWayListActivity(gatewayDevice, qrCode);
                    return;
                }

                // For example, qrCode "ABC" gives the path "?action=productAdd&sn=ABC", which the
                // gateway's page receives.
                String path = "?action=productAdd&sn=" + qrCode;

                IntoDeviceMainPageHelper
                        .INSTANCE
                        .navigation(this,
                                endpointInfo,
                                DeviceModeConfig.DeviceType.NORMAL,
                                path
                        );
            } else {
                // Two or more gateways: the user picks one from the list page.
                toGateWayListActivity(gatewayDevice, qrCode);
            }
        } else if (EndpointProtocolTools.containsProtocols(productProfileInfo, "1")) {
            ARouter.getInstance().build("/product/adddevice").navigation();
        } else {
            // Passing null makes invalidQrCode fall back to its default message.
            invalidQrCode(null);
        }
    }

    /**
     * GateWayListActivity has to read exactly the keys "INTENT_ARRAY" and "ITENT_VALUE" used here;
     * finish() keeps Back from returning to this input screen.
     */
    private void toGateWayListActivity(ArrayList<BLEndpointInfo> gatewayDevice, String qrCode) {
        Intent intent = new Intent(CommonQrInputActivity.this, GateWayListActivity.class);
        intent.putParcelableArrayListExtra("INTENT_ARRAY", gatewayDevice);
        intent.putExtra("ITENT_VALUE", qrCode);
        startActivity(intent);
        finish();
    }

    @Override
    public void invalidActivationCode() {

    }

    @Override
    public void qrCodeFailure() {
        mTvErrorHint.setVisibility(View.VISIBLE);
        mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_share_scan_failed_for_qrcode_expired));
    }

    @Override
    public void qrCodeNotSupportShare() {
        mTvErrorHint.setVisibility(View.VISIBLE);
        mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_account_does_not_support_sharing));
    }

    @Override
    public void qrcodeExpired() {

    }

    @Override
    public void isFamilyMember() {
        mTvErrorHint.setVisibility(View.VISIBLE);
        mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_share_scan_already_family_member));
    }

    /**
     * A non-empty errorMsg is shown verbatim; otherwise the generic invalid-code text is used, and
     * the next edit hides either one.
     */
    @Override
    public void invalidQrCode(String errorMsg) {
        mTvErrorHint.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(errorMsg)) {
            mTvErrorHint.setText(errorMsg);
            return;
        }
        mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_device_invalid_qrcode_barcode));
    }

    @Override
    public void errorNetwork() {
        mTvErrorHint.setVisibility(View.VISIBLE);
        mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_general_network_failure));
    }

    @Override
    public BLProgressDialog progressDialog() {
        // A new dialog is created on every call.
        return BLProgressDialog.createDialog(this);
    }

    private void intView() {
        mITVQrCode.setHint(BLMultiResourceFactory.text(R.string.common_device_input_qrcode_barcode));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs each time the window regains focus, for example after a dialog closes, so the
        // keyboard comes back for the input field.
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mITVQrCode.getEditText());
        }
    }

}
