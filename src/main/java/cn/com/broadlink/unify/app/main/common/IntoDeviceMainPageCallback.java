/*
 * Adapts a one-argument function callback: the argument is unboxed as a Boolean and passed, along
 * with the stored context, progress dialog, enabled flag and listener, to
 * IntoDeviceMainPageHelper.onDownloadCompleted, whose result is returned.
 */
package cn.com.broadlink.unify.app.main.common;

import android.content.Context;

import cn.com.broadlink.uiwidget.dialog.BLProgressAlertDialog;

import v5.Callback;
import v5.UnaryFunction;

public final class IntoDeviceMainPageCallback implements UnaryFunction {
    public final Context context;
    public final BLProgressAlertDialog progressDialog;
    public final boolean enabled;
    public final Callback listener;

    public IntoDeviceMainPageCallback(Context context, BLProgressAlertDialog progressDialog, boolean enabled, Callback listener) {
        this.listener = listener;
        this.context = context;
        this.progressDialog = progressDialog;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException, and null throws NullPointerException
        // on unboxing.
        Boolean bool = (Boolean) obj;
        return IntoDeviceMainPageHelper.onDownloadCompleted(this.listener, this.context, this.progressDialog, this.enabled, bool.booleanValue());
    }
}
