/*
 * Screen shown when the device's own hotspot cannot be found during AP configuration. It offers to
 * retry, which closes this screen and goes back, or to switch to the quick configuration guide
 * when the app's feature config enables it. Cancel and back both open a confirmation dialog whose
 * leave action routes home. The guide shown is chosen by
 * AppFunctionConfigs.deviceAdd.isSmartPriority.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class ApConfigNotFoundDeviceApActivity extends TitleActivity {

    @BLViewInject(id = R.id.btn_smart_config, textKey = R.string.common_device_congfig_quick_distribution_mode)
    private Button mBtnSmartConfig;

    @BLViewInject(id = R.id.btn_try_again, textKey = R.string.common_device_configure_fail_try_again)
    private Button mBtnTryAgain;

    @BLViewInject(id = R.id.tv_ap_tips1, textKey = R.string.common_device_congfig_make_distribution_network)
    private TextView mTVTips1;

    @BLViewInject(id = R.id.tv_ap_tips2, textKey = R.string.common_device_congfig_cant_solve)
    private TextView mTVTips2;

    @BLViewInject(id = R.id.tv_my_device_hotspot, textKey = R.string.common_device_configure_ap_button_no_my_device_hotspot)
    private TextView mTVNotFoundAP;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_config_not_found_device_ap);

        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));

        setListener();
        initView();
    }

    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
            new OnSingleClickListener() {
                @Override
                public void doOnClick(
                    View v) {
                    showCancelDialog();
                }
            });

        mBtnTryAgain.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Finishing returns to the previous screen of the flow, so the user can try the
                // hotspot step again.
                finish();
            }
        });

        mBtnSmartConfig.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                // The smart-priority setting decides which of the two guides opens; this screen is
                // finished afterwards so it is not left in the back stack.
                if(AppFunctionConfigs.deviceAdd.isSmartPriority()){
                    intent.setClass(ApConfigNotFoundDeviceApActivity.this, AddDeviceGuide1Activity.class);
                }else{
                    intent.setClass(ApConfigNotFoundDeviceApActivity.this, AddDeviceGuide2Activity.class);
                }
                startActivity(intent);
                finish();
            }
        });

    }

    private void initView() {
        // The quick-mode button appears only when smart configuration is enabled in the app's
        // feature config.
        mBtnSmartConfig.setVisibility(AppFunctionConfigs.deviceAdd.isSmartConfig() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void back() {
        // Overridden so the title-bar back goes through the confirmation dialog instead of leaving
        // directly.
        showCancelDialog();
    }

    private void showCancelDialog() {
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup),
                        null)
                .setCacelButton(
                        BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                toHomeActivity();
                            }
                        }).show();
    }

    private void toHomeActivity() {
        ARouter.getInstance().build("/common/home").navigation();
        // super.back() is called instead of back(), because the overridden back() would only
        // reopen the confirmation dialog rather than close this screen.
        super.back();
    }
}
