/*
 * Binds the activity_room_name_modify layout by finding its two required child views, an input
 * view and an error-hint text, under a LinearLayout root. Inflation and direct binding both end in
 * bind, which either returns a fully populated instance or throws a NullPointerException naming
 * the first id it could not find. The fields never change after construction.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public final class ActivityRoomNameModifyBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BLInputTextView itvContent;

    @NonNull
    public final TextView tvErrorHint;

    /**
     * Private, so every instance comes from bind and therefore holds only non-null views.
     */
    private ActivityRoomNameModifyBinding(@NonNull LinearLayout rootView,
      @NonNull BLInputTextView itvContent, @NonNull TextView tvErrorHint) {
        this.rootView = rootView;
        this.itvContent = itvContent;
        this.tvErrorHint = tvErrorHint;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomNameModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomNameModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately below so it is
        // not done twice.
        View root = inflater.inflate(R.layout.activity_room_name_modify, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomNameModifyBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // itv_content is checked before tv_error_hint, so when both are absent the message names
        // itv_content.
        missingId: {
            id = R.id.itv_content;
            BLInputTextView itvContent = (BLInputTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvContent == null) {
                break missingId;
            }

            id = R.id.tv_error_hint;
            TextView tvErrorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvErrorHint == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new ActivityRoomNameModifyBinding((LinearLayout) rootView, itvContent,
                tvErrorHint);
        }
        // id keeps the value from the failed lookup, so the resource name reported is the view
        // that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
