/*
 * Lets the user choose how a scene repeats: every day, weekdays, weekends, or a custom set of
 * days. The current value arrives as the "INTENT_KEY_WEEKS" string extra. Each preset row carries
 * its own value as its view tag, so a row gets the check mark when its tag equals that string.
 * Tapping a preset row returns its tag at once, while tapping customize opens
 * SceneDaySelectActivity and passes on whatever it returns, both through backToPage.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class SceneRepeatTypeActivity extends TitleActivity {

    /**
     * Request code that onActivityResult uses to recognise the day picker's reply.
     */
    private static final int RQ_SELECT_WEEK = 100;

    @BLViewInject(id = R.id.siv_everyday, textKey = R.string.common_time_customize_repeat_everyday)
    private BLSingleItemView mSivEveryDay;

    @BLViewInject(id = R.id.siv_weekday, textKey = R.string.common_time_customize_repeat_weekday)
    private BLSingleItemView mSivWeekday;

    @BLViewInject(id = R.id.siv_weekends, textKey = R.string.common_time_customize_repeat_weekend)
    private BLSingleItemView mSivWeekends;

    @BLViewInject(id = R.id.siv_customize, textKey = R.string.common_time_customize_repeat_customize)
    private BLSingleItemView mSivCustomize;

    /**
     * Single repeat value shared by every path: read from the launching intent, replaced by a
     * tapped row's tag or the day picker's result, then sent back by backToPage.
     */
    private String mRepeatStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_time_repeate_type);
        setTitle(R.string.common_time_customize_repeat);
        setBackBlackVisible();

        // initData must run before initView, because the check marks compare each row's tag
        // against mRepeatStr.
        initData();
        initView();
        addListener();
    }

    private void initData() {
        mRepeatStr = getIntent().getStringExtra("INTENT_KEY_WEEKS");
    }

    private void initView() {
        // Only the row whose tag equals the incoming value gets the check icon, and the others get
        // 0. The customize row is never marked here.
        mSivEveryDay.setRightImg((mSivEveryDay.getTag().equals(mRepeatStr)) ? R.mipmap.icon_ckeck : 0);
        mSivWeekday.setRightImg((mSivWeekday.getTag().equals(mRepeatStr)) ? R.mipmap.icon_ckeck : 0);
        mSivWeekends.setRightImg((mSivWeekends.getTag().equals(mRepeatStr)) ? R.mipmap.icon_ckeck : 0);
    }

    private void addListener() {
        // One listener instance serves all three preset rows, because it reads the choice from the
        // clicked view's tag rather than from which row was tapped.
        SelectRepeatListener selectRepeatListener = new SelectRepeatListener();
        mSivEveryDay.setOnClickListener(selectRepeatListener);
        mSivWeekday.setOnClickListener(selectRepeatListener);
        mSivWeekends.setOnClickListener(selectRepeatListener);
        mSivCustomize.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SceneRepeatTypeActivity.this, SceneDaySelectActivity.class);
                // Hands over the current value so the day picker can start from it.
                intent.putExtra("INTENT_KEY_WEEKS", mRepeatStr);
                startActivityForResult(intent, RQ_SELECT_WEEK);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A cancelled reply or null data leaves mRepeatStr unchanged and keeps this page open.
            if (requestCode == RQ_SELECT_WEEK && data != null) {
                mRepeatStr = data.getStringExtra("INTENT_KEY_WEEKS");
                backToPage();
            }
        }

    }

    /**
     * Common exit for both selection paths: returns mRepeatStr under the same extra key with
     * RESULT_OK, then closes the page.
     */
    private void backToPage() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_WEEKS", mRepeatStr);
        setResult(RESULT_OK, intent);
        back();
    }

    /**
     * Click handler for the preset rows; the cast requires each row's tag to be a String.
     */
    public class SelectRepeatListener extends OnSingleClickListener {

        private SelectRepeatListener() {
        }

        @Override
        public void doOnClick(View v) {
            mRepeatStr = (String) v.getTag();
            backToPage();
        }
    }
}
