/*
 * Binds the homepage device list row, a LinearLayout root holding twelve child views. The children
 * cover the background, delete, drag, shortcut and state icons, a loading bar and four text views.
 * inflate creates the row and bind fetches every child in a fixed order. A single missing child
 * aborts the bind with an exception naming it. The resulting fields let callers change icons,
 * progress and texts without calling findViewById again.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemHomepageDeviceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike the root-as-field cases, this view is a descendant found by lookup, so it is a
     * different object from rootView.
     */
    @NonNull
    public final RelativeLayout itemBg;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivDrag;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivShortcut;

    @NonNull
    public final ImageView ivStateIcon;

    /**
     * Declared as FrameLayout; bind assigns the looked-up view to this type, so the layout must
     * use FrameLayout or a subclass for this ID or the assignment throws ClassCastException.
     */
    @NonNull
    public final FrameLayout llDeviceState;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvDeviceStatus;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOnlineState;

    @NonNull
    public final TextView tvRoom;

    /**
     * Private; bind supplies all twelve children only after each is found.
     */
    private ItemHomepageDeviceListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout itemBg,
            @NonNull ImageView ivDelete, @NonNull ImageView ivDrag, @NonNull ImageView ivIcon,
            @NonNull ImageView ivShortcut, @NonNull ImageView ivStateIcon, @NonNull FrameLayout llDeviceState,
            @NonNull ProgressBar pbLoading, @NonNull TextView tvDeviceStatus, @NonNull TextView tvName,
            @NonNull TextView tvOnlineState, @NonNull TextView tvRoom) {
        this.rootView = rootView;
        this.itemBg = itemBg;
        this.ivDelete = ivDelete;
        this.ivDrag = ivDrag;
        this.ivIcon = ivIcon;
        this.ivShortcut = ivShortcut;
        this.ivStateIcon = ivStateIcon;
        this.llDeviceState = llDeviceState;
        this.pbLoading = pbLoading;
        this.tvDeviceStatus = tvDeviceStatus;
        this.tvName = tvName;
        this.tvOnlineState = tvOnlineState;
        this.tvRoom = tvRoom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomepageDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the caller is responsible for adding the root to a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomepageDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the row root that bind searches.
        View root = inflater.inflate(R.layout.item_homepage_device_list, parent, false);
        // attachToParent set to true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomepageDeviceListBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup across all twelve steps so that the exception names
        // exactly the one that failed.
        int id;
        missingId: {
            // Lookups follow this order. If both iv_shortcut and tv_room are missing, id is
            // R.id.iv_shortcut when the break happens, and only that one is reported.
            id = R.id.item_bg;
            RelativeLayout itemBg = ViewBindings.findChildViewById(rootView, R.id.item_bg);
            if (itemBg == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_drag;
            ImageView ivDrag = ViewBindings.findChildViewById(rootView, R.id.iv_drag);
            if (ivDrag == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_shortcut;
            ImageView ivShortcut = ViewBindings.findChildViewById(rootView, R.id.iv_shortcut);
            if (ivShortcut == null) {
                break missingId;
            }

            id = R.id.iv_state_icon;
            ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, R.id.iv_state_icon);
            if (ivStateIcon == null) {
                break missingId;
            }

            id = R.id.ll_device_state;
            FrameLayout llDeviceState = ViewBindings.findChildViewById(rootView, R.id.ll_device_state);
            if (llDeviceState == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            // The lookup is typed by the receiving variable, so a view with this ID that is not a
            // ProgressBar fails at this assignment.
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_device_status;
            TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, R.id.tv_device_status);
            if (tvDeviceStatus == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_online_state;
            TextView tvOnlineState = ViewBindings.findChildViewById(rootView, R.id.tv_online_state);
            if (tvOnlineState == null) {
                break missingId;
            }

            id = R.id.tv_room;
            TextView tvRoom = ViewBindings.findChildViewById(rootView, R.id.tv_room);
            if (tvRoom == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; the child lookups do not depend on
            // its type.
            return new ItemHomepageDeviceListBinding((LinearLayout) rootView, itemBg, ivDelete, ivDrag, ivIcon,
                    ivShortcut, ivStateIcon, llDeviceState, pbLoading, tvDeviceStatus, tvName, tvOnlineState, tvRoom);
        }
        // getResourceName gives the full name of the missing ID, for example an entry of the form
        // package:id/tv_room.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
