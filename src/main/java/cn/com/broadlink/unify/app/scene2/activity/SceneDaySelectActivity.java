/*
 * Lets the user choose the weekdays on which a scene repeats. The incoming "INTENT_KEY_WEEKS"
 * string is split into single digits in mWeeks. Each day row's view tag, parsed as an int, is the
 * number that row stands for. A tap toggles that number in mWeeks and redraws all seven check
 * icons. Save returns the chosen numbers sorted and joined, so an input of "315" with no taps
 * comes back as "135". Save is disabled while no day is chosen.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SceneDaySelectActivity extends TitleActivity {

    @BLViewInject(id = R.id.siv_friday, textKey = R.string.common_time_customize_repeat_customize_friday)
    private BLSingleItemView mSivFri;
    @BLViewInject(id = R.id.siv_monday, textKey = R.string.common_time_customize_repeat_customize_monday)
    private BLSingleItemView mSivMon;
    @BLViewInject(id = R.id.siv_saturday, textKey = R.string.common_time_customize_repeat_customize_saturday)
    private BLSingleItemView mSivSta;
    @BLViewInject(id = R.id.siv_sunday, textKey = R.string.common_time_customize_repeat_customize_sunday)
    private BLSingleItemView mSivSun;
    @BLViewInject(id = R.id.siv_thursday, textKey = R.string.common_time_customize_repeat_customize_thursday)
    private BLSingleItemView mSivThu;
    @BLViewInject(id = R.id.siv_tuesday, textKey = R.string.common_time_customize_repeat_customize_tuesday)
    private BLSingleItemView mSivTue;
    @BLViewInject(id = R.id.siv_wednesday, textKey = R.string.common_time_customize_repeat_customize_wednesday)
    private BLSingleItemView mSivWed;
    private String mRepeatStr;
    /**
     * Day numbers chosen so far, in insertion order. A digit repeated in the input string is
     * stored twice, and one tap then removes only one copy.
     */
    private List<Integer> mWeeks = new ArrayList();

    private void addListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must be a numeric string: String.valueOf turns a null tag into "null",
                // and parseInt then throws NumberFormatException.
                Integer cmd = Integer.parseInt(String.valueOf(v.getTag()));
                if (mWeeks.contains(cmd)) {
                    // cmd is an Integer, so this calls List.remove(Object) and removes the value,
                    // not the element at index cmd.
                    mWeeks.remove(cmd);
                } else {
                    mWeeks.add(cmd);
                }
                // Redraws every row and the save button from mWeeks, not just the tapped row.
                initView();
            }
        };
        this.mSivMon.setOnClickListener(listener);
        this.mSivTue.setOnClickListener(listener);
        this.mSivWed.setOnClickListener(listener);
        this.mSivThu.setOnClickListener(listener);
        this.mSivFri.setOnClickListener(listener);
        this.mSivSta.setOnClickListener(listener);
        this.mSivSun.setOnClickListener(listener);
    }

    private String convertSelectResult() {
        StringBuilder weeks = new StringBuilder();
        Object[] objArr = this.mWeeks.toArray();
        // Integers sort in natural order, so the result does not depend on tap order; [5, 1, 3]
        // becomes "135".
        Arrays.sort(objArr);
        for (Object week : objArr) {
            weeks.append(week);
        }
        BLLogUtils.i("weeks:" + weeks);
        return weeks.toString();
    }

    private void initData() {
        int repeatIndex;
        this.mRepeatStr = getIntent().getStringExtra("INTENT_KEY_WEEKS");
        // A null or empty extra leaves mWeeks empty, so every row starts unchecked and save is
        // disabled.
        if (!TextUtils.isEmpty(this.mRepeatStr)) {
            // each character of the repeat string is one selected day
            int length = this.mRepeatStr.length();
            for (int index = 0; index < length; index = repeatIndex) {
                repeatIndex = index + 1;
                // Each character becomes one Integer: "24" adds 2 and then 4. A non-digit
                // character throws NumberFormatException.
                this.mWeeks.add(Integer.parseInt(this.mRepeatStr.substring(index, repeatIndex)));
            }
        }
    }

    private void initView() {
        // Starts as the selected icon and is switched to the normal icon below when Sunday's
        // number is not in mWeeks, the same rule the other rows apply inline.
        int i = R.drawable.week_selected;
        this.mSivMon.setRightImg(this.mWeeks.contains(Integer.parseInt(String.valueOf(this.mSivMon.getTag()))) ? R.drawable.week_selected : R.drawable.week_select_normal);
        this.mSivTue.setRightImg(this.mWeeks.contains(Integer.parseInt(String.valueOf(this.mSivTue.getTag()))) ? R.drawable.week_selected : R.drawable.week_select_normal);
        this.mSivWed.setRightImg(this.mWeeks.contains(Integer.parseInt(String.valueOf(this.mSivWed.getTag()))) ? R.drawable.week_selected : R.drawable.week_select_normal);
        this.mSivThu.setRightImg(this.mWeeks.contains(Integer.parseInt(String.valueOf(this.mSivThu.getTag()))) ? R.drawable.week_selected : R.drawable.week_select_normal);
        this.mSivFri.setRightImg(this.mWeeks.contains(Integer.parseInt(String.valueOf(this.mSivFri.getTag()))) ? R.drawable.week_selected : R.drawable.week_select_normal);
        this.mSivSta.setRightImg(this.mWeeks.contains(Integer.parseInt(String.valueOf(this.mSivSta.getTag()))) ? R.drawable.week_selected : R.drawable.week_select_normal);
        if (!this.mWeeks.contains(Integer.parseInt(String.valueOf(this.mSivSun.getTag())))) {
            i = R.drawable.week_select_normal;
        }
        this.mSivSun.setRightImg(i);
        if (this.mWeeks.isEmpty()) {
            setSaveRightBtnDisable();
        } else {
            setSaveRightBtnEnable();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_weeks);
        setTitle(R.string.common_time_customize_repeat_customize);
        setBackBlackVisible();
        // initData runs before initView so the first drawing already shows the incoming days.
        initData();
        setSaveRightBtnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_KEY_WEEKS", convertSelectResult());
                setResult(RESULT_OK, intent);
                back();
            }
        });
        initView();
        addListener();
    }
}
