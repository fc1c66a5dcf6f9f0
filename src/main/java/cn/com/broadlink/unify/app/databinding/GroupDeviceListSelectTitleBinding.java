/*
 * Wraps a room title row for device selection: a LinearLayout root, exposed again as itemLayout,
 * with a check image and a room name TextView. bind looks up the two children and takes the root
 * as is, throwing a NullPointerException that names the first child it cannot find.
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

public final class GroupDeviceListSelectTitleBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCheck;
    /**
     * Refers to the same view as rootView.
     */
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView roomName;

    private GroupDeviceListSelectTitleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgCheck, @NonNull LinearLayout itemLayout,
            @NonNull TextView roomName) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.itemLayout = itemLayout;
        this.roomName = roomName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupDeviceListSelectTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupDeviceListSelectTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; the explicit addView below throws if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.group_device_list_select_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupDeviceListSelectTitleBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the message reports the view whose lookup failed.
        int id;
        missingId: {
            // img_check is looked up first; if both children are missing, the error names this
            // one.
            id = R.id.img_check;
            ImageView imgCheck = ViewBindings.findChildViewById(rootView, R.id.img_check);
            if (imgCheck == null) {
                break missingId;
            }

            // Uses the root directly, so itemLayout can never be the cause of the missing-view
            // error.
            LinearLayout itemLayout = (LinearLayout) rootView;

            id = R.id.room_name;
            TextView roomName = ViewBindings.findChildViewById(rootView, R.id.room_name);
            if (roomName == null) {
                break missingId;
            }

            // rootView fills both the root and the itemLayout parameters.
            return new GroupDeviceListSelectTitleBinding((LinearLayout) rootView, imgCheck,
                    itemLayout, roomName);
        }
        // A missing room name gives a message ending in id/room_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
