/*
 * Base activity that wraps each subclass screen in a shared title bar with a title, a subtitle,
 * left and right button rows, a progress spinner and a fixed image button. onCreate reads the
 * default text color, binds the views, pushes the title bar below the status bar when one is
 * available, and registers layout listeners that keep the title centered between the two button
 * rows. Subclass layouts go into the body frame through setContentView. Buttons are added through
 * the addLeftBtn and addRightBtn overloads, which all end in createBtn. The hardware back key and
 * every back button created here call back().
 */
package cn.com.broadlink.unify.base.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNavStatusBarUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.unify.base.activity.data.TitleBtnInfo;
import cn.com.broadlink.unify.base.activity.helper.TitleBarPopupViewHelper;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

import androidx.core.graphics.ColorUtils;

import com.norvidor.acfreedom.R;

import java.util.Arrays;
import java.util.List;

public class TitleActivity extends BaseActivity {
    private FrameLayout               mBody;
    protected FrameLayout             mContentLayout;
    private LinearLayout              mLeftBtnContainerLayout;
    private TextView                  mSubTiteView;
    private TextView                  mTitle;
    private LinearLayout              mTitleNameLayout;
    private RelativeLayout            mTitleLayout;
    private ProgressBar               mProgressBar;
    public ImageView                  mRightBtn;
    private LinearLayout              mRightBtnContainerLayout;
    /**
     * Default text color for buttons whose info has color 0; set from text_emphasis in onCreate
     * and replaced by any non-zero foreground passed to setStyle, so only buttons created after
     * setStyle pick up the new color.
     */
    private int                       mTitleTextColor = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only UP and CANCEL close the input method, so it happens once when a gesture ends rather
        // than on every move; the event is still passed on so views receive it.
        if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            closeInputMethod();
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleTextColor = getResources().getColor(R.color.text_emphasis);
        // Order matters: init and setListener use the fields findView assigns and would throw
        // NullPointerException if run before it.
        findView();
        init();
        setListener();
    }

    private void findView() {
        mBody = (FrameLayout) findViewById(R.id.body);
        mContentLayout = (FrameLayout) findViewById(R.id.content_layout);
        mTitleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        mTitleNameLayout = (LinearLayout) findViewById(R.id.title_name_layout);
        mLeftBtnContainerLayout = (LinearLayout) findViewById(R.id.left_container_layout);
        mRightBtnContainerLayout = (LinearLayout) findViewById(R.id.right_container_layout);
        mTitle = (TextView) findViewById(R.id.title_view);
        mSubTiteView = (TextView) findViewById(R.id.sub_title_view);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mRightBtn = (ImageView) findViewById(R.id.right_btn);
    }

    /**
     * 初始化
     */
    private void init() {
        // The title bar grows to cover the status bar area, and the content layout stops fitting
        // system windows so the system does not add its own inset on top of this manual padding.
        if (mSystemBarTintManager.isStatusBarAvailable()) {
            setTitleTopMargin(BLSettings.STATUS_HEIGHT);
            setFitsSystemWindows(false);
        }
    }

    public void setFitsSystemWindows(boolean fitsSystemWindows) {
        mContentLayout.setFitsSystemWindows(fitsSystemWindows);
    }

    public void titleBarGone() {
        mTitleLayout.setVisibility(View.GONE);
        setBodyFullScreen();
    }

    public void titleBarVisble() {
        mTitleLayout.setVisibility(View.VISIBLE);
        // Assumes a 45dp title bar; at density 3 this is 135px, and with a 72px status bar the
        // body is padded 207px from the top.
        int titleHeight = BLConvertUtils.dp2px(45);
        mBody.setPadding(0, titleHeight + BLSettings.STATUS_HEIGHT, 0, 0);
    }

    /**
     * 需要全屏显示body的情况
     */
    public void setBodyFullScreen() {
        // Removes the top padding so body content starts under the title area, as titleBarGone
        // needs.
        mBody.setPadding(0, 0, 0, 0);
    }

    /**
     * Relies on the title layout having a fixed pixel height; e.g. 135 + 72 gives 207, which
     * becomes both the new title height and the body's top padding, while the 72px top padding
     * keeps title content below the status bar. Each call adds topMargin again.
     */
    private void setTitleTopMargin(int topMargin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTitleLayout.getLayoutParams();
        lp.height = lp.height + topMargin;
        mTitleLayout.setLayoutParams(lp);
        mTitleLayout.setPadding(0, topMargin, 0, 0);
        mBody.setPadding(0, lp.height, 0, 0);
    }

    private void setListener() {

        // Global layout listeners run after every layout pass, so the title padding follows
        // buttons added or removed at any time; neither listener is ever removed.
        mLeftBtnContainerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                updateTitleWidth(TitleActivity.this);
            }
        });

        mRightBtnContainerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                updateTitleWidth(TitleActivity.this);
            }
        });
    }

    public static void updateTitleWidth(TitleActivity ehtActivity) {
        ehtActivity.initTitleWidth();
    }

    private void initTitleWidth() {
        // The wider of the two button rows is used on both sides so the title stays centered; e.g.
        // left 120px and right 240px give 240px padding on each side.
        int width = mRightBtnContainerLayout.getWidth() > mLeftBtnContainerLayout.getWidth() ? mRightBtnContainerLayout.getWidth() : mLeftBtnContainerLayout.getWidth();
        mTitleNameLayout.setPadding(width, 0, width, 0);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates into the body frame with attach set to true instead of replacing the window
        // content, so subclass views sit under the title bar; text injection then runs over the
        // new views.
        getLayoutInflater().inflate(layoutResID, mBody, true);
        mBLViewTextInjectUtils.injectViews(this);
    }

    public void setStyle(int foregroundColor, Integer backgroundColor) {
        // A foreground of 0 keeps the current colors, and a null background leaves the title
        // background and status bar untouched.
        if (foregroundColor != 0) {
            mTitleTextColor = foregroundColor;
            mTitle.setTextColor(foregroundColor);
            mSubTiteView.setTextColor(foregroundColor);
        }

        setTitleBackgroundColor(backgroundColor);

    }

    public void setTitleBackgroundColor(Integer color) {
        if (color != null) {
            mTitleLayout.setBackgroundColor(color);
            initStatusBar(color);
        }
    }

    private void initStatusBar(int colorHex) {
        // The status bar is made transparent so the title background that extends under it shows
        // through. Luminance of 0.5 or more asks for a light status bar: white gives 1.0 and is
        // light, black gives 0.0 and is not.
        BLNavStatusBarUtils.setStatusBarColor(this, R.color.transparent);
        double lightR = ColorUtils.calculateLuminance(colorHex);
        boolean lightStatusBar = (lightR >= 0.5);
        BLNavStatusBarUtils.setLightStatusBar(this, lightStatusBar);
    }

    @Override
    public void setTitle(int stringId) {
        // Resolves the text through BLMultiResourceFactory, whereas setSubTitle(int) and the
        // single-id addRightBtn and addLeftBtn use getString.
        setTitle(BLMultiResourceFactory.text(stringId), null);
    }

    public void setTitle(String title) {
        setTitle(title, null);
    }

    public void setTitle(String title, Integer color) {
        mTitle.setText(title);
        // A null color keeps whatever color the title already has.
        if (color != null)
            mTitle.setTextColor(color);
    }

    public void setTitle(Drawable leftDrawable, Drawable rightDrawable, String title, OnSingleClickListener onClickListener) {
        mTitle.setText(title);
        // Drawables are shown at their intrinsic size beside the text; a null argument leaves that
        // side empty.
        mTitle.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        setTitleClickListener(onClickListener);
    }

    public void setTitleClickListener(View.OnClickListener onClickListener) {
        mTitle.setOnClickListener(onClickListener);
    }

    public void setSubTitle(int stringId) {
        setSubTitle(getString(stringId), null);
    }

    public void setSubTitle(String title, Integer color) {
        // A null or empty subtitle is hidden with GONE so it takes no space in the title block.
        mSubTiteView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mSubTiteView.setText(title);
        if (color != null)
            mSubTiteView.setTextColor(color);
    }

    private Button createBtn(TitleBtnInfo btnInfo) {
        // The background is removed and both minimum widths are zeroed so the button wraps its
        // text or icon plus 10dp on each side. Color 0 falls back to mTitleTextColor, the drawable
        // sits left of the text, and the height matches the container.
        Button btn = new Button(this);
        btn.setBackgroundDrawable(null);
        btn.setMinWidth(0);
        btn.setMinimumWidth(0);
        btn.setPadding(BLConvertUtils.dp2px(10), 0, BLConvertUtils.dp2px(10), 0);
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btn.setTextColor(btnInfo.getColor() == 0 ? mTitleTextColor : btnInfo.getColor());
        btn.setText(btnInfo.getText());
        btn.setCompoundDrawablesWithIntrinsicBounds(btnInfo.getDrawable(), null, null, null);
        btn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        return btn;
    }

    public Button setBackBlackVisible() {
        // Uses the dark return icon; the no-argument setBackVisible uses the white one.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_nav_return);
        return setBackVisible(drawable);
    }

    public Button setBackVisible() {
        return setBackVisible(getResources().getDrawable(R.mipmap.icon_nav_return_white));
    }

    public Button setBackVisible(int resID) {
        // Each call appends another button; any back button already added stays in place.
        return addLeftBtn(resID, new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                back();
            }
        });
    }

    public Button setBackVisible(String text) {
        return addLeftBtn(text, new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                back();
            }
        });
    }

    public Button setBackVisible(Drawable btnDrawable) {
        return addLeftBtn(btnDrawable, new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                back();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through back(), the same path as the on-screen back buttons,
        // instead of the default handling.
        back();
    }

    public Button addMoreBtn(String[] subTitles, OnSingleItemClickListener itemClickListener) {
        return addMoreBtn(getResources().getDrawable(R.mipmap.icon_nav_more), subTitles, itemClickListener);
    }

    public Button addMoreBtn(List<String> subTitles, OnSingleItemClickListener itemClickListener) {
        return addMoreBtn(getResources().getDrawable(R.mipmap.icon_nav_more), subTitles, itemClickListener);
    }

    public Button addMoreBtn(Drawable drawable, String[] subTitles, OnSingleItemClickListener itemClickListener) {
        // Arrays.asList gives a fixed-size list view of the array.
        return addMoreBtn(drawable, Arrays.asList(subTitles), itemClickListener);
    }

    public Button addMoreBtn(Drawable drawable, List<String> subTitles, OnSingleItemClickListener itemClickListener) {
        // The popup is built once when the button is added and reused on every click, so its items
        // are fixed at this point.
        final TitleBarPopupViewHelper popupViewHelper = TitleBarPopupViewHelper.creater(this);
        final PopupWindow popupWindow = popupViewHelper.createListPopupView(subTitles, itemClickListener);
        return addRightBtn(drawable, new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                popupViewHelper.showPopupView(popupWindow, view);
            }
        });
    }

    public Button addRightBtn(int id, int color, OnSingleClickListener listener) {
        return addRightBtn(BLMultiResourceFactory.text(id), color, listener);
    }

    public Button addRightBtn(String text, int color, OnSingleClickListener listener) {
        TitleBtnInfo info = new TitleBtnInfo();
        info.setText(text);
        info.setColor(color);
        return addRightBtn(info, listener);
    }

    public Button addRightBtn(int resId, OnSingleClickListener listener) {
        return addRightBtn(getString(resId), listener);
    }

    public Button addRightBtn(String text, OnSingleClickListener listener) {
        TitleBtnInfo info = new TitleBtnInfo();
        info.setText(text);
        return addRightBtn(info, listener);
    }

    public Button addRightBtn(Drawable drawable, OnSingleClickListener listener) {
        TitleBtnInfo info = new TitleBtnInfo();
        info.setDrawable(drawable);
        return addRightBtn(info, listener);
    }

    public Button addLeftBtn(int id, int color, OnSingleClickListener listener) {
        return addLeftBtn(BLMultiResourceFactory.text(id), color, listener);
    }

    public Button addLeftBtn(String text, int color, OnSingleClickListener listener) {
        TitleBtnInfo info = new TitleBtnInfo();
        info.setText(text);
        info.setColor(color);
        return addLeftBtn(info, listener);
    }

    public Button addLeftBtn(int id, OnSingleClickListener listener) {
        return addLeftBtn(getString(id), listener);
    }

    public Button addLeftBtn(String text, OnSingleClickListener listener) {
        TitleBtnInfo info = new TitleBtnInfo();
        info.setText(text);
        return addLeftBtn(info, listener);
    }

    public Button addLeftBtn(Drawable drawable, OnSingleClickListener listener) {
        TitleBtnInfo info = new TitleBtnInfo();
        info.setDrawable(drawable);
        return addLeftBtn(info, listener);
    }

    public Button addLeftBtn(TitleBtnInfo info, OnSingleClickListener listener) {
        // Buttons are appended in call order; the container's width change triggers the layout
        // listener, which recenters the title.
        Button btn = createBtn(info);
        btn.setOnClickListener(listener);
        mLeftBtnContainerLayout.addView(btn);
        return btn;
    }

    public void removeLeftAllViews() {
        // Removing the views changes the row width, so the next layout pass recomputes the title
        // padding.
        mLeftBtnContainerLayout.removeAllViews();
    }

    public Button addRightBtn(TitleBtnInfo info, OnSingleClickListener listener) {
        Button btn = createBtn(info);
        btn.setOnClickListener(listener);
        mRightBtnContainerLayout.addView(btn);
        return btn;
    }

    public void removeRightAllViews() {
        mRightBtnContainerLayout.removeAllViews();
    }

    public void setRightProgressVisible() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void setRightProgressInvisible() {
        mProgressBar.setVisibility(View.GONE);
    }

    public void setSaveRightBtnClickListener(OnSingleClickListener listener) {
        // This image button is a separate view from the two button rows and is only made visible
        // here.
        Drawable saveDrawable = getResources().getDrawable(R.mipmap.icon_save, null);
        mRightBtn.setImageDrawable(saveDrawable);
        mRightBtn.setOnClickListener(listener);
        mRightBtn.setVisibility(View.VISIBLE);
    }

    public void setSaveRightBtnEnable() {
        mRightBtn.setEnabled(true);
        // mutate keeps the alpha change from affecting other users of the same drawable; 255 is
        // opaque and 128 about half. Expects a drawable already on the button, such as the one
        // setSaveRightBtnClickListener sets.
        mRightBtn.getDrawable().mutate().setAlpha(255);
    }

    public void setSaveRightBtnDisable() {
        // Disabling stops clicks, and the dimmed icon shows that state.
        mRightBtn.setEnabled(false);
        mRightBtn.getDrawable().mutate().setAlpha(128);
    }
}
