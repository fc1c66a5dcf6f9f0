/*
 * Lets the user choose between a manual night switch, following the system theme, and a daily time
 * window, and stores the choice in preferences under NIGHT_MODE and NIGHT_TIMER_PERIOD. initView
 * sets the controls from those keys, and the listeners rewrite the keys as the controls change.
 * The follow-system and timer rows work as two radio options whose state lives in image tags, "1"
 * for selected and "0" for not. The manual switch stores YES or NO, waits one second behind a
 * progress dialog, applies the mode, finishes the other listed screens while restarting the home
 * screen, and then reopens this screen. The static applyNightMode turns the stored keys into
 * AppCompat's default night mode.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.view.BLNightModeProgressDialog;
import cn.com.broadlink.unify.app.main.view.BLNightModeWheelViewAlert;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;

@Route(path = "/common/nightMode")
public class NightModeActivity extends TitleActivity {

    /**
     * Preference key for the mode choice, whose value is one of the three constants below;
     * applyNightMode gives the follow-system value priority over the others.
     */
    public static final String NIGHT_MODE = "night_mode";
    public static final String NIGHT_MODE_FOLLOW_SYSTEM = "NIGTH_MODE_FOLLOW_SYSTEM";
    public static final String NIGHT_MODE_YES = "NIGHT_MODE_YES";
    public static final String NIGHT_MODE_NO = "NIGHT_MODE_NO";
    /**
     * Preference key for the timer window: start and end joined by "-", each one "HH:mm", for
     * example "22:00-07:00".
     */
    public static final String NIGHT_TIMER_PERIOD = "NIGHT_TIMER_PERIOD";

    @BLViewInject(id = R.id.check_night_mode)
    private CheckBox mCheckNightMode;

    @BLViewInject(id = R.id.check_auto_night_mode)
    private CheckBox mCheckAutoNightMode;

    @BLViewInject(id = R.id.tv_open_nightmode, textKey = R.string.common_general_set_night_on_now)
    private TextView mTvOpenNightmode;

    @BLViewInject(id = R.id.tv_auto_nightmode, textKey = R.string.common_general_set_night_auto)
    private TextView mTvAutoNightmode;

    @BLViewInject(id = R.id.tv_start_time, textKey = R.string.common_general_set_night_on_time)
    private TextView mTvStartTime;

    @BLViewInject(id = R.id.tv_end_time, textKey = R.string.common_general_set_night_off_time)
    private TextView mTvEndTime;

    @BLViewInject(id = R.id.tv_end_value)
    private TextView mTvEndValue;

    @BLViewInject(id = R.id.tv_start_value)
    private TextView mTvStartValue;
    @BLViewInject(id = R.id.rl_start_time)
    private RelativeLayout mRlStartTime;
    @BLViewInject(id = R.id.rl_end_time)
    private RelativeLayout mRlEndTime;

    @BLViewInject(id = R.id.rl_follow_system)
    private RelativeLayout mRlFollowSystem;

    @BLViewInject(id = R.id.tv_follow_system, textKey = R.string.common_general_set_night_follow)
    private TextView mTvFollowSystem;
    @BLViewInject(id = R.id.img_follow_system)
    private ImageView mImgFollowSystem;

    @BLViewInject(id = R.id.tv_timer_open, textKey = R.string.common_general_set_night_tine)
    private TextView mTvTimerOpen;

    @BLViewInject(id = R.id.rl_timer_oepn)
    private RelativeLayout mRlTimerOpen;
    /**
     * This image and mImgFollowSystem carry tag "1" when their option is selected and "0"
     * otherwise; the row click handlers read these tags, not preferences, to decide whether to
     * act.
     */
    @BLViewInject(id = R.id.img_timer_open)
    private ImageView mImgTimerOpen;

    private BLNightModeProgressDialog mNightModeProgressDialog;

    /**
     * Set while a switch is pending, so repeated taps during the one-second delay open no second
     * dialog and start no second restart.
     */
    private boolean mIsChangingMode;

    @BLViewInject(id = R.id.tv_follow_system_tip, textKey = R.string.common_general_set_night_app_follow)
    private TextView mTvFollowSystemTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_night_mode_layout);
        // initView runs before setListener, so its setChecked calls do not fire the auto-mode
        // listener, which would otherwise rewrite the stored preferences.
        initView();
        setListener();
    }

    private void initView() {
        setTitle(BLMultiResourceFactory.text(R.string.common_general_set_night));
        setBackBlackVisible();
        String nightModeValue = BLPreferencesUtils.getString(this, NIGHT_MODE);
        String timerPeriod = BLPreferencesUtils.getString(getApplicationContext(), NIGHT_TIMER_PERIOD);
        // Java binds && tighter than ||, so this holds when follow-system is stored, or when
        // AppCompat's default already follows the system on Android 9 or later; follow-system then
        // shows as selected and the time rows are hidden.
        if (!TextUtils.isEmpty(nightModeValue) && nightModeValue.equals(NIGHT_MODE_FOLLOW_SYSTEM)
            || AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mCheckAutoNightMode.setChecked(true);
            mRlStartTime.setVisibility(View.VISIBLE);
            mRlEndTime.setVisibility(View.VISIBLE);
            mRlTimerOpen.setVisibility(View.VISIBLE);
            mRlFollowSystem.setVisibility(View.VISIBLE);
            mTvFollowSystemTip.setVisibility(View.VISIBLE);
            mImgTimerOpen.setTag("0");
            mImgTimerOpen.setImageResource(R.mipmap.icon_select_nor);
            mRlStartTime.setVisibility(View.GONE);
            mRlEndTime.setVisibility(View.GONE);
            mImgFollowSystem.setTag("1");
            mImgFollowSystem.setImageResource(R.mipmap.icon_select_pre);
        }
        // A stored window overrides the block above. It fills both times and, on Android 9 or
        // later, selects the timer option instead of follow-system; below 9 only the time rows
        // stay visible.
        if (!TextUtils.isEmpty(timerPeriod)) {
            // Indexes 0 and 1 rely on the "start-end" shape that saveNightModeTimerPeriod writes.
            String[] split = timerPeriod.split("-");
            mTvStartValue.setText(split[0]);
            mTvEndValue.setText(split[1]);
            mCheckAutoNightMode.setChecked(true);
            mRlStartTime.setVisibility(View.VISIBLE);
            mRlEndTime.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mRlTimerOpen.setVisibility(View.VISIBLE);
                mRlFollowSystem.setVisibility(View.VISIBLE);
                mTvFollowSystemTip.setVisibility(View.VISIBLE);
                mImgTimerOpen.setTag("1");
                mImgTimerOpen.setImageResource(R.mipmap.icon_select_pre);
                mRlStartTime.setVisibility(View.VISIBLE);
                mRlEndTime.setVisibility(View.VISIBLE);
                mImgFollowSystem.setTag("0");
                mImgFollowSystem.setImageResource(R.mipmap.icon_select_nor);
            } else {
                mRlTimerOpen.setVisibility(View.GONE);
                mRlFollowSystem.setVisibility(View.GONE);
                mTvFollowSystemTip.setVisibility(View.GONE);
            }
        }

        // uiMode holds other bits too, so the mask keeps only the night field. The switch
        // therefore shows the theme in effect, not the stored preference.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        mCheckNightMode.setChecked(currentNightMode == Configuration.UI_MODE_NIGHT_YES);

    }

    private void setListener() {
        //立即开启
        mCheckNightMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live configuration is read because the checkbox has already toggled its own
                // checked state by the time onClick runs.
                int currentNightMode = getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
                //当前为正常模式时切换到夜间模式，否则切换到正常模式
                changeNightMode(currentNightMode == Configuration.UI_MODE_NIGHT_NO);
            }
        });

        mCheckAutoNightMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When auto is turned on, Android 9 or later starts with follow-system selected
                // and any stored window cleared. Below 9 there is no follow-system option, so the
                // current start and end texts are saved as the window at once.
                if (isChecked) {
                    mRlStartTime.setVisibility(View.VISIBLE);
                    mRlEndTime.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        mRlTimerOpen.setVisibility(View.VISIBLE);
                        mRlFollowSystem.setVisibility(View.VISIBLE);
                        mTvFollowSystemTip.setVisibility(View.VISIBLE);
                        mImgFollowSystem.setTag("1");
                        mImgFollowSystem.setImageResource(R.mipmap.icon_select_pre);
                        BLPreferencesUtils.putString(NightModeActivity.this, NIGHT_MODE, NIGHT_MODE_FOLLOW_SYSTEM);
                        mImgTimerOpen.setTag("0");
                        mImgTimerOpen.setImageResource(R.mipmap.icon_select_nor);
                        mRlStartTime.setVisibility(View.GONE);
                        mRlEndTime.setVisibility(View.GONE);
                        clearNightModeTimerPeriod();
                    } else {
                        mRlTimerOpen.setVisibility(View.GONE);
                        mRlFollowSystem.setVisibility(View.GONE);
                        mTvFollowSystemTip.setVisibility(View.GONE);
                        saveNightModeTimerPeriod();
                    }
                } else {
                    // When auto is turned off, every auto row is hidden, the window is dropped and
                    // the manual switch state is stored, so applyNightMode falls back to plain YES
                    // or NO.
                    mRlFollowSystem.setVisibility(View.GONE);
                    mRlTimerOpen.setVisibility(View.GONE);
                    mRlStartTime.setVisibility(View.GONE);
                    mRlEndTime.setVisibility(View.GONE);
                    mTvFollowSystemTip.setVisibility(View.GONE);
                    clearNightModeTimerPeriod();
                    String nightMode = mCheckNightMode.isChecked() ? NIGHT_MODE_YES : NIGHT_MODE_NO;
                    BLPreferencesUtils.putString(NightModeActivity.this, NIGHT_MODE, nightMode);
                    mImgTimerOpen.setTag("0");
                    mImgTimerOpen.setImageResource(R.mipmap.icon_select_nor);
                    mImgFollowSystem.setTag("0");
                    mImgFollowSystem.setImageResource(R.mipmap.icon_select_nor);
                }
            }
        });
        mRlStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String scheduleTimeStr = mTvStartValue.getText().toString();
                // The wheel alert takes milliseconds since midnight, and getIntTime converts the
                // shown "HH:mm" text, which must contain both parts.
                int scheduleTime = getIntTime(scheduleTimeStr);
                BLNightModeWheelViewAlert.showAlert(NightModeActivity.this, scheduleTime,
                    BLMultiResourceFactory.text(R.string.common_general_set_night_on_time),
                    new BLNightModeWheelViewAlert.OnValueSelectListener() {
                        @Override
                        public void onSelect(int time) {
                            // Each pick rewrites the whole window from both texts, so changing one
                            // end keeps the other end unchanged.
                            mTvStartValue.setText(getStringTime(time));
                            saveNightModeTimerPeriod();
                        }
                    });
            }
        });
        mRlEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String scheduleTimeStr = mTvEndValue.getText().toString();
                int scheduleTime = getIntTime(scheduleTimeStr);
                BLNightModeWheelViewAlert.showAlert(NightModeActivity.this, scheduleTime,
                    BLMultiResourceFactory.text(R.string.common_general_set_night_off_time),
                    new BLNightModeWheelViewAlert.OnValueSelectListener() {
                        @Override
                        public void onSelect(int time) {
                            mTvEndValue.setText(getStringTime(time));
                            saveNightModeTimerPeriod();
                        }
                    });
            }
        });

        mRlFollowSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when follow-system is not yet selected; tapping the option that is
                // already selected does nothing.
                if (mImgFollowSystem.getTag().equals("0")) {
                    mImgFollowSystem.setTag("1");
                    mImgFollowSystem.setImageResource(R.mipmap.icon_select_pre);
                    BLPreferencesUtils.putString(NightModeActivity.this, NIGHT_MODE, NIGHT_MODE_FOLLOW_SYSTEM);
                    mImgTimerOpen.setTag("0");
                    mImgTimerOpen.setImageResource(R.mipmap.icon_select_nor);
                    mRlStartTime.setVisibility(View.GONE);
                    mRlEndTime.setVisibility(View.GONE);
                    clearNightModeTimerPeriod();
                }
            }
        });

        mRlTimerOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImgTimerOpen.getTag().equals("0")) {
                    // Leaving follow-system stores the manual switch state as the fallback and
                    // saves the current texts as the window, and applyNightMode lets that window
                    // decide over the fallback.
                    String nightMode = mCheckNightMode.isChecked() ? NIGHT_MODE_YES : NIGHT_MODE_NO;
                    BLPreferencesUtils.putString(NightModeActivity.this, NIGHT_MODE, nightMode);
                    mImgFollowSystem.setTag("0");
                    mImgFollowSystem.setImageResource(R.mipmap.icon_select_nor);
                    mImgTimerOpen.setTag("1");
                    mImgTimerOpen.setImageResource(R.mipmap.icon_select_pre);
                    mRlStartTime.setVisibility(View.VISIBLE);
                    mRlEndTime.setVisibility(View.VISIBLE);
                    saveNightModeTimerPeriod();
                }
            }
        });
    }

    private void saveNightModeTimerPeriod() {
        // Joins the two texts with "-"; for example "22:00" and "07:00" give "22:00-07:00", the
        // form that initView and applyNightMode split.
        String timeRange =
            mTvStartValue.getText().toString() + "-" + mTvEndValue.getText().toString();
        BLPreferencesUtils.putString(NightModeActivity.this, NIGHT_TIMER_PERIOD, timeRange);
    }

    /**
     * isShowLoading is true when switching to night, and it picks both the dialog text and the
     * stored YES or NO. Any follow-system choice is overwritten here, but a stored window still
     * decides over this value in applyNightMode.
     */
    private void changeNightMode(boolean isShowLoading) {
        if (mIsChangingMode) {
            return;
        }
        mIsChangingMode = true;
        mNightModeProgressDialog = BLNightModeProgressDialog.createDialog(this, isShowLoading ?
            BLMultiResourceFactory.text(R.string.common_general_set_night_on1)
            : BLMultiResourceFactory.text(R.string.common_general_set_night_off1));
        mNightModeProgressDialog.show();
        if (isShowLoading) {
            BLPreferencesUtils.putString(NightModeActivity.this,
                NIGHT_MODE, NIGHT_MODE_YES);
        } else {
            BLPreferencesUtils.putString(NightModeActivity.this,
                NIGHT_MODE, NIGHT_MODE_NO);
        }
        // After 1000 ms on the main-thread handler, the dialog is dismissed and the flag is
        // cleared, and only then does the restart begin.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mNightModeProgressDialog.dismiss();
                mNightModeProgressDialog = null;
                mIsChangingMode = false;
                restartActivity();
            }
        }, 1000);
    }

    /**
     * Applies the stored mode first, then walks every activity that BLAppUtils lists: the home
     * screen gets its own restartActivity call and all others are finished. This screen then
     * reopens itself with no transition animation.
     */
    private void restartActivity() {
        applyNightMode(this);
        List<Activity> activiyList = BLAppUtils.getActivityList();
        for (Activity activity : activiyList) {
            if (activity instanceof HomepageActivity) {
                ((HomepageActivity) activity).restartActivity();
            } else {
                activity.finish();
            }
        }
        finish();
        startActivity(new Intent(this, NightModeActivity.class));
        overridePendingTransition(0, 0);
    }

    /**
     * Converts "HH:mm" to milliseconds since midnight; "22:30" gives 22*3,600,000 + 30*60,000 =
     * 81,000,000. Text without ":" or with non-digits throws. 23:59 gives 86,340,000, which is
     * well within int range.
     */
    private static int getIntTime(String value) {
        String[] split = value.split(":");
        int hour = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);
        return hour * 60 * 60 * 1000 + minute * 60 * 1000;
    }

    /**
     * Inverse of getIntTime. 81,000,000 ms gives hour 81,000,000 / 3,600,000 = 22 and minute
     * 81,000 % 3600 / 60 = 30, shown as "22:30". The "00" pattern pads single digits, so 7 becomes
     * "07".
     */
    private String getStringTime(int time) {
        NumberFormat nf = new DecimalFormat("00");
        int hour = time / 60 / 60 / 1000;
        int minute = time / 1000 % 3600 / 60;
        return nf.format(hour) + ":" + nf.format(minute);
    }

    /**
     * Applies the stored choice to the whole app, at start and whenever this screen restarts or
     * closes: follow the system; in a timer period "HH:mm-HH:mm", night from start to end (across
     * midnight when end comes first); otherwise the manual switch. Nothing stored leaves the
     * default.
     */
    public static void applyNightMode(Context context) {
        String nightMode = BLPreferencesUtils.getString(context, NIGHT_MODE);
        String timerPeriod = BLPreferencesUtils.getString(context, NIGHT_TIMER_PERIOD);
        if (TextUtils.isEmpty(nightMode) && TextUtils.isEmpty(timerPeriod)) {
            return;
        }
        // The manual value is the fallback. A stored window replaces it, and follow-system
        // overrides both in the final call.
        boolean night = NIGHT_MODE_YES.equals(nightMode);
        if (!TextUtils.isEmpty(timerPeriod)) {
            String[] period = timerPeriod.split("-");
            Calendar now = Calendar.getInstance();
            // The current time in the same milliseconds-since-midnight units as getIntTime, with
            // seconds ignored.
            int time = (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) * 60 * 1000;
            int start = getIntTime(period[0]);
            int end = getIntTime(period[1]);
            // Start counts as night and end does not. For "22:00-07:00", start 79,200,000 exceeds
            // end 25,200,000, so the window wraps: 23:00 (82,800,000) is night by the first test,
            // 06:00 by the second, and 12:00 by neither. Equal start and end give a window that is
            // never night.
            night = start <= end ? time >= start && time < end : time >= start || time < end;
        }
        AppCompatDelegate.setDefaultNightMode(NIGHT_MODE_FOLLOW_SYSTEM.equals(nightMode) ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                : night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the manual switch applies its choice at once, so this call applies whatever the
        // other controls stored while the screen was open.
        applyNightMode(this);
    }

    private void clearNightModeTimerPeriod() {
        // Stores null under the period key; every reader here checks that key with
        // TextUtils.isEmpty, which treats null and "" alike.
        BLPreferencesUtils.putString(NightModeActivity.this, NIGHT_TIMER_PERIOD, null);
    }
}
