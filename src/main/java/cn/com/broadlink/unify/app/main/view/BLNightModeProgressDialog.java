/*
 * Wraps a dialog that shows a progress layout with an optional message and delays its appearance
 * by half a second. show() only schedules showProgress() on a Handler, while dismiss() closes the
 * window and removes that pending post. So a dismiss within 500 ms means the dialog never appears,
 * and instances come only from createDialog() because both constructors are private.
 */
package cn.com.broadlink.unify.app.main.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;

public class BLNightModeProgressDialog extends Dialog {

    /**
     * Posted by show() and removed by dismiss(); removeCallbacks drops every pending post of this
     * same instance.
     */
    Runnable    showProgressRunable = new Runnable() {

                    @Override
                    public void run() {
                        BLNightModeProgressDialog.this.showProgress();
                    }
                };
    private Handler mHandler;
    private Context mContext;

    private BLNightModeProgressDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    private BLNightModeProgressDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    public static BLNightModeProgressDialog createDialog(Context context, String message) {
        BLNightModeProgressDialog dialog = new BLNightModeProgressDialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.layout_night_mode_progress);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(false);

        if (!TextUtils.isEmpty(message)) {
            TextView tv = (TextView) dialog.findViewById(R.id.message);
            tv.setVisibility(View.VISIBLE);
            tv.setText(message);
        }

        return dialog;
    }

    private void showProgress() {
        // Skips showing when the context is an Activity already finishing; any other context is
        // shown.
        if (!(this.mContext instanceof Activity) || !((Activity) this.mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(this.showProgressRunable);
        }
    }

    @Override
    public void show() {
        if (this.mHandler == null) {
            // Created lazily on the thread that first calls show(), so the delayed post runs on
            // that thread's Looper.
            this.mHandler = new Handler();
        }
        this.mHandler.postDelayed(this.showProgressRunable, 500L);
    }
}
