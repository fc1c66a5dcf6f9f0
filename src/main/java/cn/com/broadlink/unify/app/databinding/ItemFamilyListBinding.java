/*
 * Holds direct references to the views of the family list row layout, so callers read fields
 * instead of repeating ID lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each required child by ID and throws with the missing view's resource name
 * if one is absent. Otherwise it passes them all to the private constructor, so every field refers
 * to a view inside the one tree it was bound to.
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

public final class ItemFamilyListBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as RelativeLayout because bind casts the supplied root
     * to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivFamilyIcon;

    @NonNull
    public final TextView tvFamilyName;

    @NonNull
    public final TextView tvMember;

    @NonNull
    public final TextView tvRoomDevice;

    @NonNull
    public final View vBottom;

    /**
     * Private so that every instance comes through bind, after each child view has been checked to
     * be non-null.
     */
    private ItemFamilyListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivFamilyIcon, @NonNull TextView tvFamilyName, @NonNull TextView tvMember,
            @NonNull TextView tvRoomDevice, @NonNull View vBottom) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivFamilyIcon = ivFamilyIcon;
        this.tvFamilyName = tvFamilyName;
        this.tvMember = tvMember;
        this.tvRoomDevice = tvRoomDevice;
        this.vBottom = vBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the inflater has no container to derive the
        // root's layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFamilyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachment off so the returned view is the layout root itself, which bind
        // needs; a given parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.item_family_list, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyListBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so a break out of the labeled block leaves it
        // naming the first view that was not found.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_family_icon;
            ImageView ivFamilyIcon = ViewBindings.findChildViewById(rootView, R.id.iv_family_icon);
            if (ivFamilyIcon == null) {
                break missingId;
            }

            id = R.id.tv_family_name;
            TextView tvFamilyName = ViewBindings.findChildViewById(rootView, R.id.tv_family_name);
            if (tvFamilyName == null) {
                break missingId;
            }

            id = R.id.tv_member;
            TextView tvMember = ViewBindings.findChildViewById(rootView, R.id.tv_member);
            if (tvMember == null) {
                break missingId;
            }

            id = R.id.tv_room_device;
            TextView tvRoomDevice = ViewBindings.findChildViewById(rootView, R.id.tv_room_device);
            if (tvRoomDevice == null) {
                break missingId;
            }

            id = R.id.v_bottom;
            View vBottom = ViewBindings.findChildViewById(rootView, R.id.v_bottom);
            if (vBottom == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the bound view is not a
            // RelativeLayout.
            return new ItemFamilyListBinding((RelativeLayout) rootView, ivArrow, ivFamilyIcon, tvFamilyName,
                    tvMember, tvRoomDevice, vBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
