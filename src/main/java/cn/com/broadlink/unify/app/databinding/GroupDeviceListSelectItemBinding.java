/*
 * Wraps a selectable device row: a LinearLayout root, exposed again as itemLayout, holding a
 * device icon, a check image, an inner LinearLayout and two TextViews for the device name and
 * status. bind resolves the children in declaration order, takes the root as itemLayout without
 * any lookup, and stops at the first child it cannot find. That child's resource name goes into a
 * NullPointerException message, so a returned binding holds all six views.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class GroupDeviceListSelectItemBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Returned by getRoot; itemLayout points to the same view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView devIcon;
    @NonNull
    public final ImageView imgCheck;
    /**
     * The same object as rootView, taken by casting rather than by id lookup.
     */
    @NonNull
    public final LinearLayout itemLayout;
    /**
     * An inner LinearLayout found by id, separate from the root.
     */
    @NonNull
    public final LinearLayout llDevLayout;
    @NonNull
    public final TextView tvDevName;
    @NonNull
    public final TextView tvDevStatus;

    private GroupDeviceListSelectItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView devIcon, @NonNull ImageView imgCheck,
            @NonNull LinearLayout itemLayout, @NonNull LinearLayout llDevLayout,
            @NonNull TextView tvDevName, @NonNull TextView tvDevStatus) {
        this.rootView = rootView;
        this.devIcon = devIcon;
        this.imgCheck = imgCheck;
        this.itemLayout = itemLayout;
        this.llDevLayout = llDevLayout;
        this.tvDevName = tvDevName;
        this.tvDevStatus = tvDevStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupDeviceListSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupDeviceListSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below, and it throws if parent
        // is null while attachToParent is true.
        View root = inflater.inflate(R.layout.group_device_list_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupDeviceListSelectItemBinding bind(@NonNull View rootView) {
        // Always holds the id of the most recent lookup when a break happens, so the message names
        // the view that failed.
        int id;
        missingId: {
            id = R.id.dev_icon;
            // findChildViewById searches below the root and returns null if nothing matches; it
            // does not check the root's own id.
            ImageView devIcon = ViewBindings.findChildViewById(rootView, R.id.dev_icon);
            if (devIcon == null) {
                break missingId;
            }

            id = R.id.img_check;
            // The check image is looked up the same way as in the room title row, under the shared
            // img_check id.
            ImageView imgCheck = ViewBindings.findChildViewById(rootView, R.id.img_check);
            if (imgCheck == null) {
                break missingId;
            }

            // No lookup and no id update; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout itemLayout = (LinearLayout) rootView;

            id = R.id.ll_dev_layout;
            // Both this view and the root are LinearLayouts, but this one must be a descendant
            // carrying ll_dev_layout.
            LinearLayout llDevLayout = ViewBindings.findChildViewById(rootView, R.id.ll_dev_layout);
            if (llDevLayout == null) {
                break missingId;
            }

            id = R.id.tv_dev_name;
            TextView tvDevName = ViewBindings.findChildViewById(rootView, R.id.tv_dev_name);
            if (tvDevName == null) {
                break missingId;
            }

            id = R.id.tv_dev_status;
            // The status text is checked last; if only this view is absent, the message names
            // tv_dev_status.
            TextView tvDevStatus = ViewBindings.findChildViewById(rootView, R.id.tv_dev_status);
            if (tvDevStatus == null) {
                break missingId;
            }

            // rootView is passed both as the root and as itemLayout.
            return new GroupDeviceListSelectItemBinding((LinearLayout) rootView, devIcon, imgCheck,
                    itemLayout, llDevLayout, tvDevName, tvDevStatus);
        }
        // Turns the failing id into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
