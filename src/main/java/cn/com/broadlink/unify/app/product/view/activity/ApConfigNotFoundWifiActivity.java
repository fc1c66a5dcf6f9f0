/*
 * Screen shown when a required Wi-Fi network cannot be found, with an optional switch to the quick
 * configuration guide. The INTENT_CONFIG_TYPE extra decides whether that option is offered.
 * Visibility is set first from the feature config, and a config type of 1 then hides it.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class ApConfigNotFoundWifiActivity extends TitleActivity {

    @BLViewInject(id = R.id.btn_smart_config, textKey = R.string.common_device_congfig_quick_distribution_mode)
    private Button mBtnSmartConfig;

    @BLViewInject(id = R.id.tv_ap_tips1, textKey = R.string.common_device_congfig_make_distribution_network)
    private TextView mTVTips1;

    @BLViewInject(id = R.id.tv_ap_tips2, textKey = R.string.common_device_congfig_cant_solve)
    private TextView mTVTips2;

    @BLViewInject(id = R.id.tv_my_device_hotspot, textKey = R.string.common_device_ap_no_find)
    private TextView mTVNotFoundAP;

    private int  mConfigType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_config_not_found_wifi);

        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        setBackBlackVisible();

        // Defaults to -1 when the extra is absent, which leaves the feature-config visibility
        // unchanged.
        mConfigType = getIntent().getIntExtra("INTENT_CONFIG_TYPE", -1);

        setListener();
        initView();
    }

    private void setListener() {
        mBtnSmartConfig.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                // Opens guide 1 when smart mode has priority and guide 2 otherwise, then finishes
                // this screen.
                if(AppFunctionConfigs.deviceAdd.isSmartPriority()){
                    intent.setClass(ApConfigNotFoundWifiActivity.this, AddDeviceGuide1Activity.class);
                }else{
                    intent.setClass(ApConfigNotFoundWifiActivity.this, AddDeviceGuide2Activity.class);
                }
                startActivity(intent);
                finish();

            }
        });
    }

    private void initView() {
        mBtnSmartConfig.setVisibility(AppFunctionConfigs.deviceAdd.isSmartConfig() ? View.VISIBLE : View.GONE);
        // The "can't solve" tip is tied to the quick-mode button, so both share the same
        // visibility.
        mTVTips2.setVisibility(AppFunctionConfigs.deviceAdd.isSmartConfig() ? View.VISIBLE : View.GONE);
        // AP configuration mode hides the quick configuration option
        if(mConfigType == 1) {
            mBtnSmartConfig.setVisibility(View.GONE);
            mTVTips2.setVisibility(View.GONE);
        }
    }
}
