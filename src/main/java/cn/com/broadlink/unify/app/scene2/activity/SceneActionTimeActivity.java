/*
 * Screen for choosing the hour, minute and repeat days of a scene trigger, returning them to the
 * caller as strings. The time travels as "hour,minute" without padding (for example "8,0" for
 * 8:00) and the days as a digit string such as "1234567". The days are changed in
 * SceneRepeatTypeActivity and come back through onActivityResult. Saving puts both values into the
 * result Intent and closes the screen.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.NumberPickerView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene2.ConstantScene;
import cn.com.broadlink.unify.app.scene2.utils.LinkageTimeUnit;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class SceneActionTimeActivity extends TitleActivity {

    private static final int RQ_SELECT_WEEK = 100;

    @BLViewInject(id = R.id.wheel_hour)
    private NumberPickerView mHPicker;
    @BLViewInject(id = R.id.wheel_min)
    private NumberPickerView mMPicker;

    @BLViewInject(id = R.id.siv_repeat, textKey = R.string.common_time_customize_repeat)
    private BLSingleItemView mSivRepeat;

    /**
     * Defaults that initData replaces with the Intent extras, which become null when the caller
     * sent none.
     */
    private String mTriggerTime = "8,0";
    private String mTriggerWeeks = "1234567";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_set_time);
        setBackBlackVisible();
        setTitle(R.string.common_Scene_Execution_time_title);

        initData();
        initView();
        addListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the save button's enabled state each time the screen comes back, including on
        // return from the repeat picker.
        setSaveRightBtnEnable();
    }

    /**
     * Sends the current day string to the repeat screen so it can preselect the days; its answer
     * is handled in onActivityResult under RQ_SELECT_WEEK.
     */
    private void addListener() {
        mSivRepeat.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(ConstantScene.INTENT_KEY_WEEKS, mTriggerWeeks);
                intent.setClass(SceneActionTimeActivity.this, SceneRepeatTypeActivity.class);
                startActivityForResult(intent, RQ_SELECT_WEEK);
            }
        });

        setSaveRightBtnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                saveActionTime();
            }
        });
    }

    /**
     * Must run before initView, which reads both fields to fill the pickers and the repeat label.
     */
    private void initData() {
        mTriggerTime = getIntent().getStringExtra(ConstantScene.INTENT_KEY_TIME);
        mTriggerWeeks = getIntent().getStringExtra(ConstantScene.INTENT_KEY_WEEKS);
    }

    private void initView() {
        initPickerView();
        mSivRepeat.setValue(LinkageTimeUnit.weeksString(mTriggerWeeks, " "));
    }

    /**
     * Pickers start at 8:00 and keep that value when no time was passed in. Otherwise "7,30"
     * splits into ["7", "30"], which sets hour 7 and minute 30. The string must hold two integers
     * separated by a comma.
     */
    private void initPickerView() {
        mHPicker.setMaxValue(23);
        mHPicker.setMinValue(0);
        mHPicker.setValue(8);
        mHPicker.setHintText(BLMultiResourceFactory.text(R.string.common_time_customize_hour));

        mMPicker.setMaxValue(59);
        mMPicker.setMinValue(0);
        mMPicker.setValue(0);
        mMPicker.setHintText(BLMultiResourceFactory.text(R.string.common_time_customize_minute));


        if (!TextUtils.isEmpty(mTriggerTime)) {
            String[] arrays = mTriggerTime.split(",");
            int h = Integer.parseInt(arrays[0]);
            int m = Integer.parseInt(arrays[1]);
            mHPicker.setValue(h);
            mMPicker.setValue(m);
        }
    }

    private void saveActionTime() {
        int h = mHPicker.getValue();
        int m = mMPicker.getValue();
        // Built without zero padding, so 9:05 becomes "9,5", the same form initPickerView parses.
        mTriggerTime = String.valueOf(h).concat(",").concat(String.valueOf(m));

        Intent intent = new Intent();
        intent.putExtra(ConstantScene.INTENT_KEY_TIME, mTriggerTime);
        intent.putExtra(ConstantScene.INTENT_KEY_WEEKS, mTriggerWeeks);
        setResult(RESULT_OK, intent);
        back();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results leave the current days and label unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == RQ_SELECT_WEEK && data != null) {
                mTriggerWeeks = data.getStringExtra(ConstantScene.INTENT_KEY_WEEKS);
                mSivRepeat.setValue(LinkageTimeUnit.weeksString(mTriggerWeeks, " "));
            }
        }
    }
}
