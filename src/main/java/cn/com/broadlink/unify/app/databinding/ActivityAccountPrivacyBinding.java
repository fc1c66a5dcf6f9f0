/*
 * Gives typed access to the views of the privacy-consent layout: a commit button, an agreement
 * checkbox, a LinearLayout, a text view and the RelativeLayout root. inflate creates the layout
 * and passes its root to bind. bind looks up the four children by id and throws a
 * NullPointerException naming the first one missing. Both rlOption and the private root refer to
 * the same RelativeLayout object.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityAccountPrivacyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btCommit;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final LinearLayout checkLayout;

    /**
     * The same object as rootView and as the value getRoot returns, so changes made through either
     * field affect the one root view.
     */
    @NonNull
    public final RelativeLayout rlOption;

    @NonNull
    public final TextView txtCheck;

    private ActivityAccountPrivacyBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btCommit, @NonNull CheckBox cbAgree, @NonNull LinearLayout checkLayout,
            @NonNull RelativeLayout rlOption, @NonNull TextView txtCheck) {
        this.rootView = rootView;
        this.btCommit = btCommit;
        this.cbAgree = cbAgree;
        this.checkLayout = checkLayout;
        this.rlOption = rlOption;
        this.txtCheck = txtCheck;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater. It is added to parent only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountPrivacyBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Only four lookups can fail: bt_commit, cb_agree, check_layout and txt_check, in that
        // order. rlOption is taken from the root without a search.
        missingId: {
            id = R.id.bt_commit;
            Button btCommit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btCommit == null) {
                break missingId;
            }

            id = R.id.cb_agree;
            CheckBox cbAgree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.check_layout;
            LinearLayout checkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (checkLayout == null) {
                break missingId;
            }

            // rlOption is not searched for among the children. It is the root itself, so it cannot
            // be missing and never changes id before the txt_check lookup.
            RelativeLayout rlOption = (RelativeLayout) rootView;

            id = R.id.txt_check;
            TextView txtCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCheck == null) {
                break missingId;
            }

            // rootView is cast once for the private root and was already cast for rlOption, so a
            // root that is not a RelativeLayout throws ClassCastException at the rlOption step.
            return new ActivityAccountPrivacyBinding((RelativeLayout) rootView, btCommit, cbAgree,
                    checkLayout, rlOption, txtCheck);
        }
        // id is always one of the four searched ids, never the root's, because only those lookups
        // break out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
