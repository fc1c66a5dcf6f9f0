/*
 * Shows the page that follows device setup for the endpoint passed in the intent. It picks the
 * all-done layout or the voice-control tip and relabels the buttons when the endpoint is a group.
 * "Use now" opens the device's main page, and its callback then finishes every open activity
 * except HomepageActivity and DeviceH5Activity. "Back to home" routes to /common/home. The back
 * key is ignored, so the user must leave through one of the buttons.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import kotlin.Unit;
import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;


import java.util.ArrayList;
import java.util.List;

/**
 * 配网完成页面
 */
public class AddDeviceFinishActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_no_voice_title, textKey = R.string.common_device_discover_all_done)
    private TextView       mTVNoVoiceTitle;
    @BLViewInject(id = R.id.btn_continue_add, textKey = R.string.common_device_discover_button_add_another_device)
    private TextView       mBtnContinueAdd;
    @BLViewInject(id = R.id.btn_device_page, textKey = R.string.common_device_discover_button_use_device_now)
    private TextView       mBtnDevicePage;
    @BLViewInject(id = R.id.btn_home_page, textKey = R.string.common_device_discover_button_back_home_page)
    private TextView       mBtnHomePage;
    @BLViewInject(id = R.id.voice_tip_layout)
    private LinearLayout   mVocieControlLayout;
    @BLViewInject(id = R.id.all_done_layout)
    private LinearLayout   mAllDoneLayout;
    private BLEndpointInfo  mEndpointInfo;
    /**
     * Chooses between the two layouts in initView; at its initial false value the all-done layout
     * is shown.
     */
    private boolean        mIsHasVoiceControl = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_finish);

        // initView reads this object with no null check, so callers must supply INTENT_ENDPOINT.
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_ENDPOINT");

        initView();
        setListener();
    }

    private void initView() {
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));

        if (!mIsHasVoiceControl) {
            mAllDoneLayout.setVisibility(View.VISIBLE);
            mVocieControlLayout.setVisibility(View.GONE);
        } else {
            mAllDoneLayout.setVisibility(View.GONE);
            mVocieControlLayout.setVisibility(View.VISIBLE);
        }

        // Hidden for every endpoint type, so only the device-page and home buttons are offered.
        mBtnContinueAdd.setVisibility(View.GONE);
        // 2: device group
        if (mEndpointInfo.getDevicetypeFlag() == 2) {
            mBtnContinueAdd.setVisibility(View.GONE);
            // Group endpoints get group wording on both remaining buttons.
            mBtnDevicePage.setText(BLMultiResourceFactory.text(R.string.common_main_group_use_now));
            mBtnHomePage.setText(BLMultiResourceFactory.text(R.string.common_main_group_back_homepage));
        }
    }

    private void setListener() {

        mBtnDevicePage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                IntoDeviceMainPageHelper.INSTANCE.navigationForCallback(AddDeviceFinishActivity.this,
                    mEndpointInfo, DeviceModeConfig.DeviceType.NORMAL,
                    null, true,
                    () -> {
                        // The loop runs over a copy, so it doesn't depend on the app's list
                        // staying unchanged while activities finish.
                        List<Activity> activityList = new ArrayList<>(BLAppUtils.getActivityList());
                        for (Activity activity : activityList) {
                            if (!(activity instanceof HomepageActivity) && !(activity instanceof DeviceH5Activity)) {
                                activity.finish();
                            }
                        }
                        // The callback is a Kotlin function type, so the Java lambda must return
                        // Unit.INSTANCE.
                        return Unit.INSTANCE;
                    });
            }
        });

        mBtnHomePage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Routes by ARouter path; this activity is not finished here.
                ARouter.getInstance().build("/common/home").navigation();
            }
        });
    }

    @Override
    public void onBackPressed() {
    }
}
