/*
 * Binds the family member row layout to typed fields for its arrow, user icon, name, type label
 * and bottom view. inflate creates the layout and defers to bind. bind fetches the children in a
 * fixed order and stops at the first one that is missing, reporting it by resource name. A binding
 * therefore only exists when all five children were found.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemFamilyMemberBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivUserIcon;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserType;

    @NonNull
    public final View vBottom;

    /**
     * Reached only from bind, once all five lookups have succeeded.
     */
    private ItemFamilyMemberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivUserIcon, @NonNull TextView tvUserName, @NonNull TextView tvUserType,
            @NonNull View vBottom) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivUserIcon = ivUserIcon;
        this.tvUserName = tvUserName;
        this.tvUserType = tvUserType;
        this.vBottom = vBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is always false here, because inflating with attachment on would return the
        // parent rather than the row root that bind has to search.
        View root = inflater.inflate(R.layout.item_family_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyMemberBinding bind(@NonNull View rootView) {
        // Set before each lookup so the failure path can name the exact view that was missing.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_user_icon;
            ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, R.id.iv_user_icon);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_type;
            TextView tvUserType = ViewBindings.findChildViewById(rootView, R.id.tv_user_type);
            if (tvUserType == null) {
                break missingId;
            }

            id = R.id.v_bottom;
            View vBottom = ViewBindings.findChildViewById(rootView, R.id.v_bottom);
            if (vBottom == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast fails even though every child was
            // found.
            return new ItemFamilyMemberBinding((RelativeLayout) rootView, ivArrow, ivUserIcon, tvUserName,
                    tvUserType, vBottom);
        }
        // Resolves the stored ID to its full resource name. For example, if the first three views
        // are found but tv_user_type is not, id equals R.id.tv_user_type and the message ends in
        // an entry of the form package:id/tv_user_type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
