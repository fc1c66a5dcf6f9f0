/*
 * A non-cancellable dialog whose layout binding holds a message, a progress bar and a state icon;
 * createDialog is the only way to build one. The icon's visibility acts as the mode flag. show
 * brings the spinner back only while the icon is hidden. toastShow makes the icon visible and
 * schedules a dismiss. dismiss hides the icon again and drops any pending delayed dismiss.
 */
package cn.com.broadlink.uiwidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.broadlink.uiwidget.databinding.LayoutProgressDialogBinding;

/**
 * Loading dialog: a spinner with a message; toastShow turns it into a short notice with an icon
 * that closes itself.
 */
public class BLProgressDialog extends Dialog {
    private static final long TOAST_DURATION_MS = 1500;

    private final LayoutProgressDialogBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private BLProgressDialog(Context context) {
        super(context, R.style.BLCustomDialog);
        mBinding = LayoutProgressDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        mBinding.stateIcon.setVisibility(View.GONE);
        // Neither the back key nor a touch outside closes it; only dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public static BLProgressDialog createDialog(Context context) {
        return createDialog(context, null);
    }

    public static BLProgressDialog createDialog(Context context, String message) {
        BLProgressDialog dialog = new BLProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }

    /** The text under the spinner; empty text hides the text line. */
    public void setMessage(String message) {
        mBinding.message.setText(message);
        mBinding.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /** Shows the message with the icon instead of the spinner, then closes. */
    public void toastShow(String message, int iconRes) {
        setMessage(message);
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.stateIcon.setImageResource(iconRes);
        mBinding.stateIcon.setVisibility(View.VISIBLE);
        if (!isShowing()) {
            show();
        }
        // The first pending dismiss to fire closes the dialog and clears the others, so a second
        // toastShow within 1.5 s does not extend the time.
        mHandler.postDelayed(this::dismiss, TOAST_DURATION_MS);
    }

    @Override
    public void show() {
        if (mBinding.stateIcon.getVisibility() != View.VISIBLE) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Clears pending delayed dismisses, so one scheduled by toastShow cannot close a later
        // showing.
        mHandler.removeCallbacksAndMessages(null);
        // Hiding the icon puts the dialog back in spinner mode for the next show.
        mBinding.stateIcon.setVisibility(View.GONE);
        if (isShowing()) {
            super.dismiss();
        }
    }
}
