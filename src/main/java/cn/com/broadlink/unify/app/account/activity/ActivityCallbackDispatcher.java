/*
 * Routes three kinds of UI callbacks to static handlers on account activities: a list-alert item
 * click, a privacy-dialog button click and an activity result. Each method casts the one stored
 * activity to its own target type. An instance therefore works only for the callback that matches
 * the activity it was built with; any other cast throws ClassCastException.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.com.broadlink.tool.libs.common.ui.activity.BLBaseActivity;
import cn.com.broadlink.uiwidget.dialog.BLListAlert;
import cn.com.broadlink.unify.app.account.ui.widget.BLPrivacyDialog;

public final class ActivityCallbackDispatcher implements BLListAlert.OnItemClickLister, BLPrivacyDialog.OnBLDialogBtnListener, ActivityResultCallback {
    public final BLBaseActivity activity;

    public ActivityCallbackDispatcher(BLBaseActivity bLBaseActivity) {
        this.activity = bLBaseActivity;
    }

    @Override // cn.com.broadlink.uiwidget.dialog.BLListAlert.OnItemClickLister
    public final void onClick(int i) {
        AccountInfoActivity.invokeUnitChoice((AccountInfoActivity) this.activity, i);
    }

    @Override // cn.com.broadlink.unify.app.account.ui.widget.BLPrivacyDialog.OnBLDialogBtnListener
    public final void onClick(Button button) {
        AccountLoginActivity.agreePrivacy((AccountLoginActivity) this.activity, button);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result object is cast to ActivityResult as well, so this callback only fits a
        // launcher whose results are ActivityResult instances.
        AccountSignUpInputAccountActivity.onSelectCountryResult((AccountSignUpInputAccountActivity) this.activity, (ActivityResult) obj);
    }
}
