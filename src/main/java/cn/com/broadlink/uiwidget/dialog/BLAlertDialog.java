/*
 * Builds a two-button alert on a plain Dialog. The constructor resolves the button text color from
 * the theme, inflates one layout and wires both buttons. Setters then fill in the title, the
 * message or a custom body, and the buttons, and each setter returns this for chaining. show()
 * applies gravity and cancelability before displaying the dialog. The two button setters read each
 * other's visibility, so whichever button is set second switches both to the paired left/right
 * backgrounds and shows the divider. A button click first decides whether to dismiss, through an
 * optional BLDialogDismissListener, and only then calls that button's own listener.
 */
package cn.com.broadlink.uiwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tools.UIWidgetTextResourceProvider;
import cn.com.broadlink.uiwidget.R;

public class BLAlertDialog {

    private Dialog  mDialog;

    private LinearLayout mDialogLayout;

    private LinearLayout mLyDialogWindow;
    private LinearLayout mBodyView;
    private TextView mTitleView;

    private TextView mMsgView;

    private View mLineView;

    private Button mConfimBtn;

    private Button mCancelBtn;

    private OnBLDialogBtnListener mOnConfimBtnListener;

    private OnBLDialogBtnListener mOnCancelBtnListener;

    /**
     * Button text color taken from the theme's dialogBtnTextColor attribute, or text_normal when
     * that resolves to 0; it is only ever passed to setTextColor.
     */
    private int                 colorBackgroundDefault;

    private BLDialogDismissListener  mBLDialogDismissListener;

    /**
     * Starts false, so unless setCancelable(true) is called before show(), neither the back key
     * nor an outside touch cancels the dialog.
     */
    private boolean mCancelable;

    public BLAlertDialog(Context cxt) {
        mDialog = new Dialog(cxt, R.style.BLTheme_Dialog);
        TypedValue typedValueBackgroundColor = new TypedValue();
        cxt.getTheme().resolveAttribute(R.attr.dialogBtnTextColor, typedValueBackgroundColor, true);
        colorBackgroundDefault = typedValueBackgroundColor.data;
        // A resolved value of 0 counts as unset, so a theme without the attribute falls back to
        // text_normal.
        colorBackgroundDefault = (colorBackgroundDefault == 0) ? cxt.getResources().getColor(R.color.text_normal) : colorBackgroundDefault;
        // initView must run before setListener, because setListener needs the buttons that
        // initView finds.
        initView(cxt);
        setListener();
    }

    private void initView(Context cxt) {
        mDialogLayout = (LinearLayout) ((LayoutInflater) cxt.getSystemService("layout_inflater")).inflate(R.layout.layout_dialog_custom_alert, null);
        mDialogLayout.setMinimumWidth(10000);
        mLyDialogWindow = (LinearLayout) mDialogLayout.findViewById(R.id.ly_dialog_window);
        mBodyView = (LinearLayout) mDialogLayout.findViewById(R.id.body_view);
        mTitleView = (TextView) mDialogLayout.findViewById(R.id.dialog_title);
        mMsgView = (TextView) mDialogLayout.findViewById(R.id.dialog_msg);
        mConfimBtn = (Button) mDialogLayout.findViewById(R.id.dialog_yes);
        mCancelBtn = (Button) mDialogLayout.findViewById(R.id.dialog_no);
        mLineView = mDialogLayout.findViewById(R.id.line_view);
    }

    private void setListener(){
        mConfimBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // With no dismiss listener the dialog always closes. With one, confimBtnDismiss()
                // returning false keeps it open. Either way the confirm listener runs afterwards,
                // so it already sees the dialog dismissed whenever dismissal was allowed.
                if(mBLDialogDismissListener == null){
                    mDialog.dismiss();
                }else{
                    if(mBLDialogDismissListener.confimBtnDismiss()){
                        mDialog.dismiss();
                    }
                }
                if(mOnConfimBtnListener != null){
                    mOnConfimBtnListener.onClick(mConfimBtn);
                }
            }
        });

        mCancelBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Same rule for the cancel button, decided by cancelBtnDismiss() before the cancel
                // listener runs.
                if(mBLDialogDismissListener == null){
                    mDialog.dismiss();
                }else{
                    if(mBLDialogDismissListener.cancelBtnDismiss()){
                        mDialog.dismiss();
                    }
                }

                if(mOnCancelBtnListener != null){
                    mOnCancelBtnListener.onClick(mCancelBtn);
                }
            }
        });
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public BLAlertDialog setCacelButton(int textId, OnBLDialogBtnListener listener) {
        // The resource-id overloads resolve their text through UIWidgetTextResourceProvider and
        // then take the String path; the confirm variant also applies the theme button color.
        return setCacelButton(UIWidgetTextResourceProvider.getInstance().getText(textId), listener);
    }

    public BLAlertDialog setConfimButton(int textId, OnBLDialogBtnListener listener) {
        return setConfimButton(UIWidgetTextResourceProvider.getInstance().getText(textId), colorBackgroundDefault, listener);
    }

    /**
     * 设置弹出框边距
     * @param px
     */
    public BLAlertDialog setDialogWindowMargin(int px, int px1){
        // Left and right margins both take px and the bottom takes px1, while the top margin is
        // left as it is. The cast requires mLyDialogWindow to sit inside a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mLyDialogWindow.getLayoutParams();
        linearParams.leftMargin = px;
        linearParams.rightMargin = px;
        linearParams.bottomMargin = px1;
        mLyDialogWindow.setLayoutParams(linearParams);
        return this;
    }

    /**
     * 设置内容区域
     * @param textId
     * @return
     */
    public BLAlertDialog setMessage(int textId) {
        return setMessage(UIWidgetTextResourceProvider.getInstance().getText(textId));
    }

    public BLAlertDialog setTitle(int textId) {
        return setTitle(UIWidgetTextResourceProvider.getInstance().getText(textId));
    }

    /**
     * 设置自定义View
     * @return
     */
    public BLAlertDialog setView(View view) {
        // Only one custom child is kept, replacing any earlier one. The message view's visibility
        // is not touched here, but setMessage hides this body again, so the later of the two calls
        // decides whether the custom body shows.
        mBodyView.setVisibility(View.VISIBLE);
        mBodyView.removeAllViews();
        mBodyView.addView(view);
        return this;
    }

    public Dialog show() {
        return show(Gravity.CENTER);
    }

    public BLAlertDialog setCacelButton(String text, OnBLDialogBtnListener listener) {
        // The listener is stored even when text is null, in which case the button itself is left
        // unchanged.
        setCacelButton(text);
        this.mOnCancelBtnListener = listener;
        return this;
    }

    /**
     * 设置确认按钮弹出文字，颜色，回调。
     * @param text 确认按钮文本
     * @param listener
     * @return
     */
    public BLAlertDialog setConfimButton(int text, int backgroundColor, OnBLDialogBtnListener listener) {
        return setConfimButton(UIWidgetTextResourceProvider.getInstance().getText(text), backgroundColor, listener);
    }

    public BLAlertDialog setMessage(String content) {
        mBodyView.setVisibility(View.GONE);
        // Null or empty content hides the message line rather than showing a blank row; setTitle
        // treats the title the same way.
        mMsgView.setVisibility(TextUtils.isEmpty(content)?View.GONE:View.VISIBLE);
        mMsgView.setText(content);
        return this;
    }

    public BLAlertDialog setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public BLAlertDialog setTitle(String title) {
        mTitleView.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        mTitleView.setText(title);
        return this;
    }

    public Dialog show(int gravity) {
        try{
            // If the window is null, nothing is shown but the dialog is still returned, and
            // isShowing() stays false. Any exception is logged and the dialog is returned as well.
            Window win = mDialog.getWindow();
            if (win != null) {
                // Only x and gravity are changed; all other window attributes keep the theme's
                // values. While the dialog is not cancelable, Dialog also ignores the
                // outside-touch flag set below.
                WindowManager.LayoutParams lay = win.getAttributes();
                lay.x = 0;
                lay.gravity = gravity;
                mDialog.onWindowAttributesChanged(lay);
                // setCancelable is called last: unless setCancelable(true) was asked for, the back
                // key does not cancel the dialog.
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.setCancelable(mCancelable);
                mDialog.setContentView(mDialogLayout);
                mDialog.show();
            }
        }catch (Exception e){
            BLLogUtils.e("BLAlertDialogShowError" + e.getMessage());
        }
        return mDialog;
    }

    public BLAlertDialog setConfimButton(String text, OnBLDialogBtnListener listener) {
        return setConfimButton(text, colorBackgroundDefault, listener);
    }

    public BLAlertDialog setCacelButton(String text) {
        // A null text changes nothing on the cancel button.
        if (text != null) {
            mCancelBtn.setText(text);
            mCancelBtn.setVisibility(View.VISIBLE);
            // The theme color is applied first and then overridden with text_normal if confirm is
            // already visible. The result depends on call order: cancel set alone keeps the theme
            // color, and cancel set after confirm gets text_normal.
            mCancelBtn.setTextColor(colorBackgroundDefault);
            if (mConfimBtn.getVisibility() == View.VISIBLE) {
                mCancelBtn.setTextColor(BLAppUtils.getApp().getResources().getColor(R.color.text_normal));
                mLineView.setVisibility(View.VISIBLE);
                mCancelBtn.setBackgroundResource(R.drawable.selector_alert_dialog_left_btn);
                mConfimBtn.setBackgroundResource(R.drawable.selector_alert_dialog_right_btn);
            }
        }
        return this;
    }

    /**
     * 设置确认按钮弹出文字，颜色，回调。
     * @param text 确认按钮文本
     * @param backgroundColor 确认按钮文字颜色
     * @param listener 确认按钮回调函数
     * @return
     */
    public BLAlertDialog setConfimButton(String text, int backgroundColor, OnBLDialogBtnListener listener) {
        setConfimButton(text, backgroundColor);
        this.mOnConfimBtnListener = listener;
        return this;
    }

    /**
     * 设置确认按钮弹出文字
     * @param text
     * @return
     */
    public BLAlertDialog setConfimButton(String text) {
        return setConfimButton(text, colorBackgroundDefault);
    }

    /**
     * 设置确认按钮弹出文字与颜色
     * @param text 确认按钮文本
     * @param collColor 确认按钮文字颜色
     * @return this
     */
    public BLAlertDialog setConfimButton(String text, int collColor) {
        // A null text hides confirm. Example: setCacelButton("No") followed by
        // setConfimButton(null) hides confirm and the divider and gives cancel the single-button
        // background.
        if (text != null) {
            mConfimBtn.setText(text);
            mConfimBtn.setVisibility(View.VISIBLE);
            mConfimBtn.setTextColor(collColor);
            // When cancel is already visible, both buttons switch to left/right backgrounds and
            // cancel's text is reset to text_normal, matching what setCacelButton does when it is
            // called second.
            if (mCancelBtn.getVisibility() == View.VISIBLE) {
                mLineView.setVisibility(View.VISIBLE);
                mCancelBtn.setBackgroundResource(R.drawable.selector_alert_dialog_left_btn);
                mConfimBtn.setBackgroundResource(R.drawable.selector_alert_dialog_right_btn);
                mCancelBtn.setTextColor(BLAppUtils.getApp().getResources().getColor(R.color.text_normal));
            }
        } else {
            mConfimBtn.setVisibility(View.GONE);
            if (mCancelBtn.getVisibility() == View.VISIBLE) {
                mLineView.setVisibility(View.GONE);
                mCancelBtn.setBackgroundResource(R.drawable.selector_alert_dialog_single_btn);
            }
        }
        return this;
    }

    public static BLAlertDialog Builder(Context context){
        // Static factory equivalent to the constructor, so calls can chain from
        // BLAlertDialog.Builder(context).
        return new BLAlertDialog(context);
    }

    public Button getCancelButton(){
        return mCancelBtn;
    }

    public Button getConfimButton(){
        return mConfimBtn;
    }

    public boolean isShowing(){
        // Reflects the underlying Dialog, so it stays false when show() found no window or failed.
        return mDialog.isShowing();
    }

    public interface OnBLDialogBtnListener {
        void onClick(Button btn);
    }

    /**
     * Both hooks default to true, so a subclass overrides only the button whose click may keep the
     * dialog open. Returning false skips the dismiss but still runs that button's
     * OnBLDialogBtnListener.
     */
    public static abstract class BLDialogDismissListener {

        public boolean cancelBtnDismiss(){
            return true;
        }

        public boolean confimBtnDismiss(){
            return true;
        }
    }

    public BLAlertDialog setBLDialogDismissListener(BLDialogDismissListener mBLDialogDismissListener){
        // Only one dismiss listener is kept: a later call replaces it, and null restores
        // always-dismiss.
        this.mBLDialogDismissListener = mBLDialogDismissListener;
        return this;
    }

    public BLAlertDialog setMessageGravity(int gravity){
        // Applies to the message text only; the title keeps the gravity set in its layout.
        mMsgView.setGravity(gravity);
        return this;
    }
}
