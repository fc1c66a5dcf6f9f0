/*
 * Builds and shows a privacy prompt dialog with a title, a text or custom body and two buttons,
 * through chained setters that each return this. The constructor creates the Dialog, inflates the
 * layout and wires both button handlers once. Setters then change the inflated views directly, and
 * show() applies window gravity, attaches the layout and displays it. A button click dismisses the
 * dialog unless the dismiss listener vetoes it, then calls that button's own listener.
 */
package cn.com.broadlink.unify.app.account.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tools.UIWidgetTextResourceProvider;
import cn.com.broadlink.unify.app.R;

public class BLPrivacyDialog {

    /**
     * Receives the very button that was pressed, so one listener can serve both buttons.
     */
    public interface OnBLDialogBtnListener {
        public void onClick(Button button);
    }
    


    /**
     * Context
     */
    protected Context mContext;
    /**
     * Dialog 对象
     */
    private Dialog mDialog;

    // Layout View
    private View mDialogLayout;
    private TextView mTitleView;
    private TextView mMsgView;
    private Button mConfimBtn;
    private Button mCancelBtn;
    private LinearLayout mBodyView;
    private LinearLayout mLyDialogWindow;

    /**
     * Optional; while it is null, every button click dismisses the dialog.
     */
    private BLDialogDismissListener mBLDialogDismissListener;
    /**
     * Confirm Button Listener
     */
    private OnBLDialogBtnListener mOnConfimBtnListener;
    private OnBLDialogBtnListener mOnCancelBtnListener;
 

    public static BLPrivacyDialog Builder(Context context) {
        return new BLPrivacyDialog(context);
    }

    public BLPrivacyDialog(Context context) {
        this.mContext = context;
        this.mDialog = new Dialog(this.mContext, R.style.BLTheme_Dialog);

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(
                R.attr.dialogBtnTextColor, typedValue, true);
        // initView must run before setListener, because setListener dereferences the button fields
        // that initView fills.
        initView();
        setListener();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDialogLayout = inflater.inflate(R.layout.layout_dialog_privacy, null);
        mDialogLayout.setMinimumWidth(10000);

        mLyDialogWindow = mDialogLayout.findViewById(R.id.ly_dialog_window);
        mBodyView = mDialogLayout.findViewById(R.id.body_view);
        mTitleView = mDialogLayout.findViewById(R.id.dialog_title);
        mMsgView = mDialogLayout.findViewById(R.id.dialog_msg);
        mConfimBtn = mDialogLayout.findViewById(R.id.dialog_yes);
        mCancelBtn = mDialogLayout.findViewById(R.id.dialog_no);
    }

    private void setListener() {

        mConfimBtn.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // Dismissal is decided first and the button listener runs afterwards, even when
                // confimBtnDismiss returns false and the dialog stays open.
                if (mBLDialogDismissListener == null || mBLDialogDismissListener.confimBtnDismiss()) {
                    mDialog.dismiss();
                }
                if (mOnConfimBtnListener != null) {
                    mOnConfimBtnListener.onClick(mConfimBtn);
                }
            }
        });
        mCancelBtn.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                if (mBLDialogDismissListener == null || mBLDialogDismissListener.cancelBtnDismiss()) {
                    mDialog.dismiss();
                }
                if (mOnCancelBtnListener != null) {
                    mOnCancelBtnListener.onClick(mCancelBtn);
                }
            }
        });
    }

    public BLPrivacyDialog setTitle(final String title) {

        // A null or empty title hides the title view, so setTitle("") removes the header instead
        // of leaving a blank line.
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTitleView.setText(title);
        return this;
    }

    public BLPrivacyDialog setTitle(final int title) {
        // Only setTitle(String) takes text, so the resolved text goes through the same empty
        // check.
        setTitle(UIWidgetTextResourceProvider.getInstance().getText(title));
        return this;
    }

    /**
     * Only the body container is shown here; the message view keeps its visibility, and a later
     * setMessage call hides this view again.
     */
    public BLPrivacyDialog setView(final View view) {
        mBodyView.setVisibility(View.VISIBLE);
        mBodyView.removeAllViews();
        mBodyView.addView(view);
        return this;
    }

    public BLPrivacyDialog setMessage(final String message) {
        mBodyView.setVisibility(View.GONE);
        // Unlike the CharSequence overload, an empty message hides the view and no link handling
        // is installed.
        mMsgView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        mMsgView.setText(message);
        return this;
    }

    public BLPrivacyDialog setMessage(final int message) {
        // The resolved text takes the String overload, so it is hidden when empty and its links
        // are not made clickable.
        setMessage(UIWidgetTextResourceProvider.getInstance().getText(message));
        return this;
    }

    /**
     * Picked for non-String text such as spanned text; it always shows the message view, even for
     * empty text.
     */
    public BLPrivacyDialog setMessage(final CharSequence message) {
        mBodyView.setVisibility(View.GONE);
        mMsgView.setVisibility(View.VISIBLE);
        // Makes links in the message clickable
        mMsgView.setMovementMethod(LinkMovementMethod.getInstance());
        mMsgView.setText(message);
        return this;
    }

    public BLPrivacyDialog setConfimButton(final String msg, final OnBLDialogBtnListener listener) {
        this.setConfimButton(msg);
        this.mOnConfimBtnListener = listener;
        return this;
    }

    public BLPrivacyDialog setConfimButton(final int msg, final OnBLDialogBtnListener listener) {
        this.setConfimButton(UIWidgetTextResourceProvider.getInstance().getText(msg), listener);
        return this;
    }

    public BLPrivacyDialog setConfimButton(String msg, int color, OnBLDialogBtnListener listener) {
        // The color is a color value handed to setTextColor, not a resource id.
        this.setConfimButton(msg, color);
        this.mOnConfimBtnListener = listener;
        return this;
    }

    public BLPrivacyDialog setConfimButton(int msg, int color, OnBLDialogBtnListener listener) {
        this.setConfimButton(UIWidgetTextResourceProvider.getInstance().getText(msg), color, listener);
        return this;
    }

    public BLPrivacyDialog setCacelButton(final String msg, final OnBLDialogBtnListener listener) {
        this.setCacelButton(msg);
        this.mOnCancelBtnListener = listener;
        return this;
    }

    public BLPrivacyDialog setCacelButton(final int msg, final OnBLDialogBtnListener listener) {
        this.setCacelButton(UIWidgetTextResourceProvider.getInstance().getText(msg), listener);
        return this;
    }

    /**
     * A null text hides the button; an empty string still shows it with no label.
     */
    public BLPrivacyDialog setConfimButton(final String msg) {
        if (msg != null) {
            mConfimBtn.setText(msg);
            mConfimBtn.setVisibility(View.VISIBLE);
        } else {
            mConfimBtn.setVisibility(View.GONE);
        }
        return this;
    }

    public BLPrivacyDialog setConfimButton(final String msg, final int color) {
        if (msg != null) {
            mConfimBtn.setText(msg);
            mConfimBtn.setVisibility(View.VISIBLE);
            mConfimBtn.setTextColor(color);
        } else {
            mConfimBtn.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * A null text leaves the cancel button unchanged rather than hiding it, unlike
     * setConfimButton.
     */
    public BLPrivacyDialog setCacelButton(final String msg) {
        if (msg != null) {
            mCancelBtn.setText(msg);
            mCancelBtn.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public Button getConfimButton() {
        return mConfimBtn;
    }

    public Button getCancelButton() {
        return mCancelBtn;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public Dialog show() {
        return show(Gravity.CENTER);
    }

    /**
     * For example Gravity.BOTTOM places the window at the bottom; lp.x is reset to 0 so no
     * horizontal offset is kept.
     */
    public Dialog show(final int gravity) {
        final WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.x = 0;
        lp.gravity = gravity; // 设置对齐方式
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside, so the back key does not cancel the dialog and
        // the buttons or dismiss() close it.
        mDialog.setCancelable(false);
        mDialog.setContentView(mDialogLayout);
        mDialog.show();

        return mDialog;
    }

    public BLPrivacyDialog setBLDialogDismissListener(BLDialogDismissListener listener) {
        mBLDialogDismissListener = listener;
        return this;
    }

    /**
     * Override either method to return false to keep the dialog open after that button is pressed;
     * the defaults return true and dismiss as usual.
     */
    public static abstract class BLDialogDismissListener {

        public boolean confimBtnDismiss() {
            return true;
        }

        public boolean cancelBtnDismiss() {
            return true;

        }

    }

    public BLPrivacyDialog setDialogWindowMargin(int horizontal, int bottom) {
        // The cast requires the window view's parent to be a LinearLayout, otherwise it throws
        // ClassCastException; margins are in pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLyDialogWindow.getLayoutParams();
        layoutParams.leftMargin = horizontal;
        layoutParams.rightMargin = horizontal;
        layoutParams.bottomMargin = bottom;
        mLyDialogWindow.setLayoutParams(layoutParams);
        return this;
    }

    public BLPrivacyDialog setMessageGravity(int gravity) {
        // Affects only the text message view, not a custom view set through setView.
        mMsgView.setGravity(gravity);
        return this;
    }

}
