/*
 * Shows the outcome of a device network setup attempt and routes the user onward. onCreate reads
 * the success flag, setup type, Wi-Fi info, device and product info from the launching intent.
 * initView then picks the tip texts and decides which of the Next, retry and contact-support
 * controls are visible. setListener wires buttons whose targets depend on the same setup type and
 * success flag, and it must run after initView because the left title button is chosen from the
 * Next button's final visibility. Each forward navigation finishes this screen, while leaving goes
 * to the home route.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.add_device.activity.AddDeviceActivity;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlueToothScanUtil;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class FindDeviceAddResultActivity extends TitleActivity {
    /**
     * Setup type read from "INTENT_CONFIG_TYPE". Only 0, 4 and 1 change the views or the Next
     * target; any other value, including the default -1, leaves the layout as inflated and makes
     * Next do nothing.
     */
    private int         mConfigType;
    private boolean     mIsAddSuccess;
    private BLDNADevice mDevice;
    private ProductInfo mProductInfo;
    private BLWifiInfo  mWifiInfo;

    @BLViewInject(id = R.id.text_tip)
    private TextView mTextTip;

    @BLViewInject(id = R.id.text_tip_second)
    private TextView mTextTipSecond;

    @BLViewInject(id = R.id.text_tip_third)
    private TextView mTextTipThird;

    @BLViewInject(id = R.id.btn_next)
    private TextView mBtnNext;

    @BLViewInject(id = R.id.btn_retry, textKey = R.string.common_device_configure_fail_try_again)
    private TextView mBtnRetry;

    @BLViewInject(id = R.id.txt_customer, textKey = R.string.common_device_congfig_contact_customer_service)
    private TextView  mContactTxt;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_device_add_result);

        initData();
        initView();
        setListener();

    }

    private void initData() {

        // A missing "INTENT_VALUE" extra counts as a failed add.
        mIsAddSuccess = getIntent().getBooleanExtra("INTENT_VALUE", false);
        mConfigType = getIntent().getIntExtra("INTENT_CONFIG_TYPE", -1);
        mWifiInfo = getIntent().getParcelableExtra("INTENT_WIFI");
        mDevice = getIntent().getParcelableExtra("INTENT_DEVICE");
        mProductInfo = getIntent().getParcelableExtra("mProductInfo");

    }

    private void initView() {

        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));

        // Types 0 and 4 share the same texts and visibility rules; they differ only in where Next
        // leads on failure.
        switch (mConfigType) {
            case 0:
            case 4:
                if (mIsAddSuccess) {
                    mTextTip.setText(BLMultiResourceFactory.text(R.string.common_device_discover_device_connected_to_wifiname, mWifiInfo.getSsid()));
                    mBtnNext.setText(BLMultiResourceFactory.text(R.string.common_device_discover_button_add_room));
                } else {
                    mTextTip.setText(BLMultiResourceFactory.text(R.string.common_device_discover_connecting_failed_title, mWifiInfo.getSsid()));
                    mTextTipSecond.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_smart_failed_tips));
                    mTextTipThird.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_smart_failed_tips3));
                    mTextTipSecond.setVisibility(View.VISIBLE);
                    mTextTipThird.setVisibility(View.VISIBLE);

                    // Next stays as a "continue" button only when both isApConfig() and
                    // isSmartPriority() hold. Otherwise it is hidden, and the support link appears
                    // only if supportFae is set.
                    if (AppFunctionConfigs.deviceAdd.isApConfig() && AppFunctionConfigs.deviceAdd.isSmartPriority()) {
                        mBtnNext.setText(BLMultiResourceFactory.text(R.string.common_device_discover_button_continue));
                    } else {
                        mBtnNext.setVisibility(View.GONE);
                        mContactTxt.setVisibility(AppFunctionConfigs.supportFae ? View.VISIBLE : View.GONE);
                    }

                    // isFailRetry() overrides the choice above: even when Next was kept as
                    // "continue", it is hidden and the retry button is shown instead.
                    if (AppFunctionConfigs.deviceAdd.isFailRetry()) {
                        mBtnNext.setVisibility(View.GONE);
                        mBtnRetry.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                if (mIsAddSuccess) {
                    mTextTip.setText(BLMultiResourceFactory.text(R.string.common_device_discover_device_connected_to_wifiname, mWifiInfo.getSsid()));
                    mBtnNext.setText(BLMultiResourceFactory.text(R.string.common_device_discover_button_add_room));
                } else {
                    mTextTip.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_setup_failed));
                    mTextTipSecond.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_setup_failed_tips));
                    mTextTipSecond.setVisibility(View.VISIBLE);
                    // For type 1 the condition is mirrored: continue is offered when
                    // isSmartConfig() holds and isSmartPriority() does not.
                    if (AppFunctionConfigs.deviceAdd.isSmartConfig() && !AppFunctionConfigs.deviceAdd.isSmartPriority()) {
                        mBtnNext.setText(BLMultiResourceFactory.text(R.string.common_device_discover_button_continue));
                    } else {
                        mBtnNext.setVisibility(View.GONE);
                        mContactTxt.setVisibility(AppFunctionConfigs.supportFae ? View.VISIBLE : View.GONE);
                    }

                    if (AppFunctionConfigs.deviceAdd.isFailRetry()) {
                        mBtnNext.setVisibility(View.GONE);
                        mBtnRetry.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Example: a failed type-0 add with isFailRetry() true leaves Next GONE, so the left title
     * button becomes a close icon that goes straight home without asking. On success, or with Next
     * still visible, it is a cancel text that opens the leave-setup dialog instead.
     */
    private void setListener() {
        if (mIsAddSuccess || mBtnNext.getVisibility() == View.VISIBLE) {
            addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint),
                    new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            showCancelDialog();
                        }
                    });
        } else {
            addLeftBtn(getResources().getDrawable(R.mipmap.icon_nav_blackclose), new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    toHomePageActivity();
                }
            });
        }
        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // On failure, type 0 opens the second guide when isApConfig() holds and the first
                // guide otherwise. Type 4 always opens the first guide. Type 1 opens the second
                // guide when isSmartPriority() holds.
                switch (mConfigType) {
                    case 0:
                        if (mIsAddSuccess) {
                            toChooseRoom();
                        } else {
                            if (AppFunctionConfigs.deviceAdd.isApConfig()) {
                                toConfigGuide2Activity();
                            } else {
                                toConfigGuide1Activity();
                            }
                        }
                        break;
                    case 4:
                        if (mIsAddSuccess) {
                            toChooseRoom();
                        } else {
                            toConfigGuide1Activity();
                        }
                        break;
                    case 1:
                        if (mIsAddSuccess) {
                            toChooseRoom();
                        } else {
                            if (AppFunctionConfigs.deviceAdd.isSmartPriority()) {
                                toConfigGuide2Activity();
                            } else {
                                toConfigGuide1Activity();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mBtnRetry.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // A non-null static scanned Bluetooth device sends the user back to the
                // device-adding screen on the Bluetooth scan tab. Without one, retry restarts the
                // Wi-Fi setup screen.
                if (null != BlueToothScanUtil.Scan_BluetoothDevice) {
                    Intent intent = new Intent();
                    intent.putExtra("TAB_INDEX", BlueToothScanUtil.BLUE_SCAN_TAB_INDEX);
                    intent.setClass(FindDeviceAddResultActivity.this, AddDeviceActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    toSmartConfig();
                }
            }
        });

        mContactTxt.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                ARouter.getInstance().build("/common/support").navigation();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Type 1 leaves straight to home on Back; every other type asks for confirmation first.
        if (mConfigType == 1) {
            toHomePageActivity();
        } else {
            showCancelDialog();
        }
    }

    /**
     * Description: Show a dialog when press return button.
     */
    private void showCancelDialog() {

        // The confirm button only dismisses the dialog, keeping the user on this screen. The
        // cancel button, labelled as leaving setup, goes to the home route.
        BLAlertDialog.Builder(FindDeviceAddResultActivity.this).setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        toHomePageActivity();
                    }
                }).show();
    }

    private void toHomePageActivity() {
        ARouter.getInstance().build("/common/home").navigation();
    }

    //选择家庭房间
    public void toChooseRoom() {
        Intent intent = new Intent();
        intent.setClass(FindDeviceAddResultActivity.this, FindDeviceChooseRoomActivity.class);
        intent.putExtra("INTENT_DEVICE", mDevice);
        intent.putExtra("mProductInfo", mProductInfo);
        startActivity(intent);
        finish();
    }

    /**
     * Starts the Wi-Fi info screen with no extras; toSmartConfig opens the same screen the same
     * way.
     */
    public void toConfigGuide1Activity() {
        Intent intent = new Intent();
        intent.setClass(FindDeviceAddResultActivity.this, DeviceSmartConfigWifiInfoActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Forwards the Wi-Fi info this screen received so the guide can reuse it.
     */
    public void toConfigGuide2Activity() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_WIFI", mWifiInfo);
        intent.setClass(FindDeviceAddResultActivity.this, AddDeviceGuide2Activity.class);
        startActivity(intent);
        finish();
    }

    public void toSmartConfig() {
        Intent intent = new Intent();
        intent.setClass(FindDeviceAddResultActivity.this, DeviceSmartConfigWifiInfoActivity.class);
        startActivity(intent);
        finish();
    }
}
