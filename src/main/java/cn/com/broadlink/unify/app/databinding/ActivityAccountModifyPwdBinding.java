/*
 * Gives typed access to the six named views of the password-change layout, whose root is a
 * LinearLayout. These are a commit button, three hint text views and two BLInputTextView fields
 * for the old and new password. inflate creates the layout and passes its root to bind. bind
 * resolves each child by id and builds the binding only when all six exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public final class ActivityAccountModifyPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btCommit;

    @NonNull
    public final TextView tvNewPasswordHint;

    @NonNull
    public final TextView tvOtherErrorHint;

    @NonNull
    public final TextView tvPasswordErrorHint;

    @NonNull
    public final BLInputTextView vAccountPwdNew;

    @NonNull
    public final BLInputTextView vAccountPwdOld;

    /**
     * The order of the two BLInputTextView parameters is new, then old. bind passes them in the
     * same order, so swapping them would still compile but mix up the two fields.
     */
    private ActivityAccountModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btCommit,
            @NonNull TextView tvNewPasswordHint, @NonNull TextView tvOtherErrorHint,
            @NonNull TextView tvPasswordErrorHint, @NonNull BLInputTextView vAccountPwdNew,
            @NonNull BLInputTextView vAccountPwdOld) {
        this.rootView = rootView;
        this.btCommit = btCommit;
        this.tvNewPasswordHint = tvNewPasswordHint;
        this.tvOtherErrorHint = tvOtherErrorHint;
        this.tvPasswordErrorHint = tvPasswordErrorHint;
        this.vAccountPwdNew = vAccountPwdNew;
        this.vAccountPwdOld = vAccountPwdOld;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned view is detached, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater. It is added to parent only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_modify_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child throws even if the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAccountModifyPwdBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // The six lookups run in the order bt_commit, tv_new_password_hint, tv_other_error_hint,
        // tv_password_error_hint, v_account_pwd_new, v_account_pwd_old. Each sets id first, so a
        // break leaves id naming the view that was not found.
        missingId: {
            id = R.id.bt_commit;
            Button btCommit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btCommit == null) {
                break missingId;
            }

            id = R.id.tv_new_password_hint;
            TextView tvNewPasswordHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewPasswordHint == null) {
                break missingId;
            }

            id = R.id.tv_other_error_hint;
            TextView tvOtherErrorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtherErrorHint == null) {
                break missingId;
            }

            id = R.id.tv_password_error_hint;
            TextView tvPasswordErrorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordErrorHint == null) {
                break missingId;
            }

            id = R.id.v_account_pwd_new;
            // The new-password field is checked before the old one, so if both are missing the
            // message names v_account_pwd_new.
            BLInputTextView vAccountPwdNew = (BLInputTextView) ViewBindings.findChildViewById(rootView, id);
            if (vAccountPwdNew == null) {
                break missingId;
            }

            id = R.id.v_account_pwd_old;
            BLInputTextView vAccountPwdOld = (BLInputTextView) ViewBindings.findChildViewById(rootView, id);
            if (vAccountPwdOld == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityAccountModifyPwdBinding((LinearLayout) rootView, btCommit,
                    tvNewPasswordHint, tvOtherErrorHint, tvPasswordErrorHint, vAccountPwdNew,
                    vAccountPwdOld);
        }
        // This converts the id of the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
