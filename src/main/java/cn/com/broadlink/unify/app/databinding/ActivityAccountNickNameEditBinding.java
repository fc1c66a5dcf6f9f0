/*
 * Gives typed access to the single BLInputTextView of the nickname-edit layout, whose root is a
 * RelativeLayout. inflate creates the layout and passes its root to bind. bind builds the binding
 * if the itv_nickname child is present, and otherwise throws a NullPointerException naming that
 * id.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public final class ActivityAccountNickNameEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BLInputTextView itvNickname;

    private ActivityAccountNickNameEditBinding(@NonNull RelativeLayout rootView,
            @NonNull BLInputTextView itvNickname) {
        this.rootView = rootView;
        this.itvNickname = itvNickname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountNickNameEditBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned view is detached and gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountNickNameEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation. It is added to parent only when
        // attachToParent is true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_nick_name_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountNickNameEditBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing, report it by its resource name.
        int id;
        missingId: {
            id = R.id.itv_nickname;
            BLInputTextView itvNickname = (BLInputTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvNickname == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityAccountNickNameEditBinding((RelativeLayout) rootView, itvNickname);
        }
        // With only one lookup, id here is always R.id.itv_nickname.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
