/*
 * Runs a QR scan screen fed either by the camera through onDealQR or by an album image decoded in
 * scanningImageQrInfo. When the "intercept" extra is false the raw text goes back to the caller as
 * the activity result. Otherwise the injected presenter resolves it and answers through the
 * ICommonQrScanMvpView callbacks, which open family-join, device-share, gateway-list or add-device
 * pages, or show an alert. Every alert's confirm button restarts the preview after 1000 ms so
 * scanning resumes. The presenter is attached in onCreate after injection and detached in
 * onDestroy.
 */
package cn.com.broadlink.unify.app.main.activity.scans;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;


import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.GateWayListActivity;
import cn.com.broadlink.unify.app.main.activity.scans.activity.CaptureBaseActivity;
import cn.com.broadlink.unify.app.main.activity.scans.encoding.BLQrCodeUtils;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;
import cn.com.broadlink.unify.app.main.view.ICommonQrScanMvpView;
import cn.com.broadlink.unify.common.PictureSelectHelper;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.Result;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;


@Route(path = "/common/scanQRCode")
public class CommonQrCodeScanActivity extends CaptureBaseActivity implements ICommonQrScanMvpView {

    /**
     * Read from the "inputEnable" extra (default false); when true, the bottom hint becomes an
     * underlined link to manual code entry.
     */
    protected boolean mInputQrCode = false;
    /**
     * Overwritten in onCreate from the "intercept" extra, which also defaults to true; false means
     * the scanner only returns the text instead of resolving it.
     */
    private   boolean mIntercept   = true;

    /**
     * Created in onCreate before setListener, which registers the album callback on it; calling
     * setListener earlier would hit a null helper.
     */
    private PictureSelectHelper mPictureSelectHelper;

    /**
     * Set by AndroidInjection.inject in onCreate, so it is null until that line has run.
     */
    protected CommonQrScanPresenter mCommonQrScanPresenter;

    /**
     * Called from onResume, so the hint text and colour are reapplied each time the screen returns
     * to the foreground; nothing changes when manual input is disabled.
     */
    private void initView() {
        if (showInputQrCode()) {
            getBottomHintView().setText(new BLSpanUtils().append(BLMultiResourceFactory.text(R.string
                    .common_device_scan_enter_manually)).setUnderline().create());
            getBottomHintView().setTextColor(getResources().getColorStateList(R.color.selector_btn_theme_blue));
        }
    }

    // Loads the picked image as a bitmap and decodes the QR code in it
    private void scanningImageQrInfo(String path) {
        // Memory and disk caching are both off, so the chosen file is decoded afresh each time it
        // is picked.
        Glide.with(this).asBitmap()
                .load(new File(path))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Result result = BLQrCodeUtils.scanningImage(resource);
                        // A null result means no code was found; the alert's confirm button then
                        // restarts the preview.
                        if (result != null) {
                            BLLogUtils.d(result.getText());
                            onDealQR(result.getText());
                        } else {
                            showScanQrCodeAlert(BLMultiResourceFactory.text(R.string
                                    .common_device_invalid_qrcode_barcode));
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    private void setListener() {
        if (showInputQrCode()) {
            getBottomHintView().setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    toInputQrActivity();
                }
            });
        }
        addRightBtn(BLMultiResourceFactory.text(R.string.common_share_scan_album), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The album button only starts the helper; a chosen image arrives later through
                // onChoose below.
                mPictureSelectHelper.checkPicReadPermiss();
            }
        });
        mPictureSelectHelper.setOnPictureSelectedLister(new PictureSelectHelper.OnPictureSelectedLister() {
            @Override
            public void onChoose(String path) {
                scanningImageQrInfo(path);
            }

            @Override
            public void onChooseGallerySrcData(Uri photoUri) {
            }
        });
    }

    private void toGateWayListActivity(ArrayList<BLEndpointInfo> blDids, String qrCode) {
        // The gateway page receives the candidate gateways under "INTENT_ARRAY" and the scanned
        // code under "ITENT_VALUE"; these keys must match what that page reads.
        Intent intent = new Intent(this, GateWayListActivity.class);
        intent.putParcelableArrayListExtra("INTENT_ARRAY", blDids);
        intent.putExtra("ITENT_VALUE", qrCode);
        startActivity(intent);
        // Closing the scanner means Back from the gateway list does not return to scanning.
        finish();
    }

    @Override
    public void errorNetwork() {
        showScanQrCodeAlert(BLMultiResourceFactory.text(R.string.common_share_scan_failed_for_network_error));
    }

    @Override
    public void invalidActivationCode() {
        showScanQrCodeAlert(BLMultiResourceFactory.text(R.string.common_qr_invalid_code));
    }

    @Override
    public void invalidQrCode(String message) {
        // An empty or null message falls back to the generic invalid-code text; qrCodeProduct
        // relies on this by passing null.
        if (!TextUtils.isEmpty(message)) {
            showScanQrCodeAlert(message);
        } else {
            showScanQrCodeAlert(BLMultiResourceFactory.text(R.string.common_device_invalid_qrcode_barcode));
        }
    }

    @Override
    public void isFamilyMember() {
        showScanQrCodeAlert(BLMultiResourceFactory.text(R.string.common_share_scan_already_family_member));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image-picker results are forwarded to the helper, which then calls onChoose with the
        // file path.
        mPictureSelectHelper.onActivityResult(requestCode, resultCode, data, false);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setStyle(-1, 0);

        setTitle(BLMultiResourceFactory.text(R.string.common_main_scan));
        setBackVisible();
        mPictureSelectHelper = new PictureSelectHelper(this);
        // Both extras are read before setListener, because setListener checks showInputQrCode to
        // decide whether the hint gets a click listener.
        mInputQrCode = getIntent().getBooleanExtra("inputEnable", false);
        mIntercept = getIntent().getBooleanExtra("intercept", true);

        setListener();
        // Attached only after injection has filled the presenter field.
        mCommonQrScanPresenter.attachView(this);
    }

    @Override
    public void onDealQR(String url) {
        // An empty decode shows no alert and simply resumes scanning after 1000 ms.
        if (!TextUtils.isEmpty(url)) {
            if (mIntercept) {
                mCommonQrScanPresenter.resolveQrCode(url);
            } else {
                // Non-intercept mode hands the raw text back under "INTENT_DATA" with RESULT_OK
                // and leaves through back().
                Intent intent = new Intent();
                intent.putExtra("INTENT_DATA", url);
                setResult(Activity.RESULT_OK, intent);
                back();
            }
        } else {
            restartPreviewAfterDelay(1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommonQrScanPresenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void qrCodeEndpointInfo(String qrCode, List<ResultGetEndpointInfoListByQrCode.EndpointInfo>
            endpointList) {
        // Copied into an ArrayList because withParcelableArrayList needs that type; a null list
        // becomes an empty one instead of failing.
        ArrayList<ResultGetEndpointInfoListByQrCode.EndpointInfo> reulst = new ArrayList<>();
        if (endpointList != null) {
            reulst.addAll(endpointList);
        }

        ARouter.getInstance()
                .build("/device/share")
                .withString("qrCode", qrCode)
                .withParcelableArrayList("endpointInfoList", reulst)
                .navigation();
    }

    @Override
    public void qrCodeFailure() {
        showScanQrCodeAlert(BLMultiResourceFactory.text(R.string.common_share_scan_failed_for_qrcode_expired));
    }

    @Override
    public void qrCodeFamilyInfo(String qrCode, BaseDataResult<BLFamilyInfo> result) {
        // A missing or unsuccessful result shows no alert; the preview restarts after 1000 ms.
        if (result != null && result.isSuccess()) {
            // 扫描家庭二维码的话，跳转到加入家庭介绍页面
            ARouter.getInstance()
                    .build("/family/familyJoinInfo")
                    .withString("qrCode", qrCode)
                    .withParcelable("familyInfo", result.dataInfo(BLFamilyInfo.class))
                    .navigation();

        } else {
            restartPreviewAfterDelay(1000);
        }
    }

    @Override
    public void qrCodeNotSupportShare() {
        showScanQrCodeAlert(BLMultiResourceFactory.text(R.string
                .common_account_does_not_support_sharing));
    }

    /**
     * Chooses the next page from the product profile. For a sub-device code the presenter accepts:
     * no gateway shows an add-gateway dialog, one online gateway opens its device page, and one
     * offline gateway or several open the gateway list. Otherwise a profile with protocol "1"
     * opens add-device, and any other case shows the invalid-code alert. A profile that cannot be
     * parsed leads to none of these.
     */
    @Override
    public void qrCodeProduct(ProductInfo result, String qrCode) {
        BLProductProfileInfo profileInfo = BLProductProfileParser.parseObject(result.getProfile());
        if (profileInfo != null) {
            if (profileInfo.getIssubdev() == 1 && mCommonQrScanPresenter.isTcDev(qrCode)) {
                ArrayList<BLEndpointInfo> blDids = mCommonQrScanPresenter.getGatewayDevice(result);
                if (blDids != null && !blDids.isEmpty()) {
                    if (blDids.size() == 1) {
                        BLEndpointInfo blDidInfo = blDids.get(0);
                        if (BLEndpointOnlineStatusHelper.getInstance().isOffline(blDidInfo.getEndpointId())) {
                            toGateWayListActivity(blDids, qrCode);
                        } else {
                            // For a scanned code ABC this gives "?action=productAdd&sn=ABC",
                            // appended to the device page so it opens in add mode for that serial.
                            String json = "?action=productAdd&sn=" + qrCode;
                            IntoDeviceMainPageHelper.INSTANCE.navigation(CommonQrCodeScanActivity.this, blDidInfo, DeviceModeConfig.DeviceType.NORMAL, json);
                        }
                    } else {
                        toGateWayListActivity(blDids, qrCode);
                    }
                } else {
                    // 提示信息 没有搜索到可用网关
                    BLAlertDialog.Builder(this)
                            .setMessage(BLMultiResourceFactory.text(R.string.common_profile_device_add_gateway))
                            .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                                    new BLAlertDialog.OnBLDialogBtnListener() {
                                        @Override
                                        public void onClick(Button btn) {
                                            // Cancelling closes the scanner instead of resuming
                                            // the preview.
                                            finish();
                                        }
                                    }).setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_add_devices_add),
                            new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button btn) {
                                    ARouter.getInstance().build("/product/adddevice").navigation();
                                }
                            })
                            .show();
                }
            } else if (EndpointProtocolTools.containsProtocols(profileInfo, "1")) {
                ARouter.getInstance().build("/product/adddevice").navigation();
            } else {
                invalidQrCode(null);
            }
        }
    }

    @Override
    public void qrcodeExpired() {
        showScanQrCodeAlert(BLMultiResourceFactory.text(R.string.common_error_2010));
    }

    @Override
    public String scanHintText() {
        return BLMultiResourceFactory.text(R.string.common_device_scan_put_qrcode_in_suqare);
    }

    public void showScanQrCodeAlert(String message) {
        // The confirm button is the only path here back to scanning; it restarts the preview
        // through restartPreviewAfterAlert.
        BLAlertDialog.Builder(this).setMessage(message).setConfimButton(BLMultiResourceFactory.text(R.string
                .common_confirm_button), this::restartPreviewAfterAlert).show();
    }

    public void toInputQrActivity() {
        Intent intent = new Intent();
        intent.setClass(this, CommonQrInputActivity.class);
        startActivity(intent);
    }

    /**
     * Adapts the dialog listener, which passes the Button, to the preview restart; the button
     * itself is ignored.
     */
    private void restartPreviewAfterAlert(Button button) {
        restartPreviewAfterDelay(1000);
    }

    @Override
    public BLProgressDialog progressDialog() {
        // A new dialog is created on every call; this class does not keep it.
        return BLProgressDialog.createDialog(this);
    }

    public boolean showInputQrCode() {
        return mInputQrCode;
    }
}
