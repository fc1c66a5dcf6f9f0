/*
 * Binds the home device group row, a FrameLayout root with a drag handle image and a group name
 * text. inflate creates the view tree and passes its root to bind. bind looks up the handle, then
 * the name, and throws on the first one absent. It then wraps both with the root.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemHomeDeviceGroupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDrag;

    @NonNull
    public final TextView tvGroupName;

    /**
     * Private; callers obtain instances through inflate or bind.
     */
    private ItemHomeDeviceGroupBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDrag,
            @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.ivDrag = ivDrag;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDeviceGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDeviceGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens afterwards so that
        // the layout root is what gets bound.
        View root = inflater.inflate(R.layout.item_home_device_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDeviceGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so a layout missing both views reports iv_drag.
            id = R.id.iv_drag;
            ImageView ivDrag = ViewBindings.findChildViewById(rootView, R.id.iv_drag);
            if (ivDrag == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, R.id.tv_group_name);
            if (tvGroupName == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ItemHomeDeviceGroupBinding((FrameLayout) rootView, ivDrag, tvGroupName);
        }
        // Reached only through a break, so id names the missing view, giving a message ending in
        // an entry such as package:id/tv_group_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
