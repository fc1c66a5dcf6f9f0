/*
 * Gives typed access to the retry button and the two text views of the account-destroy-failure
 * layout, whose root is a LinearLayout. inflate creates the layout and passes its root to bind.
 * bind checks that all three children exist before building the binding, and otherwise throws a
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

import cn.com.broadlink.unify.app.R;

public final class ActivityAccountDestoryFailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnTryAgain;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvFailTip;

    private ActivityAccountDestoryFailBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnTryAgain, @NonNull TextView tvContact, @NonNull TextView tvFailTip) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.tvContact = tvContact;
        this.tvFailTip = tvFailTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountDestoryFailBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates without a parent and leaves the view detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountDestoryFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater. It is added to parent only when
        // attachToParent is true, which therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_destory_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountDestoryFailBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run in the order btn_try_again, tv_contact, tv_fail_tip. For example, if
        // tv_contact is absent, the break leaves id set to it, tv_fail_tip is never searched, and
        // the message names tv_contact.
        missingId: {
            id = R.id.btn_try_again;
            Button btnTryAgain = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            TextView tvContact = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_fail_tip;
            TextView tvFailTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFailTip == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityAccountDestoryFailBinding((LinearLayout) rootView, btnTryAgain,
                    tvContact, tvFailTip);
        }
        // Only reached through a break, so id always names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
